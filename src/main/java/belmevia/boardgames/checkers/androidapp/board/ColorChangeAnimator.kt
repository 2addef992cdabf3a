/*
 * Loads the background colour-change animator from resources. On every frame it copies the Int
 * animated value into the tab paint's colour. It then invalidates the view so the next draw uses
 * the new colour.
 */
package belmevia.boardgames.checkers.androidapp.board

import belmevia.boardgames.checkers.androidapp.board.SidePickerView.BackgroundTabComponent
import android.animation.AnimatorInflater
import android.animation.ValueAnimator
import android.content.Context
import belmevia.boardgames.checkers.androidapp.R

internal class ColorChangeAnimator(private val context: Context,
                                   private val component: BackgroundTabComponent,
                                   private val view: SidePickerView) : () -> ValueAnimator {

    override fun invoke() = (AnimatorInflater.loadAnimator(context, R.animator.
            playing_side_picker_background_color_change) as ValueAnimator).apply {
        addUpdateListener { updateColor(component, view, it) }
    }

    companion object {

        private fun updateColor(component: BackgroundTabComponent, view: SidePickerView,
                                valueAnimator: ValueAnimator) {
            with (component) {
                // The cast needs an Int-valued animator; a float-valued resource would throw
                // ClassCastException here.
                paint.color = valueAnimator.animatedValue as Int
            }

            with (view) {
                invalidate()
            }
        }
    }
}
