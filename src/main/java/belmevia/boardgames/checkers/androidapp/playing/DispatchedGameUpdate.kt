package belmevia.boardgames.checkers.androidapp.playing

import kotlinx.coroutines.withContext
import messages.GameRequest

/**
 * Runs the game session work for [gameContext] on the view model's dispatcher.
 */
suspend inline fun ViewModel.dispatchedGameUpdate(
    gameContext: GameRequest
) {
    // The caller suspends until gameSessionWork finishes on dispatcher.
    withContext(dispatcher) { GameSessionWork(this@dispatchedGameUpdate, gameContext)() }
}
