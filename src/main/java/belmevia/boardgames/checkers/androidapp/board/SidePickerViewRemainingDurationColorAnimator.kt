/*
 * Each call of this function object builds a new color-change ValueAnimator from a resource. On
 * every frame it applies the animated color to both remaining-duration text paints and tints the
 * timer drawable, then invalidates the view.
 */
package belmevia.boardgames.checkers.androidapp.board

import android.animation.AnimatorInflater
import android.animation.ValueAnimator
import android.content.Context
import belmevia.boardgames.checkers.androidapp.R

class SidePickerViewRemainingDurationColorAnimator(
    private val context: Context,
    private val component: RemainingDurationComponent,
    private val view: SidePickerView
) : () -> ValueAnimator {
    override fun invoke(): ValueAnimator {
        return (AnimatorInflater.loadAnimator(context, R.animator.playing_side_picker_remaining_duration_color_change) as ValueAnimator).apply {
            // The animated value must be an Int color.
            addUpdateListener {
                component.textPaintWithMinutes.color = it.animatedValue as Int
                component.textPaintWithoutMinutes.color = it.animatedValue as Int
                component.timerDrawable.setTint(it.animatedValue as Int)
                view.invalidate()
            }
        }
    }
}
