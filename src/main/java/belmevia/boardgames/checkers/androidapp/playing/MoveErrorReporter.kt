package belmevia.boardgames.checkers.androidapp.playing

import belmevia.boardgames.checkers.androidapp.diagnostics.Error
import belmevia.boardgames.checkers.model.Move

/**
 * Reports a failed move together with the current game state.
 */
suspend inline fun ViewModel.moveErrorReporter(
    move: Move
) {
    // Exceptions from reporting are swallowed so they do not reach the caller.
    try {
        errorsReporter.reportAndForget(
            Error(
                "PLAY_MOVE",
                gameType,
                gameStates.value?.toString() ?: "-",
                move.toString()
            )
        )
    } catch (exception: Exception) {
        // Failures while reporting are ignored
    }
}
