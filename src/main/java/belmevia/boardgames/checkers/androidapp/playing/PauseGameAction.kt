/*
 * Marks the view model closed under closeMutex, then leaves the game on the view model's
 * dispatcher, ignoring any GameException.
 */
package belmevia.boardgames.checkers.androidapp.playing

import app.board.GameException
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext

internal class PauseGameAction(private val viewModel: ViewModel) {
    suspend operator fun invoke() {
        viewModel.closeMutex.withLock {
            viewModel.closed = true
        }
        // The lock is released before leave runs, so other holders aren't blocked by it.
        withContext(viewModel.dispatcher) {
            try {
                viewModel.playerDelegate.leave()
            } catch (gameException: GameException) {
                // Nothing to do
            }
        }
    }
}
