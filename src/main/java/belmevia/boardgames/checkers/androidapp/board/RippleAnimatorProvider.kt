/*
 * Each call inflates a new ValueAnimator from the squares ripple resource and attaches a listener.
 * When the animation ends, the listener clears the highlights component's ripple path, so no stale
 * ripple stays in the path once the animation has run.
 */
package belmevia.boardgames.checkers.androidapp.board

import android.animation.Animator
import android.animation.AnimatorInflater
import android.animation.ValueAnimator
import android.content.Context

import belmevia.boardgames.checkers.androidapp.R

internal class RippleAnimatorProvider(
    private val context: Context,
    private val highlights: SquaresHighlightsComponent
) : () -> ValueAnimator {

    override fun invoke() =
        (AnimatorInflater.loadAnimator(
            context,
            R.animator.playing_squares_ripple
        ) as ValueAnimator)
            .apply {
                addListener(object : Animator.AnimatorListener {
                    override fun onAnimationEnd(animation: Animator) {
                        // Animator.cancel() also calls onAnimationEnd, so a cancelled ripple
                        // clears the path as well.
                        highlights.ripplePath.reset()
                    }

                    override fun onAnimationRepeat(animation: Animator) {}
                    override fun onAnimationCancel(animation: Animator) {}
                    override fun onAnimationStart(animation: Animator) {}
                })
            }
}
