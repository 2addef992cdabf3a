package belmevia.boardgames.checkers.androidapp.playing

import app.board.GameException
import kotlinx.coroutines.withContext

/**
 * Stands the player up, ignoring game errors, and then clears the related flags.
 */
suspend fun ViewModel.resetLoadingStateCoroutine() {
    // Only GameException is ignored. Any other exception propagates, and the two flags below stay
    // unchanged.
    withContext(dispatcher) {
        try {
            playerDelegate.standUp()
        } catch (ignore: GameException) {
        }
    }
    defeatLive.value = false
    drawPromptShown.value = false
}
