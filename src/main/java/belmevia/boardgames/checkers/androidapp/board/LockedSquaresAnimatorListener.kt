/*
 * When a lock fade-in ends, the fading locks become static ones, are painted into the static
 * canvas, and the view is redrawn.
 */
package belmevia.boardgames.checkers.androidapp.board

import android.animation.Animator

class LockedSquaresAnimatorListener(private val component: LockedSquaresComponent,
                                    private val view: BoardView) : Animator.AnimatorListener {

    override fun onAnimationRepeat(animator: Animator) {
    }

    override fun onAnimationEnd(animator: Animator) {
        component.staticLocksBounds += component.fadingInLocksBounds
        component.fadingInLocksBounds.clear()

        // The shared drawable is re-bounded for each rectangle, so every static lock, old and new,
        // is painted again.
        component.staticLocksBounds.forEach { bounds ->
            component.drawable.bounds = bounds
            component.drawable.draw(component.staticCanvas)
        }

        view.invalidate()
    }

    override fun onAnimationCancel(animator: Animator) {
    }

    override fun onAnimationStart(animator: Animator) {
    }
}
