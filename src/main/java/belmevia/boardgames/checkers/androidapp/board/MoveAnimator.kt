/*
 * Loads the side picker scroll animator from resources. Each frame passes its Int animated value
 * to the component's updateOffset, so the animator sets the tab offset directly.
 */
package belmevia.boardgames.checkers.androidapp.board

import belmevia.boardgames.checkers.androidapp.board.SidePickerView.BackgroundTabComponent
import android.animation.AnimatorInflater
import android.animation.ValueAnimator
import android.content.Context
import belmevia.boardgames.checkers.androidapp.R

internal class MoveAnimator(private val context: Context,
                            private val component: BackgroundTabComponent) : () -> ValueAnimator {

    companion object {

        private fun moveUpdate(component: BackgroundTabComponent, animatedValue: ValueAnimator) {
            with (component) {
                // Needs an Int-valued animator, unlike BounceAnimator, which casts its values to
                // Float; a different value type throws ClassCastException.
                updateOffset(animatedValue.animatedValue as Int)
            }
        }
    }

    override fun invoke() = (AnimatorInflater.loadAnimator(context, R.animator.
            playing_side_picker_scroll) as ValueAnimator).apply {
        addUpdateListener { moveUpdate(component, it) }
    }
}
