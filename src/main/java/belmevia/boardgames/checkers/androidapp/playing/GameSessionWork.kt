/*
 * Passes a game request to the player delegate. If the delegate refuses it, a message id is shown
 * through movesLive. A GameException from the delegate is ignored.
 */
package belmevia.boardgames.checkers.androidapp.playing

import app.board.GameException
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import belmevia.boardgames.checkers.androidapp.R
import messages.GameRequest

class GameSessionWork(
    private val viewModel: ViewModel, private val request: GameRequest
) {
    suspend operator fun invoke() {
        try {
            if (!viewModel.playerDelegate.accept(request)) {
                // LiveData value must be set on the main thread, so it goes through viewModelScope
                // rather than the caller's context.
                viewModel.viewModelScope.launch {
                    viewModel.movesLive.value = R.string.playing_unacceptable_proposition
                }
            }
        } catch (gameException: GameException) {
            // Nothing to do
        }
    }
}
