/*
 * Applies one animator frame to a target chosen by a kind code. Kinds 0, 1 and 2 pass the frame to
 * LockedSquaresAnimator, SquaresNumbersFadeAnimator and HintTextFadeInAnimator. Kind 3 copies the
 * Int value into a paint's alpha and repaints a board view, and any other kind does the same for a
 * side picker. Target and view must match the casts of their kind, or onAnimationUpdate throws
 * ClassCastException.
 */
package belmevia.boardgames.checkers.androidapp.board

import android.animation.ValueAnimator
import android.graphics.Paint
import android.view.View

class ViewAnimatorUpdateListener(private val target: Any, private val view: View, private val kind: Int)
    : ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(animation: ValueAnimator) {
        when (kind) {
            0 -> LockedSquaresAnimator.onFadingInUpdate(target as LockedSquaresComponent, view as BoardView, animation)
            1 -> SquaresNumbersFadeAnimator.onFadeUpdate(target as SquaresNumbersComponent, view as BoardView, animation)
            2 -> HintTextFadeInAnimator.updateTextAlpha(target as HintTextComponent, view as SidePickerView, animation)
            3 -> {
                val paint = target as Paint
                val boardView = view as BoardView
                paint.alpha = animation.animatedValue as Int
                boardView.invalidate()
            }
            else -> {
                val textPaint = target as Paint
                val sidePicker = view as SidePickerView
                textPaint.alpha = animation.animatedValue as Int
                sidePicker.invalidate()
            }
        }
    }
}
