/*
 * Adds a game-log entry for a move that has just been animated. It waits first, then collects the
 * moving side's origin, player name and avatar from the view model. It formats the move in the
 * current square-numbering mode and appends an entry built from these parts.
 */
package belmevia.boardgames.checkers.androidapp.playing

import android.graphics.drawable.Drawable
import ai.MessageSource
import evaluation.Evaluated
import evaluation.MoveAnimating
import kotlin.time.Duration.Companion.milliseconds
import kotlinx.coroutines.delay
import belmevia.boardgames.checkers.androidapp.R
import belmevia.boardgames.checkers.androidapp.gamelog.Entry
import belmevia.boardgames.checkers.androidapp.gamelog.MoveContext
import belmevia.boardgames.checkers.model.Move
import app.hilt.preferences.InputMode

class LogMoveEntryJob(private val model: ViewModel, private val event: Evaluated) {
    suspend fun run() {
        // The entry is logged 800 ms after the job starts.
        delay(800.milliseconds)
        // The event must be a MoveAnimating, or the cast throws.
        val side = (event as MoveAnimating).performingSide
        val moveOrigin = with(model) { getGameLogEntryOrigin(side) }
        val moveOriginGroupName =
            with(model) { getPlayerName(game.participationEvents.value.getMessage(), side) }
        // The avatars map must already be set, or the non-null assertion throws.
        val avatars = model.actorsAvatars.value!!
        val actorOfThisSide = model.game.participationEvents.value.getMessage().players[side]
        // The avatar is found by matching player id. It stays null when the side has no player or
        // no avatar matches.
        val avatar: Drawable? =
            avatars.entries.firstOrNull { it.key.id == actorOfThisSide?.id }?.value
        val move = event.move as Move

        // Both formats use "x" for a capture and "-" for a plain move.
        val moveText = when (model.squaresNumberingMode) {
            InputMode.Alphanumeric -> {
                model.squareName(move.sourceSquare) +
                        (if (move.captureSquare != null) "x" else "-") +
                        model.squareName(move.targetSquare)
            }
            // Square indices start at 0, so 1 is added to each. For example, source 8 to target 12
            // with no capture reads "9-13". With a capture it reads "9x13".
            InputMode.Numeric -> {
                "${move.sourceSquare + 1}" +
                        (if (move.captureSquare != null) "x" else "-") +
                        "${move.targetSquare + 1}"
            }
        }
        val moveGroupName = MoveContext(moveOriginGroupName, avatar, moveText)
        model.addLogEntry(
            Entry(
                messageResource = R.string.playing_game_log_move_event,
                origin = moveOrigin,
                context = moveGroupName
            )
        )
    }
}
