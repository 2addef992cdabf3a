package belmevia.boardgames.checkers.androidapp.playing

import kotlinx.coroutines.withContext
import messages.GameRequest

private suspend fun ViewModel.performAction(
    target: GameRequest
) = withContext(dispatcher) {
    // Here this is the withContext coroutine scope, not the view model, so the request receives
    // that scope.
    target.applyRejectMoveLogic(this)
}
