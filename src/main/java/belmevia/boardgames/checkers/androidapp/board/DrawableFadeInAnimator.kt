/*
 * Builds the fade-in animation for the component's timer drawable in a SidePickerView. It inflates
 * an AnimatorSet whose first child moves the drawable's bounds vertically to their current top and
 * whose second child sets its alpha. Every update invalidates the view so the new position and
 * opacity are drawn.
 */
package belmevia.boardgames.checkers.androidapp.board

import android.animation.AnimatorInflater
import android.animation.AnimatorSet
import android.animation.ValueAnimator
import android.content.Context
import belmevia.boardgames.checkers.androidapp.R

@Suppress("FunctionName")
internal class DrawableFadeInAnimator(
    private val context: Context,
    private val view: SidePickerView,
    private val component: RemainingDurationComponent,
) : () -> AnimatorSet {

    override fun invoke(): AnimatorSet {
        // The resource must hold at least two ValueAnimator children in this order, or the casts
        // fail.
        val animator = AnimatorInflater.loadAnimator(
            context,
            R.animator.playing_side_picker_inactive_side_duration_indicator_fade_in
        ) as AnimatorSet
        (animator.childAnimations[0] as ValueAnimator).apply {
            // The bounds are read once, when invoke runs, so the slide ends at the top they had
            // then. For example, top-aligned with height 100 and a drawable 24 tall, the slide
            // starts at -124; otherwise it starts at 100.
            val drawableBounds = component.timerDrawable.bounds
            val height = view.height
            // The drawable slides in from outside the view to its resting top position
            setIntValues(
                if (view.topAligned) {
                    -height - drawableBounds.height()
                } else height,
                drawableBounds.top
            )
            addUpdateListener {
                // offsetTo keeps the left edge and size and changes the shared bounds in place.
                component.timerDrawable.bounds.offsetTo(
                    component.timerDrawable.bounds.left,
                    it.animatedValue as Int
                )
                view.invalidate()
            }
        }
        (animator.childAnimations[1] as ValueAnimator).apply {
            addUpdateListener {
                // The Int animated value is used directly as the drawable's alpha.
                component.timerDrawable.alpha = it.animatedValue as Int
                view.invalidate()
            }
        }

        return animator
    }

}
