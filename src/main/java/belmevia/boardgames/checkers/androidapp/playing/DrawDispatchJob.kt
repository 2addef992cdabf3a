/*
 * Asks the player delegate to draw on the view model's dispatcher; game errors are swallowed,
 * while any other exception propagates to the caller.
 */
package belmevia.boardgames.checkers.androidapp.playing

import kotlinx.coroutines.withContext
import app.board.GameException

suspend fun ViewModel.drawDispatchJob() {
    withContext(dispatcher) {
        try {
            playerDelegate.draw()
        } catch (err: GameException) {
            // Game errors are ignored.
        }
    }
}
