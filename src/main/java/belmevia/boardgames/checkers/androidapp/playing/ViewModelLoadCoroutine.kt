package belmevia.boardgames.checkers.androidapp.playing

import kotlinx.coroutines.withContext

/**
 * Runs surrenderJob on the view model's dispatcher and suspends the caller until it returns.
 */
suspend fun ViewModel.load() = withContext(dispatcher) {
    surrenderJob()
}
