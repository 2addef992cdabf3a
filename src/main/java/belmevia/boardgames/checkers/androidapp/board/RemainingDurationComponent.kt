/*
 * Draws a countdown next to a timer icon inside a side picker and animates its transitions. The
 * public calls change state and paint alphas at once, then post animator work to the view's queue,
 * while draw reads the paints, the icon alpha and the vertical offset held by the fade-in
 * animator. While active the icon is skipped and the text colour moves to white; while inactive
 * the icon is drawn in the side colour. Layout preview (edit mode) starts active with the preview
 * duration.
 */
package belmevia.boardgames.checkers.androidapp.board

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.drawable.Drawable
import androidx.appcompat.content.res.AppCompatResources
import app.game.board.Side
import belmevia.boardgames.checkers.androidapp.R
import kotlin.math.min
import kotlin.time.Duration

class RemainingDurationComponent(private val sidePicker: SidePickerView, context: Context) {
    /**
     * Until setSide runs this stays 0, a fully transparent colour, so run-time text and icon tint
     * are invisible before a side is set.
     */
    private var actualTextColor = 0
    /**
     * Only the layout preview starts with a duration; at run time it is null until setDuration,
     * and draw shows nothing while it is null.
     */
    private var duration = if (sidePicker.isInEditMode) sidePicker.duration else null
    var hidden = !sidePicker.isInEditMode || sidePicker.duration == null
    internal val timerDrawable by lazy { timerDrawableInit(context, sidePicker) }
    private var active = sidePicker.isInEditMode && sidePicker.duration != null
    private val counterTypeface = sidePicker.resources.getFont(R.font.lato_bold)

    /**
     * This paint is used for text that has a minutes part, the one below for two-digit seconds
     * only; draw chooses by text length.
     */
    internal val textPaintWithMinutes = Paint(Paint.ANTI_ALIAS_FLAG)
            .apply {
                textSize = context.resources.getDimensionPixelSize(
                        R.dimen.playing_side_picker_remaining_duration_with_minutes_size
                ).toFloat()
                typeface = counterTypeface
                color = if (sidePicker.isInEditMode && active) Color.WHITE else actualTextColor
            }

