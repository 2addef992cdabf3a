/*
 * Provides a custom View for claiming a side in checkers: the player drags, double-taps or flings
 * a coloured tab, and once someone holds the side the tab shows their name, ranking, avatar, turn
 * indicator and remaining time. A GestureDetector sends touch events back into this view, and its
 * callbacks move the BackgroundTabComponent. Dragging past the acknowledgement distance, or a
 * double tap or fling, calls claimSide, which calls the sideClaimer callback. Drawing and state
 * changes go through component objects, which are drawn in a fixed order. The player and
 * sidePickingDisabled fields decide whether any gesture is accepted, and sideClaimer must be
 * assigned before a claim can happen.
 */
package belmevia.boardgames.checkers.androidapp.board

import android.animation.AnimatorInflater
import android.animation.AnimatorSet
import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Paint.ANTI_ALIAS_FLAG
import android.graphics.Path
import android.graphics.Rect
import android.graphics.Region
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.View
import android.view.accessibility.AccessibilityNodeInfo
import androidx.core.content.res.ResourcesCompat
import app.game.board.Side
import kotlin.math.PI
import kotlin.math.abs
import kotlin.math.pow
import kotlin.math.roundToInt
import kotlin.math.sin
import kotlin.math.sqrt
import kotlin.time.Duration
import kotlin.time.Duration.Companion.seconds
import belmevia.boardgames.checkers.androidapp.R
import belmevia.boardgames.checkers.androidapp.replayNewValues
import belmevia.boardgames.checkers.androidapp.textBounds
import belmevia.boardgames.checkers.model.darks
import belmevia.boardgames.checkers.model.whites
import ai.Actor

/**
 * The view implements both gesture listener interfaces itself, so the detector below calls
 * straight back into it; the non-null AttributeSet means it is built from XML layouts.
 */
