package belmevia.boardgames.checkers.androidapp.replays

import android.net.Uri
import java.io.File
import kotlinx.datetime.Instant
import belmevia.boardgames.checkers.model.GameType
import pgn.Game2

/**
 * Rows are identified by uri plus index, so index must differ between games read from the same
 * uri.
 */
data class GameSummary(
    val endDate: Instant?,
    val rawEndDate: String?,
    val gameType: GameType,
    val game: Game2,
    val file: File?,
    val uri: Uri,
    val resultShown: Boolean,
    val index: Int = 0,
    val preciseDateTime: Boolean = true
)
