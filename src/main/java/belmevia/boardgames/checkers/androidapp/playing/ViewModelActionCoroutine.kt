/*
 * Runs rejectMoveJob on the view model's dispatcher and suspends until it returns.
 */
package belmevia.boardgames.checkers.androidapp.playing

import kotlinx.coroutines.withContext
import messages.GameRequest

private suspend fun ViewModel.performAction(
    target: GameRequest
) = withContext(dispatcher) {
    rejectMoveJob(target)
}
