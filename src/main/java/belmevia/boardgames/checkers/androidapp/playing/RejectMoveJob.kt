/*
 * Rejects the given request through the player delegate in the caller's own context, not the view
 * model dispatcher, discarding game errors.
 */
package belmevia.boardgames.checkers.androidapp.playing

import messages.GameRequest
import app.board.GameException

suspend fun ViewModel.rejectMoveJob(request: GameRequest) {
    try {
        playerDelegate.reject(request)
    } catch (err: GameException) {
        // Game errors are ignored.
    }
}
