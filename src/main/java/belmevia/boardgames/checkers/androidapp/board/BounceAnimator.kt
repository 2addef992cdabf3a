/*
 * Creates the hint bounce animator from an XML animator resource. Each frame sets the tab offset
 * to hintScrollDistance times the animated value, signed by alignment. Starting the animation
 * marks bounceAnimationShown on the component.
 */
package belmevia.boardgames.checkers.androidapp.board

import belmevia.boardgames.checkers.androidapp.board.SidePickerView.BackgroundTabComponent
import android.animation.Animator
import android.animation.AnimatorInflater
import android.animation.ValueAnimator
import android.content.Context
import belmevia.boardgames.checkers.androidapp.R

internal class BounceAnimator(private val context: Context,
                              private val component: BackgroundTabComponent,
                              private val view: SidePickerView) : () -> ValueAnimator {

    companion object {

        private fun bounceUpdate(component: BackgroundTabComponent, view: SidePickerView,
                                 valueAnimator: ValueAnimator) {
            // Top-aligned tabs move by a positive offset and the rest by a negative one; e.g.
            // distance 50 and value 0.5 give 25 or -25.
            val direction = if (view.topAligned) {
                1
            } else {
                -1
            }

            with (component) {
                // toInt() truncates toward zero, so 24.8 becomes 24 and -24.8 becomes -24.
                updateOffset((hintScrollDistance * (valueAnimator.animatedValue as Float)
                        * direction).toInt())
            }
        }
    }

    override fun invoke() = (AnimatorInflater.loadAnimator(context, R.animator.
            playing_side_picker_hint_bounce) as ValueAnimator).apply {
        addUpdateListener { bounceUpdate(component, view, it) }
        addListener(object: Animator.AnimatorListener {

            override fun onAnimationCancel(animator: Animator) = Unit

            override fun onAnimationEnd(animator: Animator) = Unit

            override fun onAnimationRepeat(animator: Animator) = Unit

            override fun onAnimationStart(animator: Animator) {
                // Set when the animation starts, not when it ends, so a cancelled bounce still
                // counts as shown.
                component.bounceAnimationShown = true
            }
        })
    }
}