    internal val textPaintWithoutMinutes = Paint(Paint.ANTI_ALIAS_FLAG)
            .apply {
                textSize = context.resources.getDimensionPixelSize(
                        R.dimen.playing_side_picker_remaining_duration_without_minutes_size
                ).toFloat()
                typeface = counterTypeface
                color = if (sidePicker.isInEditMode && active) Color.WHITE else actualTextColor
            }
    private val colorAnimator by lazy {
        // Moves the text colour between the side colour and white: activate plays it forward,
        // deactivate reverses it, and setSide replaces its start value.
        ValueAnimator.ofArgb(actualTextColor, Color.WHITE).also { animator ->
            animator.duration = context.resources.getInteger(android.R.integer.config_shortAnimTime).toLong()
            animator.addUpdateListener {
                val color = it.animatedValue as Int
                textPaintWithMinutes.color = color
                textPaintWithoutMinutes.color = color
                sidePicker.invalidate()
            }
        }
    }
    private val counterFadeInAnimator by lazy {
        AnimatorSet().also { animatorSet ->
            animatorSet.duration = context.resources.getInteger(android.R.integer.config_shortAnimTime).toLong()
            animatorSet.playTogether(
                    // The first child holds the vertical offset of the counter text
                    ValueAnimator.ofFloat(-textPaintWithoutMinutes.textSize / 4, 0f).also { offsetAnimator ->
                        offsetAnimator.addUpdateListener { sidePicker.invalidate() }
                        // Jumping to the end makes the offset read 0 before the set ever runs, so
                        // textYOffset does not shift text on early draws.
                        offsetAnimator.setCurrentFraction(1f)
                    },
                    textAlphaAnimator(textPaintWithMinutes),
                    textAlphaAnimator(textPaintWithoutMinutes)
            )
        }
    }
    private val drawableFadeInAnimator by lazy {
        AnimatorSet().also { animatorSet ->
            animatorSet.duration = context.resources.getInteger(android.R.integer.config_shortAnimTime).toLong()
            // The set duration applies to each child, so the empty 0..1 animator delays the icon
            // fade by one short animation time.
            animatorSet.playSequentially(
                    // Pause before the icon fades in
                    ValueAnimator.ofFloat(0f, 1f),
                    ValueAnimator.ofInt(0, 255).also { alphaAnimator ->
                        alphaAnimator.addUpdateListener {
                            timerDrawable.alpha = it.animatedValue as Int
                            sidePicker.invalidate()
                        }
                    }
            )
        }
    }
    private val textYWithMinutesOrigin by lazy {
        val textBounds = Rect()
        textPaintWithMinutes.getTextBounds(
                SidePickerView.invariantDurationText,
                0,
                SidePickerView.invariantDurationText.length,
                textBounds
        )
        // Places the baseline inside the icon's vertical span: icon top 16, height 24 and measured
        // text height 20 give 16 + (24 − 16·1) / 2 = 20. Measuring the fixed invariantDurationText
        // keeps the position steady as digits change.
        timerDrawable.bounds.top + ((timerDrawable.bounds.height() - textBounds.height() * 0.8f) / 2f)
    }
    private val textYWithoutMinutesOrigin by lazy {
        val textBounds = Rect()
        textPaintWithoutMinutes.getTextBounds(
                SidePickerView.invariantDurationText,
                0,
                SidePickerView.invariantDurationText.length,
                textBounds
        )
        timerDrawable.bounds.top + ((timerDrawable.bounds.height() - textBounds.height() * 0.8f) / 2f)
    }
    private val textXOrigin by lazy {
        // Text starts one margin to the right of the icon, which itself sits one margin in from
        // the left edge.
        context.resources.getDimension(R.dimen.playing_side_picker_heading_icon_horizontal_margin) +
                timerDrawable.bounds.right
    }

    fun activate() {
        // Without the remaining-duration option, activation is ignored and active stays false.
        if (sidePicker.showRemainingDuration.not())
            return
        active = true
        sidePicker.post {
            // The icon is hidden at once; draw also skips it while active.
            timerDrawable.alpha = 0
            colorAnimator.start()
        }
    }

    fun deactivate() {
        if (active.not())
            return
        active = false
        // Text goes transparent immediately and stays so until a later counter fade-in from
        // setDuration or show.
        textPaintWithMinutes.alpha = 0
        textPaintWithoutMinutes.alpha = 0
        sidePicker.post {
            timerDrawable.alpha = 0
            (drawableFadeInAnimator.childAnimations[1] as Animator).start()
            colorAnimator.reverse()
        }
    }

    fun draw(canvas: Canvas) {
        // Nothing is drawn without the option, without a duration, or while hidden.
        if (sidePicker.showRemainingDuration.not() || duration == null || hidden)
            return
        if (active.not())
            timerDrawable.draw(canvas)
        canvas.drawText(
                humanReadableDuration,
                textXOrigin,
                (if (humanReadableDuration.length == 2) textYWithoutMinutesOrigin else textYWithMinutesOrigin) - textYOffset,
                if (humanReadableDuration.length == 2) textPaintWithoutMinutes else textPaintWithMinutes
        )
    }

    fun hide() {
        // Paint alphas drop at once; the posted part cancels running fades so they cannot raise
        // alpha again after hiding.
        hidden = true
        textPaintWithMinutes.alpha = 0
        textPaintWithoutMinutes.alpha = 0
        sidePicker.post {
            drawableFadeInAnimator.cancel()
            counterFadeInAnimator.cancel()
            timerDrawable.alpha = 0
            sidePicker.invalidate()
        }
    }

