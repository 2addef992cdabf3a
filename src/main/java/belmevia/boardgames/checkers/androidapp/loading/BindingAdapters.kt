/*
 * Data-binding adapter that swaps a TextView's text with animation: the outgoing animator plays
 * first, and only when it ends is the new string resource set and the incoming animator started.
 */
package belmevia.boardgames.checkers.androidapp.loading

import android.animation.Animator
import android.animation.AnimatorInflater
import android.widget.TextView
import androidx.databinding.BindingAdapter
import belmevia.boardgames.checkers.androidapp.R

@BindingAdapter("kb_loading_animatedStatus")
fun updateAndAnimateStatusText(view: TextView, textResource: Int) {
    val inAnimator = AnimatorInflater.loadAnimator(view.context, R.animator.loading_label_second_phase)
    val outAnimator = AnimatorInflater.loadAnimator(view.context, R.animator.loading_label_first_phase)

    outAnimator.setTarget(view)
    outAnimator.start()
    outAnimator.addListener(object : Animator.AnimatorListener {
        override fun onAnimationStart(p0: Animator) {}

        // Also runs after a cancel, since Animator calls onAnimationEnd then too.
        override fun onAnimationEnd(p0: Animator) {
            view.setText(textResource)
            inAnimator.setTarget(view)
            inAnimator.start()
        }

        override fun onAnimationCancel(p0: Animator) {}

        override fun onAnimationRepeat(p0: Animator) {}
    })
}
