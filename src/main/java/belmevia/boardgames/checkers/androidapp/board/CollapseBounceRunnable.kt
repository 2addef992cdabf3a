package belmevia.boardgames.checkers.androidapp.board

internal class CollapseBounceRunnable(private val component: BackgroundTabComponent)
    : Runnable {

    /**
     * Scheduled as a Runnable so the bounce can wait in a view's message queue.
     */
    override fun run() {
        component.bounceAnimator.start()
    }
}
