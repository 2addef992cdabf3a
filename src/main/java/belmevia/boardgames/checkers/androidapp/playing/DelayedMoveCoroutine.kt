/*
 * Waits the shared auto-move delay, then plays the scheduled move on the model's dispatcher
 * through LockedMoveCoroutine.
 */
package belmevia.boardgames.checkers.androidapp.playing

import evaluation.Evaluated
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext

class DelayedMoveCoroutine(private val model: ViewModel, private val position: Evaluated) {
    suspend fun execute() {
        delay(ViewModel.autoMoveDelay)
        withContext(model.dispatcher) {
            LockedMoveCoroutine(model, position).execute()
        }
    }
}
