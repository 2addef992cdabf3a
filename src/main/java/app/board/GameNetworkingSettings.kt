package app.board

import vallanex.MoveReader
import vallanex.MoveWriter
import vallanex.SpecificsReader
import java.nio.ByteBuffer
import kotlin.time.Duration
import kotlin.time.DurationUnit
import kotlin.time.toDuration

/**
 * boardsDeserializer, sidesCollectionsDeserializer and readBufferSize have no defaults. The write,
 * response and ping timeouts default to 5, 10 and 20 seconds.
 */
data class GameNetworkingSettings(
    val movesDeserializer: (ByteBuffer) -> Map<Int, List<Move>> = MoveReader,
    val movesSerializer: (ByteBuffer, List<Move>) -> Unit = MoveWriter,
    val boardsDeserializer: (ByteBuffer) -> Map<Int, Board<*>>,
    val specificsDeserializer: (ByteBuffer) -> Map<Int, Specific> = SpecificsReader,
    val sidesCollectionsDeserializer: (ByteBuffer) -> List<Side>,
    val incomingResponsesReplay: Int = 10,
    val incomingResponsesQueueSize: Int = 10,
    val readBufferSize: Int,
    val writeBufferSize: Int = 10,
    val writeTimeout: Duration = 5_000.toDuration(DurationUnit.MILLISECONDS),
    val responseTimeout: Duration = 10_000.toDuration(DurationUnit.MILLISECONDS),
    val pingTimeout: Duration = 20_000.toDuration(DurationUnit.MILLISECONDS)
)
