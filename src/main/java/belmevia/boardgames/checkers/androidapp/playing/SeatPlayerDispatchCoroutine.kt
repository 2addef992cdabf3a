package belmevia.boardgames.checkers.androidapp.playing

import app.game.board.Side
import kotlinx.coroutines.withContext

/**
 * CoRo: Seat the player on [side], switching to the view model's dispatcher
 */
suspend fun ViewModel.seatPlayerDispatch(side: Side) {
    // Only seatPlayer's body runs on dispatcher; the launched side selection uses viewModelScope's
    // context.
    withContext(dispatcher) { seatPlayer(side) }
}
