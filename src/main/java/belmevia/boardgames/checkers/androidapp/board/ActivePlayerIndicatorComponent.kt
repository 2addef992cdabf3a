/*
 * Draws and animates the active-player marker inside a SidePickerView, as a path filled with the
 * active-side colour. offset() slides a copy of that path sideways, and the shifted copy also
 * becomes the background tab's clip. expand() and collapse() flip the active flag and post the
 * matching animator start to the view's queue. draw() paints the animated drawable only while
 * active. The shift, path, animators and drawable are built by helper objects on first use.
 */
package belmevia.boardgames.checkers.androidapp.board

import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Path
import android.graphics.drawable.AnimatedVectorDrawable
import belmevia.boardgames.checkers.androidapp.R

internal class ActivePlayerIndicatorComponent(
        private val view: SidePickerView,
        context: Context
) {

    companion object {

        /**
         * Resets the activity drawable and cancels any running activation before the deactivation
         * animation starts.
         */
        private fun collapseIndicator(component: ActivePlayerIndicatorComponent) {
            with (component) {
                activityDrawable.reset()
                activationAnimator.cancel()
                deactivationAnimator.start()
            }
        }

        private fun expandIndicator(component: ActivePlayerIndicatorComponent) {
            with (component) {
                deactivationAnimator.cancel()
                activationAnimator.start()
                activityDrawable.start()
            }
        }
    }

    /**
     * Starts active only in the layout editor when the view has a timer; at run time it starts
     * inactive.
     */
    private var active = view.isInEditMode && view.hasTimer

    private val paint = Paint().apply {
        color = context.getColor(R.color.playing_active_side)
    }

    private val horizontalShift: Float by lazy {
        ActivePlayerIndicatorHorizontalShift(context, view)()
    }

    private val path: Path by lazy {
        ActivePlayerIndicatorPath(view, context, this)()
    }

    /**
     * Copy of path that offset() rebuilds each time, so the base path stays unshifted.
     */
    private val workingPath by lazy {
        Path().apply {
            set(path)
        }
    }

    private val activationAnimator: ValueAnimator by lazy {
        ActivePlayerIndicatorActivationAnimator(context, view, this)()
    }

    private val deactivationAnimator: ValueAnimator by lazy {
        ActivePlayerIndicatorDeactivationAnimator(context, view, this)()
    }

    private val activityDrawable: AnimatedVectorDrawable by lazy {
        ActivePlayerIndicatorActivityDrawable(context, view)()
    }

    internal fun getHorizontalShift() = horizontalShift

    internal fun offset(horizontalOffsetRatio: Float) {
        val horizontalOffset = view.width * horizontalOffsetRatio

        // Resetting to path first makes the shift absolute: width 400 and ratio 0.25 always give
        // 100 px from the base, not 100 px more than the last call.
        workingPath.apply {
            set(path)
            offset(horizontalOffset, 0f)
        }

        with (view) {
            backgroundTab.clip(workingPath)
            invalidate()
        }
    }

    fun collapse() {
        // Returns early when already inactive, so repeated calls neither repost nor restart the
        // animations.
        if (!active) return
        active = false
        // Animator and drawable calls run later on the view's message queue, not inside this call.
        view.post(Runnable {
            collapseIndicator(this)
        })
    }

    fun draw(canvas: Canvas) {
        canvas.drawPath(workingPath, paint)

        if (active) {
            activityDrawable.draw(canvas)
        }
    }

    fun expand() {
        if (active) return
        active = true
        view.post(Runnable {
            expandIndicator(this)
        })
    }
}
