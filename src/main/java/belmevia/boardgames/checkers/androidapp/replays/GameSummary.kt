/*
 * One replay-list entry: a parsed game and its type, the end date both parsed and raw, the source
 * file and Uri, an index, and whether its result is shown.
 */
package belmevia.boardgames.checkers.androidapp.replays

import android.net.Uri
import java.io.File
import kotlinx.datetime.Instant
import belmevia.boardgames.checkers.model.GameType
import pgn.Game

data class GameSummary(
    val endDate: Instant?,
    val rawEndDate: String?,
    val gameType: GameType,
    val game: Game,
    val file: File?,
    val uri: Uri,
    val resultShown: Boolean,
    val index: Int = 0,
    val preciseDateTime: Boolean = true
)
