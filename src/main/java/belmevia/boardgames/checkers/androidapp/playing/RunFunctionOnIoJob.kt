/*
 * Runs the view model's undoMove with the given function on the view model's dispatcher.
 */
package belmevia.boardgames.checkers.androidapp.playing

import kotlinx.coroutines.withContext

class RunFunctionOnIoJob(private val model: ViewModel, private val function: () -> Unit) {
    suspend fun run() {
        withContext(model.dispatcher) {
            model.undoMove(function)
        }
    }
}
