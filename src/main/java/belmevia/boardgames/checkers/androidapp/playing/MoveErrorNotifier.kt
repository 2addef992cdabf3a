package belmevia.boardgames.checkers.androidapp.playing

import belmevia.boardgames.checkers.androidapp.R

/**
 * Publishes the move error message and then runs [onComplete].
 */
suspend inline fun ViewModel.moveErrorNotifier(
    onComplete: () -> Unit
) {
    movesLive.value = R.string.playing_move_error

    // onComplete runs only after the error message has been published.
    onComplete()
}
