/*
 * Routes animator frames for a side picker by a kind code: kind 0 passes the frame to
 * CounterFadeInAnimator.invalidateView, and any other kind only invalidates the view.
 */
package belmevia.boardgames.checkers.androidapp.board

import android.animation.ValueAnimator

class SidePickerAnimatorUpdateListener(
        private val sidePicker: SidePickerView,
        private val kind: Int
) : ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(animation: ValueAnimator) {
        when (kind) {
            0 -> CounterFadeInAnimator.invalidateView(sidePicker, animation)
            else -> sidePicker.invalidate()
        }
    }
}