class SidePickerView constructor(
    context: Context,
    attrs: AttributeSet,
) : View(context, attrs), GestureDetector.OnGestureListener, GestureDetector.OnDoubleTapListener {

    /**
     * Fed from onTouchEvent; its callbacks are the overrides in this class.
     */
    private val gestureDetector = GestureDetector(context, this)

    /**
     * Recomputed on each read from the current height, giving a square inside the expanded strip.
     * For example, a height of 200, an expanded ratio of 0.5 and a vertical margin of 10 give an
     * icon size of 80. The icon top is then 10 when top-aligned, or 200 - 100 + 10 = 110
     * otherwise.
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
                // The edges are truncated with toInt, while the size above is rounded.
                top = if (topAligned) verticalMargin.toInt()
                else (heightF - expandedHeight + verticalMargin).toInt()
                right = left + iconSize
                bottom = top + iconSize
                this
            }

    // Preview values, only read from the layout attributes in the editor
    internal var side: Side? = null

    /**
     * Read from the attributes in every mode, not only the editor; it decides whether the tab
     * hangs from the top (positive offsets) or rises from the bottom (negative offsets).
     */
    internal var topAligned: Boolean = false

    /**
     * Only read when setSide or sideColorFor runs, so a change shows up at the next setSide call.
     */
    var useRedInsteadOfBlack: Boolean = false

    var useYellowInsteadOfWhite: Boolean = false

    /**
     * Null means the side is still open; touch handling and claimSide act only while it is null.
     */
    private var player: Actor? = null

    /**
     * Blocks onDown, onScroll and claimSide, but not the release handling in onTouchEvent or
     * setPlayer.
     */
    var sidePickingDisabled: Boolean = false

    var shiftPlayerInfo: Boolean = false

    var showRemainingDuration: Boolean = false

    // Set once scrolling has hidden the hint text
    private var hintHidden: Boolean = false

    /**
     * Like side, these are filled only in edit mode here; a non-null preview name also keeps the
     * preview hint invisible.
     */
    internal var playerName: String? = null
    internal var avatarDrawable: Drawable? = null
    internal var ranking: Int? = null

    internal var hasTimer: Boolean = false
    internal var duration: Duration? = null

    /**
     * The components are created at the end of init, after the attributes have been read, because
     * their initializers read side, topAligned and playerName.
     */
    internal lateinit var backgroundTab: BackgroundTabComponent
    private lateinit var hintText: HintTextComponent
    private lateinit var remainingDuration: RemainingDurationComponent
    internal lateinit var playerNameText: SidePickerViewPlayerNameComponent
    private lateinit var playerRanking: SidePickerViewPlayerRankingComponent
    private lateinit var playerAvatar: SidePickerViewPlayerAvatarComponent
    private lateinit var activePlayerIndicator: ActivePlayerIndicatorComponent

    /**
     * Must be assigned before the first successful claimSide, otherwise accessing it throws
     * UninitializedPropertyAccessException.
     */
    lateinit var sideClaimer: () -> Unit

    init {

        // The typed array is recycled in finally, so it is released even if reading an attribute
        // throws.
        context.theme.obtainStyledAttributes(attrs, R.styleable.SidePickerView, 0, 0).apply {
            try {
                topAligned = getBoolean(1, false)
                if (isInEditMode) {
                    // A value of 0 (also the default) previews the dark side; any other value
                    // previews the whites.
                    side = if (getInt(6, 0) == 0)
                        darks
                    else
                        whites
                    showRemainingDuration = true
                    shiftPlayerInfo = getBoolean(5, false)
                    playerName = getString(3)
                    avatarDrawable = getDrawable(2)
                    // A negative attribute value means no ranking: the takeIf below turns it into
                    // null.
                    ranking = getInt(4, 0)
                    hasTimer = getBoolean(0, false)
                    // The preview shows a fixed duration only when the timer attribute is set.
                    duration = if (hasTimer) 72.seconds else null
                    ranking = ranking?.takeIf { it >= 0 }
                }
            } finally {
                recycle()
            }
        }

        // Every component keeps a reference to this view or its context, and each is created only
        // once here.
        backgroundTab = BackgroundTabComponent(context)
        hintText = HintTextComponent(context)
        playerNameText = SidePickerViewPlayerNameComponent(this, context)
        playerRanking = SidePickerViewPlayerRankingComponent(this, context)
        playerAvatar = SidePickerViewPlayerAvatarComponent(this, context)
        activePlayerIndicator = ActivePlayerIndicatorComponent(this, context)
        remainingDuration = RemainingDurationComponent(this, context)
    }

    /**
     * Returns true only when the side is open and picking is enabled. It is reached from
     * onDoubleTapEvent, from onFling, and from BackgroundTabComponent.scroll once the
     * acknowledgement distance is passed.
     */
    fun claimSide(): Boolean {
        if (player == null && !sidePickingDisabled) {
            sideClaimer()
            return true
        }
        return false
    }

    /**
     * Claiming happens in onDoubleTapEvent instead, which receives the second tap's down, move and
     * up events; claimSide runs on each of them while the side stays open.
     */
    override fun onDoubleTap(e: MotionEvent) =
        false

    override fun onDoubleTapEvent(e: MotionEvent) =
        claimSide()

    /**
     * GestureDetector keeps delivering scroll and fling only after a consumed down, so returning
     * false here ignores the whole gesture once the side is taken or picking is disabled.
     */
    override fun onDown(e: MotionEvent) =
        player == null && !sidePickingDisabled

    /**
     * Later draws paint over earlier ones, so the background tab goes first and the texts, avatar
     * and timer sit on top.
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

    override fun onFling(e1: MotionEvent?, e2: MotionEvent, velocityX: Float, velocityY: Float) =
        claimSide()

    override fun onLongPress(e: MotionEvent) =
        Unit

    /**
     * distanceY is the previous y minus the current y, so a finger moving down 10px gives -10, and
     * scroll then raises tabOffset by 10.
     */
    override fun onScroll(
        e1: MotionEvent?,
        e2: MotionEvent,
        distanceX: Float,
        distanceY: Float,
    ): Boolean {
        return if (player == null && !sidePickingDisabled) {
            // The hint is hidden once per drag; the flag stops repeated hide calls on every scroll
            // event.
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

    /**
     * An ACTION_UP the detector does not consume ends a plain drag. A fast release is reported as
     * onFling instead and claims the side.
     */
    override fun onTouchEvent(event: MotionEvent): Boolean {
        return if (gestureDetector.onTouchEvent(event))
            true
        else {
            when (event.action) {
                MotionEvent.ACTION_UP -> {
                    // After a drag that hid the hint without seating a player, the tab goes back
                    // to rest and the hint fades in again.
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
     * Resets hintHidden so that a release after a claim does not collapse the tab. A null player
     * collapses the tab, shows the hint and hides the timer; a real player does the opposite.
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

    /**
     * The avatar and the active indicator are not given the side; every other component recolours
     * or rewrites its text.
     */
    fun setSide(value: Side) {
        backgroundTab.setSide(value)
        playerNameText.setSide(value)
        playerRanking.setSide(value)
        hintText.setSide(value)
        remainingDuration.setSide(value)
    }

    /**
     * Stores the flag so that replayActiveIndicator can tell whether to replay.
     */
    fun setActive(value: Boolean) {
        active = value
        if (value) {
            activePlayerIndicator.expand()
            remainingDuration.activate()
        } else {
            activePlayerIndicator.collapse()
            remainingDuration.deactivate()
        }
    }

    /**
     * An exact comparison, so it is false while the tab is still animating toward the collapsed
     * offset.
     */
    fun collapsed(): Boolean =
        backgroundTab.tabOffset == SidePickerViewContainerLayoutParams.collapsedOffset(height)

    fun collapse() {
        backgroundTab.collapse()
        hintText.show()
    }

    fun expand() {
        backgroundTab.expand()
        hintText.hide()
    }

    /**
     * Forces an exact width from the incoming spec and an exact height from maxHeight of the spec
     * size. It then checks that super.onMeasure stored exactly those sizes and throws
     * IllegalStateException if it did not.
     */
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val heightSpecSize = MeasureSpec.getSize(heightMeasureSpec)

        val expectedWidth = widthMeasureSpec
        val widthSpecSize = MeasureSpec.getSize(widthMeasureSpec)
        val width = MeasureSpec.makeMeasureSpec(
            widthSpecSize,
            MeasureSpec.EXACTLY
        )

        val expectedHeight = SidePickerViewContainerLayoutParams.maxHeight(heightSpecSize)
        val height = MeasureSpec.makeMeasureSpec(expectedHeight, MeasureSpec.EXACTLY)

        super.onMeasure(width, height)

        val actualWidth = measuredWidth
        val actualHeight = measuredHeight

        if (actualWidth != widthSpecSize) {
            throw IllegalStateException("""ERROR: 
                | 
                | ${this::class.simpleName}::onMeasure failed to set its own width 
                | ${this::class.simpleName} width set to $actualWidth instead of $expectedWidth 
            """.trimMargin())
        }

        if (actualHeight != expectedHeight) {
            throw IllegalStateException("""ERROR: 
                | 
                | ${this::class.simpleName}::onMeasure failed to set its own height 
                | ${this::class.simpleName} height set to $actualHeight instead of $expectedHeight
            """.trimMargin())
        }
    }


    /**
     * A bottom-aligned picker returns false without reporting any transparent area; a top-aligned
     * one uses the default View behaviour.
     */
    override fun gatherTransparentRegion(region: Region?): Boolean {
        if (!topAligned) {
            return false
        }

        return super.gatherTransparentRegion(region)
    }

    override fun onInitializeAccessibilityNodeInfo(info: AccessibilityNodeInfo) {
        super.onInitializeAccessibilityNodeInfo(info)

        // Accessibility services treat the picker as not visible while the tab sits at its
        // collapsed offset.
        info.isVisibleToUser = !collapsed()
    }


    /**
     * Owns the tab's path, its fill colour and its vertical offset. Drags and the move animator
     * shift the path instead of rebuilding it.
     */
    internal inner class BackgroundTabComponent(private val componentContext: Context) {
        /**
         * 0 is the resting position; expanding moves it to the positive expansion distance when
         * top-aligned and to the negative one otherwise.
         */
        var tabOffset = 0
            private set

        /**
         * In the editor the preview side picks the colour; at runtime the colour is 0 until
         * setSide animates it in.
         */
        val paint = Paint(ANTI_ALIAS_FLAG).apply {
            val color = when {
                isInEditMode && side == whites -> {
                    componentContext.getColor(R.color.playing_white_side_picker_background)
                }
                isInEditMode && side == darks -> {
                    componentContext.getColor(R.color.playing_black_side_picker_background)
                }
                else -> {
                    // Outside edit mode the color is assigned later through setSide.
                    0
                }
            }
            setColor(color)
        }

        /**
         * The lazy delegates are created on first access instead of during construction, when the
         * view's width and height are still 0.
         */
        internal val expansionScrollDistance by lazy(ExpansionScrollDistance(this@SidePickerView, componentContext))
        private val acknowledgementScrollDistance by lazy(AcknowledgementScrollDistance(this@SidePickerView, componentContext))
        internal val hintScrollDistance by lazy(HintScrollDistance(this@SidePickerView, componentContext))
        internal val bounceAnimator by lazy(BounceAnimator(componentContext, this, this@SidePickerView))
        private val moveAnimator by lazy(MoveAnimator(componentContext, this))
        private val colorChangeAnimator by lazy(ColorChangeAnimator(componentContext, this, this@SidePickerView))
        /**
         * Built once on first use; after that it is only translated by offset in scroll and
         * updateOffset.
         */
        private val path: Path by lazy(BackgroundTabPath(this@SidePickerView, componentContext, this))

        /**
         * Ensures the delayed bounce after a collapse is scheduled at most once; only the delayed
         * runnable sets it.
         */
        internal var bounceAnimationShown = false

        /**
         * Kept as a single Runnable instance so that expand can remove the pending post with
         * removeCallbacks.
         */
        private val delayedBounce = Runnable {
            bounceAnimationShown = true
            bounceAnimator.start()
        }

        /**
         * Posted so it runs on the UI thread after pending layout. The move animates from the
         * current offset back to 0, and the first time it is followed by a bounce once the move's
         * duration has passed.
         */
        fun collapse() {
            post {
                moveAnimator.replayNewValues(tabOffset, 0)

                if (bounceAnimationShown.not()) {
                    postDelayed(delayedBounce, moveAnimator.duration)
                }
            }
        }

        fun expand() {
            post {
                // Any bounce, running or still scheduled, is stopped before the expanding move
                // begins.
                removeCallbacks(delayedBounce)
                bounceAnimator.cancel()

                // The sign follows the alignment, and toInt truncates the distance.
                val scrollDistance = expansionScrollDistance
                val endValue = if (topAligned) scrollDistance else -scrollDistance
                moveAnimator.replayNewValues(tabOffset, endValue.toInt())
            }
        }

        fun draw(canvas: Canvas) {
            canvas.drawPath(path, paint)
        }

        /**
         * Intersects the caller's path in place, so any shape drawn through it is clipped to the
         * tab outline.
         */
        fun clip(pathToClip: Path) {
            pathToClip.op(path, Path.Op.INTERSECT)
        }

        /**
         * Moves the path by the difference from the old offset, so path and tabOffset stay in
         * step; going from 10 to 25 shifts the path by 15.
         */
        fun updateOffset(offset: Int) {
            path.offset(0f, (offset - tabOffset).toFloat())
            tabOffset = offset
            invalidate()
        }

        /**
         * Traces a tab hanging down from [initialOffset] whose sides slope inwards by the configured inner angle
         * and whose lower corners are rounded.
         */
        fun plotDownwardFacingTab(path: Path, height: Float, initialOffset: Float) {
            val innerAngle = componentContext.resources.getInteger(R.integer.playing_side_picker_inner_angle)
            val innerAngleRadians = (innerAngle * PI / 180).toFloat()
            // The slope's horizontal run equals height divided by tan(angle). With 60° and a
            // height of 100, slopeLength is 115.47 and slopeWidth is sqrt(13333 - 10000), about
            // 57.74.
            val slopeLength = height / sin(innerAngleRadians)
            val slopeWidth = sqrt(slopeLength.pow(2) - height.pow(2))
            val cornerRadius = componentContext.resources.getDimension(R.dimen.playing_side_picker_corners_radius)
            // sin(90° - angle) is cos(angle), so with 60° and a radius of 8 the horizontal inset
            // is 4 and the vertical inset below is about 6.93.
            val cornerHorizontalInset = sin(((180.0f - innerAngle - 90.0f) * PI / 180).toFloat()) * cornerRadius
            val cornerVerticalInset = sin(innerAngleRadians) * cornerRadius

            // The outline goes across the top, down the right slope, through a quadratic corner
            // whose control point is the slope's bottom end, along the bottom, through the
            // mirrored left corner and back up.
            path.moveTo(0f, initialOffset)
            path.lineTo(width.toFloat(), initialOffset)
            val cornerStartY = height - cornerVerticalInset + initialOffset
            path.lineTo(width - slopeWidth + cornerHorizontalInset, cornerStartY)
            val bottomY = height + initialOffset
            path.quadTo(width - slopeWidth, bottomY, width - slopeWidth - cornerRadius, bottomY)
            path.lineTo(cornerRadius + slopeWidth, bottomY)
            path.quadTo(slopeWidth, bottomY, slopeWidth - cornerHorizontalInset, cornerStartY)
            path.lineTo(0f, initialOffset)
        }

        fun scroll(scrollDistance: Float) {
            // A running bounce is stopped before the drag moves the tab.
            if (bounceAnimator.isRunning) {
                bounceAnimator.cancel()
            }

            var curatedScrollDistance = scrollDistance
            val newTabOffset = tabOffset - curatedScrollDistance

            // The tab cannot move past its resting position; past the acknowledgement distance the side is claimed.
            if (topAligned && newTabOffset < 0 || topAligned.not() && newTabOffset > 0) {
                curatedScrollDistance = tabOffset.toFloat()
            } else if (abs(newTabOffset) > acknowledgementScrollDistance) {
                curatedScrollDistance = if (topAligned) abs(tabOffset) - acknowledgementScrollDistance
                else acknowledgementScrollDistance - abs(tabOffset)

                claimSide()
            }

            // The path and tabOffset both move by the rounded distance.
            path.offset(0f, -curatedScrollDistance.roundToInt().toFloat())
            // Both the path and tabOffset use the same rounded value, so they cannot drift apart.
            tabOffset -= curatedScrollDistance.roundToInt()

            invalidate()
        }

        /**
         * Whites use the white or yellow background; any other side uses red or black depending on
         * useRedInsteadOfBlack. The posted animation starts from whatever colour the paint
         * currently has.
         */
        fun setSide(side: Side) {
            when {
                side == whites && useYellowInsteadOfWhite.not() -> {
                    componentContext.getColor(R.color.playing_white_side_picker_background)
                }
                side == whites && useYellowInsteadOfWhite -> {
                    componentContext.getColor(R.color.playing_yellow_side_picker_background)
                }
                useRedInsteadOfBlack -> {
                    componentContext.getColor(R.color.playing_red_side_picker_background)
                }
                else -> {
                    componentContext.getColor(R.color.playing_black_side_picker_background)
                }
            }.also { backgroundColor ->
                post {
                    applySideColor(backgroundColor)
                }
            }
        }

        private fun applySideColor(color: Int) {
            colorChangeAnimator.replayNewValues(paint.color, color)
        }

        /**
         * Only bounces from the resting position, so a drag or an expanded tab is never disturbed.
         */
        fun bounce() {
            if (tabOffset != 0) {
                return
            }

            this@SidePickerView.post {
                bounceAnimator.start()
            }
        }
    }

    /**
     * Draws the side hint centred horizontally just past the collapsed strip. Its y position
     * follows the tab's offset, and an alpha of 0 hides it.
     */
    internal inner class HintTextComponent(
        context: Context
    ) {
        val textPaint: Paint = Paint(ANTI_ALIAS_FLAG).apply {
            textSize = context.resources.getDimensionPixelSize(R.dimen.playing_side_picker_hint_text_size).toFloat()
            color = context.getColor(R.color.text_primary)
            // 255 is fully opaque, so the editor shows the hint only when no preview player name
            // is set.
            alpha = if (isInEditMode && playerName == null) {
                255
            } else {
                0
            }
        }

        private var textXOrigin = 0f
        /**
         * Computed once on first use, when height is known. For example, a height of 200, a
         * collapsed ratio of 0.2 and a margin of 8 give a base of 48; with a textBounds top of
         * -30, the top-aligned baseline is 78, and the bottom-aligned one is 152 minus the bounds'
         * bottom.
         */
        private val textYOrigin by lazy {
            val textBounds = textPaint.textBounds
            val collapsedHeight = ResourcesCompat.getFloat(
                context.resources,
                R.dimen.playing_collapsed_side_picker_vertical_ratio
            ) * height
            val textMargin = context.resources.getDimension(R.dimen.playing_side_picker_hint_text_margin)

            val baseTextOrigin = collapsedHeight + textMargin
            if (topAligned) {
                baseTextOrigin - textBounds.top
            } else {
                height - baseTextOrigin - textBounds.bottom
            }
        }

        /**
         * Outside the editor this stays null until setSide runs, and draw skips a null text.
         */
        private var text = if (isInEditMode) {
            computeText(side!!)
        } else {
            null
        }

        /**
         * The cast expects the animator resource to be a ValueAnimator producing Int alpha values.
         */
        private val fadeInAnimator by lazy {
            val animator = AnimatorInflater.loadAnimator(context, R.animator.playing_side_picker_hint_text_fade_in)
            (animator as ValueAnimator).apply {
                addUpdateListener {
                    textPaint.alpha = it.animatedValue as Int
                    invalidate()
                }
            }
        }

        fun draw(canvas: Canvas) {
            if (textPaint.alpha <= 0 || text == null) {
                return
            }

            canvas.drawText(text!!, getTextXOrigin(), textYOrigin + backgroundTab.tabOffset, textPaint)
        }

        /**
         * The fade is cancelled first, because a running fade would otherwise raise the alpha
         * again.
         */
        fun hide() {
            fadeInAnimator.cancel()

            textPaint.alpha = 0
            invalidate()
        }

        fun setSide(side: Side) {
            text = computeText(side)

            // Re-centre the new text horizontally.
            post {
                textXOrigin = width / 2 - textPaint.measureText(text) / 2
                invalidate()
            }
        }

        /**
         * Returns the result of post, meaning whether the fade was queued, not whether it has
         * played.
         */
        fun show(): Boolean = post {
            fadeInAnimator.start()
        }

        /**
         * The alignment picks the message template, and the side name is passed as its format
         * argument.
         */
        private fun computeText(side: Side) : String {
            val textVerticalPosition = if (topAligned) {
                R.string.playing_bottom_side_picker_hint
            } else {
                R.string.playing_top_side_picker_hint
            }

            val sideName = if (side == whites) {
                R.string.playing_side_picker_hint_whites
            } else if (useRedInsteadOfBlack) {
                R.string.playing_side_picker_hint_reds
            } else {
                R.string.playing_side_picker_hint_blacks
            }

            return resources.getString(textVerticalPosition, resources.getString(sideName))
        }

        /**
         * In the editor the x position is recomputed on every draw, because setSide is never
         * called there to store it.
         */
        private fun getTextXOrigin(): Float {
            return if (isInEditMode) {
                (width / 2
                        - (textPaint.measureText(text) / 2))
            } else {
                textXOrigin
            }
        }
    }

    private var active = false

    /** Plays the active player's indicator again, to show whose turn it is. */
    internal fun replayActiveIndicator() {
        // An inactive picker returns early, so only the player whose turn it is replays the
        // indicator.
        if (!active) return
        activePlayerIndicator.collapse()
        activePlayerIndicator.expand()
    }

    /**
     * These instance wrappers pass this view to the companion helpers of the same names.
     */
    internal fun sideColorFor(side: Side) = sideColorFor(this, side)

    internal fun playerTextFadeIn(paint: Paint) = playerTextFadeIn(this, paint)

    internal fun textBaselineOffset(paint: Paint) = textBaselineOffset(this, paint)

    internal fun headingBounds() = headingBoundsOf(this)

    companion object {

        /** Sample of the remaining duration text: digits and colon share one height. */
        const val invariantDurationText = "00:00"

        fun headingBoundsOf(view: SidePickerView) =
            view.headingIconBounds

        // Picks the foreground colour using the same whites, yellow, red and black choice as the
        // background in BackgroundTabComponent.setSide.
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

        // The cast expects the animator resource to be an AnimatorSet whose first child animates
        // floats and whose second animates Int alpha values. The first child runs from height
        // minus the text height when top-aligned, or from -height otherwise, down to 0.
        fun playerTextFadeIn(view: SidePickerView, paint: Paint) =
            view.run {
                (AnimatorInflater.loadAnimator(
                    context,
                    R.animator.playing_side_picker_player_texts_fade_in) as AnimatorSet).apply {
                    (childAnimations[0] as ValueAnimator).apply {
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

        // Centres the text vertically inside the expanded strip. For example, a height of 200 and
        // a ratio of 0.4 give 80; a text size of 20 with a font-metrics bottom of 5 gives a text
        // height of 15, so the result is 15 + 65 / 2 = 47.5 when top-aligned, plus 120 when
        // bottom-aligned, which gives 167.5.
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
