/*
 * Wraps the start of the component's bounce animator as a Runnable, so it can be posted or delayed
 * on a view.
 */
package belmevia.boardgames.checkers.androidapp.board

import belmevia.boardgames.checkers.androidapp.board.SidePickerView.BackgroundTabComponent

internal class CollapseBounceRunnable(private val component: BackgroundTabComponent)
    : Runnable {

    override fun run() {
        component.bounceAnimator.start()
    }
}
