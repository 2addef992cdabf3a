/*
 * Groups codec functions, buffer and queue sizes and timeouts into one immutable value, where
 * boardsDeserializer, sidesCollectionsDeserializer and readBufferSize have no defaults and must be
 * passed.
 */
package app.board

import vallanex.MoveReader
import vallanex.MoveWriter
import vallanex.SpecificsReader
import app.game.board.Side
import app.game.board.SquareGrid
import belmevia.boardgames.checkers.model.Move
import belmevia.boardgames.checkers.model.Specifics
import java.nio.ByteBuffer
import kotlin.time.Duration
import kotlin.time.DurationUnit
import kotlin.time.toDuration

/**
 * As a data class it supports copy for changing single fields; defaults give write, response and
 * ping timeouts of 5, 10 and 20 seconds and replay and queue sizes of 10.
 */
data class GameNetworkingSettings(
    val movesDeserializer: (ByteBuffer) -> Move = MoveReader,
    val movesSerializer: (Move, ByteBuffer) -> Unit = MoveWriter,
    val boardsDeserializer: (ByteBuffer) -> SquareGrid,
    val specificsDeserializer: (ByteBuffer) -> Specifics = SpecificsReader,
    val sidesCollectionsDeserializer: (ByteBuffer) -> List<Side>,
    val incomingResponsesReplay: Int = 10,
    val incomingResponsesQueueSize: Int = 10,
    val readBufferSize: Int,
    val writeBufferSize: Int = 10,
    val writeTimeout: Duration = 5_000.toDuration(DurationUnit.MILLISECONDS),
    val responseTimeout: Duration = 10_000.toDuration(DurationUnit.MILLISECONDS),
    val pingTimeout: Duration = 20_000.toDuration(DurationUnit.MILLISECONDS)
)
