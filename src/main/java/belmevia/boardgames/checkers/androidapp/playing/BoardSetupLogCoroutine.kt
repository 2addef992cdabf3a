/*
 * Suspends for 600 ms and then appends one board-origin entry announcing the board setup, with an
 * empty context, to the view model's game log.
 */
package belmevia.boardgames.checkers.androidapp.playing

import kotlin.time.Duration.Companion.milliseconds
import kotlinx.coroutines.delay
import belmevia.boardgames.checkers.androidapp.R
import belmevia.boardgames.checkers.androidapp.gamelog.EmptyContext
import belmevia.boardgames.checkers.androidapp.gamelog.Entry
import belmevia.boardgames.checkers.androidapp.gamelog.EntryOrigin

/**
 * Adds the board setup entry to the game log after a short delay.
 */
suspend fun ViewModel.boardSetupLogCoroutine() {
    // The delay only suspends, so cancelling the caller during this window means no entry is
    // added.
    delay(600.milliseconds)
    Entry(
        messageResource = R.string.playing_game_log_board_setup_event,
        origin = EntryOrigin.Board,
        context = EmptyContext,
    ).also {
        addLogEntry(it)
    }
}
