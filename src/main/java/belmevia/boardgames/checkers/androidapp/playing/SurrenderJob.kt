/*
 * Surrenders through the player delegate in the caller's context, ignoring game errors.
 */
package belmevia.boardgames.checkers.androidapp.playing

import app.board.GameException

suspend fun ViewModel.surrenderJob() {
    try {
        playerDelegate.surrender()
    } catch (err: GameException) {
        // Game errors are ignored.
    }
}
