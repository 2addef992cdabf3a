package belmevia.boardgames.checkers.androidapp.playing

import kotlinx.coroutines.withContext

/**
 * Runs startSurrenderJob on the view model's dispatcher and suspends the caller until it returns.
 */
private suspend fun ViewModel.load() = withContext(dispatcher) {
    startSurrenderJob()
}
