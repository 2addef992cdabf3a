/*
 * Immutable record of one finished game: when it ended, its type, why it ended and how it turned
 * out.
 */
package belmevia.boardgames.checkers.androidapp.profile

import errors.TerminationReason
import kotlinx.datetime.Instant
import belmevia.boardgames.checkers.androidapp.playing.RoundEndOutcome
import belmevia.boardgames.checkers.model.GameType

data class GameSummary(
    val endDate: Instant,
    val gameType: GameType,
    val endReason: TerminationReason,
    val roundEndOutcome: RoundEndOutcome
)
