/*
 * Builds the fade-in animation for the remaining-duration counter text of a SidePickerView. It
 * inflates an AnimatorSet whose first child moves the text vertically and whose second child fades
 * both of the component's text paints. Every update requests a redraw of the view. Each call loads
 * a new set, so callers can start it without touching one built earlier.
 */
package belmevia.boardgames.checkers.androidapp.board

import android.animation.AnimatorInflater
import android.animation.AnimatorSet
import android.animation.ValueAnimator
import android.content.Context
import belmevia.boardgames.checkers.androidapp.R
import belmevia.boardgames.checkers.androidapp.textBounds

@Suppress("FunctionName")
internal class CounterFadeInAnimator(
    private val context: Context,
    private val view: SidePickerView,
    private val component: RemainingDurationComponent,
) : () -> AnimatorSet {

    override fun invoke(): AnimatorSet {
        // The resource must be an AnimatorSet whose first two children are ValueAnimators, or the
        // casts and indexing below throw.
        val animator = AnimatorInflater.loadAnimator(
            context,
            R.animator.playing_side_picker_remaining_duration_fade_in
        )
            .let { it as AnimatorSet }
        (animator.childAnimations[0] as ValueAnimator).apply {
            // The counter slides in from outside the view, on the side given by the alignment
            setFloatValues(
                if (view.topAligned) {
                    // When top-aligned, the start is the view height minus the text height, for
                    // example 100 - 20 = 80, and the end is 0.
                    view.height.toFloat() - component.textPaintWithMinutes.textBounds.height()
                } else {
                    -view.height.toFloat()
                },
                0F
            )
            // This listener only requests a redraw and stores no value itself.
            addUpdateListener { view.invalidate() }
        }
        @Suppress("MagicNumber")
        (animator.childAnimations[1] as ValueAnimator).apply {
            addUpdateListener {
                // Both paints get the same Int alpha, so either text form fades in the same way.
                component.textPaintWithMinutes.alpha = it.animatedValue as Int
                component.textPaintWithoutMinutes.alpha = it.animatedValue as Int
                view.invalidate()
            }
        }

        return animator
    }

}
