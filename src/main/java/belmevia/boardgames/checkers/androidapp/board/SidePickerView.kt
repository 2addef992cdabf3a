package belmevia.boardgames.checkers.androidapp.board

import android.animation.AnimatorInflater
import android.animation.AnimatorSet
import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Paint.ANTI_ALIAS_FLAG
import android.graphics.Path
import android.graphics.Region
import android.net.Uri
import android.util.AttributeSet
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
import belmevia.boardgames.checkers.androidapp.R
import belmevia.boardgames.checkers.androidapp.replayNewValues
import belmevia.boardgames.checkers.androidapp.textBounds
import belmevia.boardgames.checkers.model.darks
import belmevia.boardgames.checkers.model.whites

/**
 * View that lets a player choose a side to play.
 * Every instance manages a [BackgroundTabComponent], a [HintTextComponent] and, optionally, a [PlayerAvatarComponent].
 */
internal class SidePickerView(
    context: Context,
    attrs: AttributeSet?,
    val side: Side?,
    private val playerName: String?,
    private val playerAvatarImageUrl: Uri?,
    private val topAligned: Boolean
) : View(context, attrs) {

    val useYellowInsteadOfWhite = context.theme.obtainStyledAttributes(
        attrs,
        R.styleable.GamePlayingButtonView,
        0,
        0
    ).getBoolean(R.styleable.SidePickerView_useYellowSides, false)
    val useRedInsteadOfBlack = context.theme.obtainStyledAttributes(
        attrs,
        R.styleable.GamePlayingButtonView,
        0,
        0
    ).getBoolean(R.styleable.SidePickerView_useRedSides, false)

    private val backgroundTab = BackgroundTabComponent(context)
    private val hintText = HintTextComponent(context)

    private val placement = layoutData != null

    var playerAvatar: Bitmap? = null
        set(value) {
            field = value
            // The relayout is posted rather than requested synchronously. The redraw happens
            // whether or not a bitmap was given.
            if (value != null && !placement) {
                post {
                    requestLayout()
                }
            }
            invalidate()
        }
    private val playerAvatarComponent: PlayerAvatarComponent? =
        if (playerAvatarImageUrl == null) {
            null
        } else {
            PlayerAvatarComponent(context)
        }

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

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val heightSpecSize = MeasureSpec.getSize(heightMeasureSpec)

        val expectedWidth = widthMeasureSpec
        val widthSpecSize = MeasureSpec.getSize(widthMeasureSpec)
        // Both dimensions are forced to EXACTLY, and the height ignores the incoming mode. The
        // checks below throw if the measured size still differs.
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

    override fun onDraw(canvas: Canvas) {
        backgroundTab.draw(canvas)
        playerAvatarComponent?.draw(canvas)
        hintText.draw(canvas)
    }

    override fun gatherTransparentRegion(region: Region?): Boolean {
        // Bottom-aligned pickers report no transparent region. Only top-aligned ones fall back to
        // the default View behaviour.
        if (!topAligned) {
            return false
        }

        return super.gatherTransparentRegion(region)
    }

    override fun onInitializeAccessibilityNodeInfo(info: AccessibilityNodeInfo) {
        super.onInitializeAccessibilityNodeInfo(info)

        // While collapsed, the tab is reported to accessibility services as not visible to the
        // user.
        info.isVisibleToUser = !collapsed()
    }

    private inner class BackgroundTabComponent(private val componentContext: Context) {
        var tabOffset = 0
            private set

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

        private val expansionScrollDistance by lazy {
            expansionScrollDistance(componentContext)
        }
        private val acknowledgementScrollDistance by lazy {
            acknowledgementScrollDistance(componentContext)
        }
        private val hintScrollDistance by lazy {
            hintScrollDistance(componentContext)
        }
        private val bounceAnimator by lazy {
            bounceAnimator(componentContext, this, this@SidePickerView)
        }
        private val moveAnimator by lazy {
            moveAnimator(componentContext, this)
        }
        private val colorChangeAnimator by lazy {
            colorChangeAnimator(componentContext, this, this@SidePickerView)
        }
        private val path: Path by lazy {
            path(this@SidePickerView, componentContext, this)
        }

        private var bounceAnimationShown = false

        fun collapse() {
            // Collapsing animates the offset back to 0. The bounce is scheduled to start once the
            // move finishes, and the flag is only set when that delayed start actually runs.
            post {
                moveAnimator.replayNewValues(tabOffset, 0)

                if (bounceAnimationShown.not()) {
                    postDelayed({
                        bounceAnimationShown = true
                        bounceAnimator.start()
                    }, moveAnimator.duration)
                }
            }
        }

        fun expand() {
            post {
                // Any bounce is stopped before the expanding move begins.
                bounceAnimator.cancel()

                val scrollDistance = expansionScrollDistance
                // Top-aligned tabs expand downwards (positive offset) and bottom-aligned tabs
                // upwards.
                val endValue = if (topAligned) scrollDistance else -scrollDistance
                moveAnimator.replayNewValues(tabOffset, endValue.toInt())
            }
        }

        fun draw(canvas: Canvas) {
            canvas.drawPath(path, paint)
        }

        fun clip(pathToClip: Path) {
            pathToClip.op(path, Path.Op.INTERSECT)
        }

        fun updateOffset(offset: Int) {
            // The path already sits at the previous tabOffset, so it is shifted only by the
            // difference.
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
            // The sides are straight slopes at the configured inner angle. slopeLength is the
            // hypotenuse and slopeWidth is its horizontal run: at 60° and height 100, slopeLength
            // ≈ 115.47 and slopeWidth ≈ 57.74.
            val slopeLength = height / sin(innerAngleRadians)
            val slopeWidth = sqrt(slopeLength.pow(2) - height.pow(2))
            val cornerRadius = componentContext.resources.getDimension(R.dimen.playing_side_picker_corners_radius)
            // The rounded corner starts short of the slope's foot by cos(innerAngle)·r across and
            // sin(innerAngle)·r up. At 60° with r = 10 that is 5 across and about 8.66 up.
            val cornerHorizontalInset = sin(((180.0f - innerAngle - 90.0f) * PI / 180).toFloat()) * cornerRadius
            val cornerVerticalInset = sin(innerAngleRadians) * cornerRadius

            // The tab's top edge spans the full width, so the tab is widest where it attaches and
            // narrows by slopeWidth on each side at the bottom.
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
            if (bounceAnimator.isRunning) {
                bounceAnimator.cancel()
            }

            var curatedScrollDistance = scrollDistance
            val newTabOffset = tabOffset - curatedScrollDistance

            // The tab cannot move past its resting position; past the acknowledgement distance the side is claimed.
            if (topAligned && newTabOffset < 0 || topAligned.not() && newTabOffset > 0) {
                curatedScrollDistance = tabOffset.toFloat()
            } else if (abs(newTabOffset) > acknowledgementScrollDistance) {
                // Example for a bottom-aligned tab with tabOffset -30 and acknowledgement 50: a
                // scroll of 40 would reach -70, so it is cut to 20 and the offset ends at -50.
                curatedScrollDistance = acknowledgementScrollDistance - abs(tabOffset)

                claimSide()
            }

            // The path moves by the exact float distance while tabOffset stores the rounded one.
            path.offset(0f, -curatedScrollDistance)
            tabOffset -= curatedScrollDistance.roundToInt()

            invalidate()
        }

        fun setSide(side: Side) {
            when {
                // Any side other than whites is drawn red or black, depending on
                // useRedInsteadOfBlack.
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

        fun bounce() {
            // The bounce only starts while the tab is at its resting offset.
            if (tabOffset != 0) {
                return
            }

            this@SidePickerView.post {
                bounceAnimator.start()
            }
        }
    }

    private inner class HintTextComponent(
        context: Context
    ) {
        val textPaint: Paint = Paint(ANTI_ALIAS_FLAG).apply {
            textSize = context.resources.getDimensionPixelSize(R.dimen.playing_side_picker_hint_text_size).toFloat()
            color = context.getColor(R.color.text_primary)
            // In edit mode without a player name, the hint is fully opaque so it shows in
            // previews.
            alpha = if (isInEditMode && playerName == null) {
                255
            } else {
                0
            }
        }

        private var textXOrigin = 0f
        /**
         * This is computed once, from the height at the first draw.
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
                // textBounds.top is negative (above the baseline), so subtracting it puts the top
                // of the glyphs at the margin below the collapsed area. For example, height 400,
                // ratio 0.25 and margin 8 give 108 plus the ascent. Bottom-aligned pickers mirror
                // this from the bottom edge, using the descent.
                baseTextOrigin - textBounds.top
            } else {
                height - baseTextOrigin - textBounds.bottom
            }
        }

        private var text = if (isInEditMode) {
            // Edit mode requires a non-null side.
            computeText(side!!)
        } else {
            null
        }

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
            // Outside edit mode, nothing is drawn until setSide provides text and the fade-in
            // raises alpha above 0.
            if (textPaint.alpha <= 0 || text == null) {
                return
            }

            // Adding the tab offset makes the hint travel with the tab.
            canvas.drawText(text!!, getTextXOrigin(), textYOrigin + backgroundTab.tabOffset, textPaint)
        }

        fun hide() {
            fadeInAnimator.cancel()

            textPaint.alpha = 0
            invalidate()
        }

        fun setSide(side: Side) {
            text = computeText(side)

            // Re-centre the new text horizontally.
            post {
                // width / 2 is integer division. A width of 301 with 120px of text gives an x of
                // 90.
                textXOrigin = width / 2 - textPaint.measureText(text) / 2
                invalidate()
            }
        }

        fun show(): Boolean = post {
            fadeInAnimator.start()
        }

        private fun computeText(side: Side) : String {
            val textVerticalPosition = if (topAligned) {
                R.string.playing_bottom_side_picker_hint
            } else {
                R.string.playing_top_side_picker_hint
            }

            // Likewise, every non-whites side is named reds or blacks.
            val sideName = if (side == whites) {
                R.string.playing_side_picker_hint_whites
            } else if (useRedInsteadOfBlack) {
                R.string.playing_side_picker_hint_reds
            } else {
                R.string.playing_side_picker_hint_blacks
            }

            // The position string takes the side name as its format argument.
            return resources.getString(textVerticalPosition, resources.getString(sideName))
        }

        private fun getTextXOrigin(): Float {
            return if (isInEditMode) {
                (width / 2
                        - (textPaint.measureText(text) / 2))
            } else {
                textXOrigin
            }
        }
    }

    private inner class PlayerAvatarComponent(
        context: Context
    ) {
        private val avatarSize: Float by lazy {
            // The avatar size is height × avatar ratio × expanded ratio. For example, 400 × 0.5 ×
            // 0.8 = 160. It is fixed at first access.
            val trueSize = height
            val collapsedHeight = ResourcesCompat.getFloat(
                context.resources,
                R.dimen.playing_side_picker_avatar_ratio
            ) * trueSize
            val avatarToCollapseRatio = ResourcesCompat.getFloat(
                context.resources,
                R.dimen.playing_expanded_side_picker_vertical_ratio
            ) * collapsedHeight

            avatarToCollapseRatio
        }

        val paint = Paint(ANTI_ALIAS_FLAG)
        val animator by lazy {
            val animator = AnimatorInflater.loadAnimator(context, R.animator.playing_side_picker_avatar_fade_in)
            animator as AnimatorSet
            // The animator resource must list the Float scale animation first and the Int alpha
            // animation second, or these casts fail.
            animator.childAnimations[0].apply {
                (this as ValueAnimator).addUpdateListener { valueAnimator ->
                    scaleFactor = valueAnimator.animatedValue as Float
                    invalidate()
                }
            }
            animator.childAnimations[1].apply {
                (this as ValueAnimator).addUpdateListener { valueAnimator ->
                    paint.alpha = valueAnimator.animatedValue as Int
                    invalidate()
                }
            }
            animator
        }
    }
}
