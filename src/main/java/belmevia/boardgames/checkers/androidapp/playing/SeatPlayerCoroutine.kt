package belmevia.boardgames.checkers.androidapp.playing

import androidx.lifecycle.viewModelScope
import app.game.board.Side
import kotlinx.coroutines.launch
import app.board.GameException

/**
 * CoRo: Seat the player on [side] and, unless seating throws, launch the side selection coroutine
 * with the result of the seating call
 */
internal suspend fun ViewModel.seatPlayer(side: Side) {
    try {
        val success = playerDelegate.sitDown(side)
        // Side selection runs in viewModelScope, so it outlives this call and gets both true and
        // false results.
        viewModelScope.launch { sideSelectionCoroutine(success, side) }
    } catch (client: GameException) {
        // Seating failed; ignored
    }
}
