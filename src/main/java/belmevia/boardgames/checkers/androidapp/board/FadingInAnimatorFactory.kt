/*
 * Builds the value animator that fades in newly locked squares for a LockedSquaresComponent,
 * inflating a fresh one from an animator resource on each call. Each update redraws every
 * fading-in lock, scaled by the animated value, onto the component's fading-in bitmap and
 * invalidates the view. On end, the locks are drawn at full bounds onto the static bitmap so they
 * stay visible once that bitmap alone is drawn.
 */
package belmevia.boardgames.checkers.androidapp.board

import android.animation.AnimatorInflater
import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Color.TRANSPARENT
import androidx.core.animation.doOnEnd
import belmevia.boardgames.checkers.androidapp.R
import belmevia.boardgames.checkers.androidapp.scale

internal class FadingInAnimatorFactory(
    private val context: Context,
    private val component: LockedSquaresComponent,
    private val highlighter: BoardView
) : () -> ValueAnimator {

    override fun invoke() = AnimatorInflater.loadAnimator(context, R.animator.playing_locked_square_fade_in)
        .let { it as ValueAnimator }
        .apply {
            addUpdateListener(::onFadingInUpdate)
            doOnEnd {
                // Faded-in locks are kept on the static bitmap.
                for (bounds in component.fadingInLocksBounds) {
                    component.drawable.bounds = bounds
                    component.drawable.draw(component.staticCanvas)
                }

                highlighter.invalidate()
            }
        }

    private fun onFadingInUpdate(valueAnimator: ValueAnimator) = with(component) {
        // Cleared every frame so locks drawn at the previous scale do not show beneath the new
        // ones.
        fadingInBitmap.eraseColor(TRANSPARENT)

        val animatedValue = valueAnimator.animatedValue as Float
        fadingInLocksBounds.forEach {
            scalingRect.set(it)
            scalingRect.scale(animatedValue)

            drawable.bounds = scalingRect
            drawable.draw(fadingInCanvas)
        }

        highlighter.invalidate()
    }
}
