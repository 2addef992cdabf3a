/*
 * Room entity that maps one finished round to a row of round_results, which the Repository
 * inserts, filters, orders and counts; Side and Instant values pass through the listed converters.
 */
package belmevia.boardgames.checkers.androidapp.statistics

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import androidx.room.TypeConverters

import app.game.board.Side

import errors.TerminationReason

import belmevia.boardgames.checkers.androidapp.GameMode
import belmevia.boardgames.checkers.androidapp.utils.InstantConverter
import belmevia.boardgames.checkers.androidapp.utils.SideConverter

import kotlinx.datetime.Instant

/**
 * Because autoGenerate is set, Room assigns a fresh key on insert when id is 0. additionalTag
 * defaults to null, and a null tag or a null side never meets the queries' tag or win conditions.
 */
@Entity(tableName = "round_results")
@TypeConverters(value = [SideConverter::class, InstantConverter::class])
data class RoundResult(
    @PrimaryKey(autoGenerate = true) @ColumnInfo val id: Long,
    @ColumnInfo(name = "end_date", index = true) val endDate: Instant,
    @ColumnInfo(name = "application_version", index = true) val applicationVersion: String,
    @ColumnInfo(name = "game_type", index = true) val gameType: String,
    @ColumnInfo(name = "game_mode", index = true) val gameMode: GameMode,
    @ColumnInfo(name = "end_reason") val endReason: TerminationReason,
    @ColumnInfo(name = "winning_side") val winningSide: Side?,
    @ColumnInfo(name = "represented_exclusive_side") val representedExclusiveSide: Side?,
    @ColumnInfo(name = "additional_tag") val additionalTag: String? = null
)
