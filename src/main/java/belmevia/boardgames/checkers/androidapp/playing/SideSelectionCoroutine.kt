package belmevia.boardgames.checkers.androidapp.playing

import app.game.board.Side
import belmevia.boardgames.checkers.androidapp.R

/**
 * Handles the result of taking a side: reports an already taken side, otherwise flags success and
 * rotates the board, with a message, when the taken side is not the one facing the point of view.
 */
suspend fun ViewModel.sideSelectionCoroutine(available: Boolean, side: Side) {
    if (!available) {
        movesLive.value = R.string.playing_side_already_taken
        return
    }
    drawPromptShown.value = true
    // With any other pointOfView value the board is never rotated.
    val shouldRotateBoard = (pointOfView == 3 && bottomSide.value != side) ||
        (pointOfView == 2 && topSide.value != side)

    if (shouldRotateBoard) {
        // Requires boardRotated to already hold a value. Flipping it rather than setting it keeps
        // the rotation relative to the current orientation.
        boardRotated.value = !boardRotated.value!!
        movesLive.value = R.string.playing_board_auto_rotation_message
    }
}
