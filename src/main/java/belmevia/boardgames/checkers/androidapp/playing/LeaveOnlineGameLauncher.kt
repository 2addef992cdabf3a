/*
 * Deletes an online game on the IO dispatcher, then counts a leave-while-waiting event; failures
 * are only logged.
 */
package belmevia.boardgames.checkers.androidapp.playing

import android.util.Log
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import belmevia.boardgames.checkers.androidapp.R

/**
 * Leaves online game, deleting it from persistence.
 */
suspend fun GameFragment.leaveOnlineGameLauncher(gameId: String) {
    withContext(Dispatchers.IO) {
        try {
            // If deletion throws, the event is not counted.
            gamesDispatcher.deleteGame(gameId)
            events.incrementEvent(requireActivity(), R.string.technical_online_game_leave_while_waiting_id)
        } catch (e: Exception) {
            // The caller is never told about a failure.
            Log.w(GameFragment::class.simpleName, "Could not delete online game")
        }
    }
}
