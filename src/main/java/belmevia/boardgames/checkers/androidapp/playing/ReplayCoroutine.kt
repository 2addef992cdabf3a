package belmevia.boardgames.checkers.androidapp.playing

import app.board.GameException

/**
 * Only GameException is swallowed; other exceptions reach the caller.
 */
suspend fun replayCoroutine(model: ViewModel) {
	try {
		model.playerDelegate.replay()
	} catch (exception: GameException) {
		// A failed replay is ignored.
	}
}
