/*
 * Builds the animator that moves the active player indicator in: each call inflates a fresh
 * ValueAnimator, picking the timer or no-timer resource from view.showRemainingDuration, and
 * passes each frame's value to component.offset.
 */
package belmevia.boardgames.checkers.androidapp.board

import android.animation.AnimatorInflater
import android.animation.ValueAnimator
import android.content.Context
import belmevia.boardgames.checkers.androidapp.R

internal class ActivePlayerIndicatorActivationAnimator(
    private val context: Context,
    private val view: SidePickerView,
    private val component: ActivePlayerIndicatorComponent,
) : () -> ValueAnimator {

    override fun invoke() =
        (AnimatorInflater.loadAnimator(
            context,
            if (view.showRemainingDuration)
                R.animator.playing_side_picker_with_timer_side_activation
            else
                R.animator.playing_side_picker_without_timer_side_activation,
        ) as ValueAnimator).apply {
            // The cast assumes the animator resource animates a Float value; any other value type
            // fails here at runtime.
            addUpdateListener { component.offset(it.animatedValue as Float) }
        }
}
