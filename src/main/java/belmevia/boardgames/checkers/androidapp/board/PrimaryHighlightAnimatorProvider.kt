/*
 * Each call inflates a new ValueAnimator from the squares ripple animator resource, so every
 * caller gets its own instance to set up and start.
 */
package belmevia.boardgames.checkers.androidapp.board

import android.animation.AnimatorInflater
import android.animation.ValueAnimator
import android.content.Context

import belmevia.boardgames.checkers.androidapp.R

internal class PrimaryHighlightAnimatorProvider(
    private val context: Context
) : () -> ValueAnimator {

    override fun invoke() =
        AnimatorInflater.loadAnimator(
            context,
            R.animator.playing_squares_ripple
        ) as ValueAnimator
}
