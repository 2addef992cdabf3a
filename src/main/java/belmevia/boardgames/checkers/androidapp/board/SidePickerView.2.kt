package belmevia.boardgames.checkers.androidapp.board

import android.animation.AnimatorInflater
import android.animation.AnimatorSet
import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.View
import androidx.core.content.res.ResourcesCompat
import app.game.board.Side
import kotlin.math.roundToInt
import kotlin.time.Duration
import kotlin.time.Duration.Companion.seconds
import belmevia.boardgames.checkers.androidapp.R
import belmevia.boardgames.checkers.androidapp.textBounds
import belmevia.boardgames.checkers.model.darks
import belmevia.boardgames.checkers.model.whites
import ai.Actor

class SidePickerView constructor(
    context: Context,
    attrs: AttributeSet,
) : View(context, attrs), GestureDetector.OnGestureListener, GestureDetector.OnDoubleTapListener {

    private val gestureDetector = GestureDetector(context, this)

    /**
     * The icon is a square whose side is the expanded strip height minus both vertical margins. It
     * sits at the top, or at the bottom of the expanded strip. For example, height 200, ratio 0.5
     * and margin 10 give an 80 px icon; bottom-aligned, its top is at 110. It is recomputed from
     * the current height on every read.
     */
    private val headingIconBounds: Rect
        get() =
            Rect().run {
                val heightF = height.toFloat()
                val expandedHeight = heightF * ResourcesCompat.getFloat(context.resources, R.dimen.playing_expanded_side_picker_vertical_ratio)
                val horizontalMargin = context.resources.getDimension(
                    R.dimen.playing_side_picker_heading_icon_horizontal_margin)
                val verticalMargin = context.resources.getDimension(
                    R.dimen.playing_side_picker_heading_icon_vertical_margin)
                val iconSize = (expandedHeight - 2 * verticalMargin).roundToInt()
                left = horizontalMargin.roundToInt()
                top = if (topAligned) verticalMargin.toInt()
                else (heightF - expandedHeight + verticalMargin).toInt()
                right = left + iconSize
                bottom = top + iconSize
                this
            }

    // Preview values, only read from the layout attributes in the editor
    internal var side: Side? = null

    internal var topAligned: Boolean = false

    var useRedInsteadOfBlack: Boolean = false

    var useYellowInsteadOfWhite: Boolean = false

    private var player: Actor? = null

    var sidePickingDisabled: Boolean = false

    var shiftPlayerInfo: Boolean = false

    var showRemainingDuration: Boolean = false

    // Set once scrolling has hidden the hint text
    private var hintHidden: Boolean = false

    internal var playerName: String? = null
    internal var avatarDrawable: Drawable? = null
    internal var ranking: Int? = null

    internal var hasTimer: Boolean = false
    internal var duration: Duration? = null

    private lateinit var backgroundTab: BackgroundTabComponent
    private lateinit var hintText: HintTextComponent
    private lateinit var remainingDuration: RemainingDurationComponent
    private lateinit var playerNameText: PlayerNameComponent
    private lateinit var playerRanking: PlayerRankingComponent
    private lateinit var playerAvatar: PlayerAvatarComponent
    private lateinit var activePlayerIndicator: ActivePlayerIndicatorComponent

    lateinit var sideClaimer: () -> Unit

    init {

        // Attributes are read by index, so these numbers must match the attribute order in the
        // SidePickerView styleable. recycle() in finally releases the array even if a read throws.
        context.theme.obtainStyledAttributes(attrs, R.styleable.SidePickerView, 0, 0).apply {
            try {
                // Alignment is read at runtime too. The remaining attributes only feed the editor
                // preview.
                topAligned = getBoolean(1, false)
                if (isInEditMode) {
                    // 0 selects darks; any other value selects whites.
                    side = if (getInt(6, 0) == 0)
                        darks
                    else
                        whites
                    showRemainingDuration = true
                    shiftPlayerInfo = getBoolean(5, false)
                    playerName = getString(3)
                    avatarDrawable = getDrawable(2)
                    ranking = getInt(4, 0)
                    hasTimer = getBoolean(0, false)
                    duration = if (hasTimer) 72.seconds else null
                    // A negative preview ranking, including the default 0 missing, becomes null so
                    // no ranking is shown.
                    ranking = ranking?.takeIf { it >= 0 }
                }
            } finally {
                recycle()
            }
        }

        // Components are built after the attributes are read, so anything they read from this view
        // during construction sees the alignment and preview values.
        backgroundTab = BackgroundTabComponent(this, context)
        hintText = HintTextComponent(this, context)
        playerNameText = PlayerNameComponent(this, context)
        playerRanking = PlayerRankingComponent(this, context)
        playerAvatar = PlayerAvatarComponent(this, context)
        activePlayerIndicator = ActivePlayerIndicatorComponent(this, context)
        remainingDuration = RemainingDurationComponent(this, context)
    }

    /**
     * Claiming is only possible while the side is empty and picking is enabled. sideClaimer must
     * be assigned before this runs, or the lateinit access throws. Returns whether the gesture was
     * consumed.
     */
    fun claimSide(): Boolean {
        if (player == null && !sidePickingDisabled) {
            sideClaimer()
            return true
        }
        return false
    }

    override fun onDoubleTap(e: MotionEvent) =
        false

    override fun onDoubleTapEvent(e: MotionEvent) =
        claimSide()

    /**
     * Returning true here is what makes the detector go on to report scrolls and flings. When the
     * side is taken or picking is disabled, the gesture is left to other views.
     */
    override fun onDown(e: MotionEvent) =
        player == null && !sidePickingDisabled

    /**
     * Draw order is stacking order: the background tab is at the bottom and the remaining duration
     * is painted on top.
     */
    override fun onDraw(canvas: Canvas) {
        backgroundTab.draw(canvas)
        hintText.draw(canvas)
        activePlayerIndicator.draw(canvas)
        playerNameText.draw(canvas)
        playerRanking.draw(canvas)
        playerAvatar.draw(canvas)
        remainingDuration.draw(canvas)
    }

    override fun onFling(e1: MotionEvent, e2: MotionEvent, velocityX: Float, velocityY: Float) =
        claimSide()

    override fun onLongPress(e: MotionEvent) =
        Unit

    override fun onScroll(
        e1: MotionEvent,
        e2: MotionEvent,
        distanceX: Float,
        distanceY: Float,
    ): Boolean {
        // The first scroll of a gesture hides the hint once. The tab then follows the vertical
        // drag distance.
        return if (player == null && !sidePickingDisabled) {
            if (!hintHidden) {
                hintHidden = true
                hintText.hide()
            }
            backgroundTab.scroll(distanceY)
            true
        } else
            false
    }

    override fun onShowPress(e: MotionEvent) =
        Unit

    override fun onSingleTapConfirmed(e: MotionEvent) =
        false

    override fun onSingleTapUp(e: MotionEvent) =
        false

    override fun onTouchEvent(event: MotionEvent): Boolean {
        return if (gestureDetector.onTouchEvent(event))
            true
        else {
            // An up the detector did not consume ends a drag that did not claim the side. The hint
            // comes back and the tab springs back to collapsed.
            when (event.action) {
                MotionEvent.ACTION_UP -> {
                    if (hintHidden && player == null) {
                        hintHidden = false
                        hintText.show()
                        backgroundTab.collapse()
                    } else
                        return false
                }
                else ->
                    return false
            }
            return true
        }
    }

    override fun performClick(): Boolean {
        return super.performClick()
    }

    /**
     * A new player, or none, clears the drag state. With no player: the tab is collapsed, the hint
     * is shown and the timer is hidden. A player gives the opposite.
     */
    fun setPlayer(player: Actor?) {
        hintHidden = false
        this.player = player
        if (player == null)
            backgroundTab.collapse()
        else
            backgroundTab.expand()
        if (player == null)
            hintText.show()
        else
            hintText.hide()
        if (player == null)
            remainingDuration.hide()
        else
            remainingDuration.show()
        playerNameText.setPlayerName(player?.name)
    }

    fun setDuration(value: Duration?) {
        remainingDuration.setDuration(value)
    }

    fun setPlayerAvatar(value: Drawable?) {
        playerAvatar.setAvatar(value)
    }

    fun setPlayerRanking(value: Int?) {
        playerRanking.setRanking(value)
    }

    fun setSide(value: Side) {
        backgroundTab.setSide(value)
        playerNameText.setSide(value)
        playerRanking.setSide(value)
        hintText.setSide(value)
        remainingDuration.setSide(value)
    }

    fun setActive(value: Boolean) {
        if (value) {
            activePlayerIndicator.expand()
            remainingDuration.activate()
        } else {
            activePlayerIndicator.collapse()
            remainingDuration.deactivate()
        }
    }

    companion object {

        fun headingBoundsOf(view: SidePickerView) =
            view.headingIconBounds

        /**
         * whites maps to white, or yellow when that flag is set. Every other side maps to black,
         * or red when that flag is set.
         */
        fun sideColorFor(view: SidePickerView, side: Side): Int = view.run {
            if (side == whites && !useYellowInsteadOfWhite)
                context.getColor(R.color.playing_white_side_picker_foreground) else {
                if (side == whites && useYellowInsteadOfWhite)
                    context.getColor(R.color.playing_yellow_side_picker_foreground) else {
                    if (useRedInsteadOfBlack)
                        context.getColor(R.color.playing_red_side_picker_foreground)
                    else
                        context.getColor(R.color.playing_black_side_picker_foreground)
                }
            }
        }

        /**
         * The animator resource must hold two children in this order. Child 0 slides the text
         * vertically to 0. Child 1 yields Int alpha values for the paint. Both invalidate the view
         * on each frame.
         */
        fun playerTextFadeIn(view: SidePickerView, paint: Paint) =
            view.run {
                (AnimatorInflater.loadAnimator(
                    context,
                    R.animator.playing_side_picker_player_texts_fade_in) as AnimatorSet).apply {
                    (childAnimations[0] as ValueAnimator).apply {
                        // Top-aligned text starts one view height minus its own height down.
                        // Bottom-aligned text starts one full height above.
                        setFloatValues(
                            if (topAligned)
                                height.toFloat() - paint.textBounds.height()
                            else
                                -height.toFloat(),
                            0.0f)
                        addUpdateListener { view.invalidate() }
                    }
                    (childAnimations[1] as ValueAnimator).apply {
                        addUpdateListener {
                            paint.alpha = it.animatedValue as Int
                            view.invalidate()
                        }
                    }
                }
            }

        /**
         * Places the baseline so the text is vertically centred in the expanded strip. For
         * example, height 200 and ratio 0.5 give a 100 px strip. Text size 30 with a descent of 6
         * gives a text height of 24. The baseline is then 24 + 76/2 = 62, or 162 when
         * bottom-aligned.
         */
        fun textBaselineOffset(view: SidePickerView, paint: Paint): Float =
            view.run {
                val expandedHeight =
                    height.toFloat() * ResourcesCompat.getFloat(context.resources, R.dimen.playing_expanded_side_picker_vertical_ratio)
                val textHeight = paint.textSize - paint.fontMetrics.bottom
                expandedHeight.let { collapsedHeight ->
                    (collapsedHeight -
                        textHeight).let { collapsedTextHeightDiff ->
                        textHeight + (collapsedTextHeightDiff / 2) +
                            (if (topAligned) 0.0f
                            else height.toFloat() - collapsedHeight)
                    }
                }
            }
    }
}