    fun setDuration(duration: Duration?) {
        // True only when a previous value exists and the new one is exactly one whole second
        // smaller: 0:10 then 0:09 gives true, while 0:10 then 0:05, a first value, or null gives
        // false.
        val shouldUpdateDurationFadeIn = this.duration.let {
            if (it != null) {
                duration != null && (it - duration).inWholeSeconds == 1L
            } else {
                false
            }
        }
        // Stored even while hidden, so a later show displays the newest value.
        this.duration = duration
        if (hidden)
            return
        // A one-second tick only redraws; any other change fades the counter in again
        if (shouldUpdateDurationFadeIn) {
            sidePicker.post { sidePicker.invalidate() }
        } else {
            textPaintWithMinutes.alpha = 0
            textPaintWithoutMinutes.alpha = 0
            sidePicker.post {
                // Cancelling first makes an already running fade restart from the beginning.
                counterFadeInAnimator.cancel()
                counterFadeInAnimator.start()
            }
        }
    }

    fun setSide(side: Side) {
        // Colours and the colour animation's start value follow the side; setting colour also
        // resets alpha, so the counter stays invisible until the next fade-in.
        actualTextColor = sidePicker.sideColorFor(side)
        colorAnimator.setIntValues(actualTextColor, Color.WHITE)
        textPaintWithMinutes.color = actualTextColor
        textPaintWithoutMinutes.color = actualTextColor
        textPaintWithMinutes.alpha = 0
        textPaintWithoutMinutes.alpha = 0
        sidePicker.post {
            // Tint and icon alpha change on the view's queue, after any animator work already
            // posted.
            timerDrawable.setTint(actualTextColor)
            timerDrawable.alpha = 0
            sidePicker.invalidate()
        }
    }

    fun show() {
        // Repeated calls while visible are ignored, so running fades are not restarted.
        if (hidden.not())
            return
        hidden = false
        textPaintWithMinutes.alpha = 0
        textPaintWithoutMinutes.alpha = 0
        sidePicker.post {
            drawableFadeInAnimator.cancel()
            counterFadeInAnimator.cancel()
            timerDrawable.alpha = 0
            // Started together, the text fade ends just as the icon fade begins, one short
            // animation time later because of the pause child.
            drawableFadeInAnimator.start()
            counterFadeInAnimator.start()
        }
    }

    private fun timerDrawableInit(context: Context, sidePicker: SidePickerView): Drawable {
        return AppCompatResources
                .getDrawable(context, R.drawable.ic_baseline_timer_24)!!
                .apply {
                    val offset = context.resources.getDimension(R.dimen.playing_side_picker_heading_icon_side_size)
                    val horizontalOffset = context.resources.getDimension(R.dimen.playing_side_picker_heading_icon_horizontal_margin)
                    // A square of the icon size offset by the margin on both axes: margin 16 and
                    // size 24 give bounds (16, 16, 40, 40).
                    setBounds(
                            horizontalOffset.toInt(),
                            horizontalOffset.toInt(),
                            (horizontalOffset + offset).toInt(),
                            (horizontalOffset + offset).toInt()
                    )
                    setTint(actualTextColor)
                    // Visible from the start only in preview while active; otherwise it waits for
                    // a fade-in.
                    alpha = if (sidePicker.isInEditMode && active) 255 else 0
                }
    }

    private fun textAlphaAnimator(textPaint: Paint): ValueAnimator {
        return ValueAnimator.ofInt(0, 255).also { alphaAnimator ->
            alphaAnimator.addUpdateListener {
                textPaint.alpha = it.animatedValue as Int
                sidePicker.invalidate()
            }
        }
    }

    private val humanReadableDuration: String
        get() {
            val durationValue = duration ?: return ""
            // toComponents gives total whole minutes and remaining seconds: 125 s gives "02:05",
            // 45 s gives "45", and 7200 s gives 120 minutes capped to "99:00".
            return durationValue.toComponents { minutesValue, secondsValue, _ ->
                (if (minutesValue != 0L) "${min(minutesValue, 99L).toString().padStart(2, '0')}:" else "") +
                        secondsValue.toString().padStart(2, '0')
            }
        }

    private val textYOffset: Float
        get() = counterFadeInAnimator.childAnimations[0].let {
            it as ValueAnimator
            it.animatedValue as Float
        }
}
