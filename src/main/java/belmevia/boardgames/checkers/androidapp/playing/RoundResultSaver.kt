/*
 * Inserts one RoundResult for a finished round into the view model's repository. The row records
 * the current time, app version, game type, mode, end reason, first winning side and local side.
 */
package belmevia.boardgames.checkers.androidapp.playing

import evaluation.RoundEnded
import kotlin.NoWhenBranchMatchedException
import kotlinx.datetime.Clock
import belmevia.boardgames.checkers.androidapp.CreateFriendsGameContext
import belmevia.boardgames.checkers.androidapp.GameMode
import belmevia.boardgames.checkers.androidapp.JoinExistingGameContext
import belmevia.boardgames.checkers.androidapp.statistics.RoundResult

class RoundResultSaver(private val model: ViewModel, private val state: RoundEnded) {
    suspend operator fun invoke() {
        // Nothing is saved while the model is exiting.
        if (model.exiting) return
        // Only the first winner is stored; a draw has none and stores null.
        val bc = RoundResult(
            0L,
            Clock.System.now(),
            model.applicationVersion,
            model.game.type,
            model.gameMode,
            state.reason,
            state.winningSides.firstOrNull(),
            model.getLocalSide(),
            when (model.gameMode) {
                // skill level by ordinal: beginner, intermediate, expert
                GameMode.Ai -> when (model.skillLevel.ordinal) {
                    // The first letter is X when aiAvailable is true and S otherwise, and the
                    // second letter follows the level (B, I, E). For example, expert with AI
                    // available gives XE.
                    0 -> if (model.aiAvailable) "XB" else "SB"
                    1 -> if (model.aiAvailable) "XI" else "SI"
                    2 -> if (model.aiAvailable) "XE" else "SE"
                    else -> throw NoWhenBranchMatchedException()
                }
                // Friend-game contexts give PR, and any other context, null included, gives PU.
                // All other modes store null.
                GameMode.Remote -> when (model.remoteContext) {
                    is CreateFriendsGameContext, is JoinExistingGameContext -> "PR"
                    else -> "PU"
                }
                else -> null
            },
        )

        model.roundResultsRepository.insert(bc)
    }
}
