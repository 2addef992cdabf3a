/*
 * Reads and writes two binary files: a game resume file with a game type byte, a packed flags byte
 * and a list of move records, and an online reconnection file with strings and a port. Each
 * function opens an AsynchronousFileChannel on the IO dispatcher, does awaited async reads or
 * writes, and closes the channel through use. The writers fix the layout that the extract
 * functions parse at fixed offsets, so a change to one side must be mirrored in the other. The
 * private mappers turn sides and skill levels into the small integers packed into the flags byte.
 */
package belmevia.boardgames.checkers.androidapp.utils

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import belmevia.boardgames.checkers.model.GameType
import belmevia.boardgames.checkers.model.Move
import belmevia.boardgames.checkers.model.darks
import belmevia.boardgames.checkers.model.whites
import belmevia.boardgames.onlinegames.searchingmodel.Game
import belmevia.utils.nio.putString
import belmevia.utils.nio.readAsync
import belmevia.utils.nio.string
import belmevia.utils.nio.writeAsync
import ai.Accreditation
import ai.Difficulty
import app.lobby.Position
import app.game.board.Side
import java.io.File
import java.nio.ByteBuffer
import java.nio.channels.AsynchronousFileChannel
import java.nio.file.StandardOpenOption
import kotlin.time.DurationUnit
import kotlin.time.toDuration

suspend fun extractAiSideAndAdvancedFlagFromGameResumeFile(file: File): Pair<Side, Boolean> =
    withContext(Dispatchers.IO) {
        AsynchronousFileChannel.open(file.toPath(), StandardOpenOption.READ)
    }.use { channel ->
        ByteBuffer.allocate(1).let { buffer ->
            channel.readAsync(buffer, 1).await()

            buffer.rewind()

            // Bits 0–1 of the flags byte hold the stored side and bit 2 the flag, so 61 gives side
            // 1 (darks), an AI side of whites and a flag of true. A stored side of 0, written when
            // writeGameResumeFile got a null side, makes getSide throw.
            buffer.get().toInt()
        }.let {
            // The AI plays the side opposite to the stored one
            (if (getSide(it and 3) == darks) whites else darks) to ((it and 4) != 0)
        }
    }

suspend fun extractGameTypeAndSkillLevelFromGameResumeFile(file: File): Triple<GameType, Difficulty, Boolean> =
    withContext(Dispatchers.IO) {
        AsynchronousFileChannel.open(file.toPath(), StandardOpenOption.READ)
    }.use { channel ->
        ByteBuffer.allocate(2).let { buffer ->
            channel.readAsync(buffer, 0).await()

            buffer.rewind()

            // The byte's decimal text is matched against GameType.type, undoing the toByte() in
            // writeGameResumeFile.
            val serializedGameType: String = buffer.get().toString()
            // The skill level sits in the high nibble: 61 and 240 is 48, and 48 shr 4 is 3, which
            // is Expert.
            val serializedSkillLevelAndAiSide: Int = buffer.get().toInt()

            Triple(
                getGameType(serializedGameType),
                getSkillLevel((serializedSkillLevelAndAiSide and 240).shr(4)),
                (serializedSkillLevelAndAiSide and 4) != 0
            )
        }
    }

/**
 * Returns the first stored string, parsed from at most the first 512 bytes of the file.
 */
suspend fun extractOnlineGameRawGameType(file: File): String =
    withContext(Dispatchers.IO) {
        AsynchronousFileChannel.open(file.toPath(), StandardOpenOption.READ)
    }.use { channel ->
        ByteBuffer.allocate(512).let { buffer ->
            channel.readAsync(buffer, 0).await()

            buffer.rewind()
            buffer.string
        }
    }

suspend fun extractOnlineGameReconnectionData(file: File): Pair<Game, Accreditation> =
    withContext(Dispatchers.IO) {
        AsynchronousFileChannel
            .open(file.toPath(), StandardOpenOption.READ)
    }
        .use { channel ->
            ByteBuffer.allocate(512).let { buffer ->
                channel.readAsync(buffer, 0).await()

                buffer.rewind()
                buffer.string  // Skipping the raw game type
                // Fields come back in the order writeGameReconnectionFile wrote them: id, host,
                // port, actorId, actorKey.
                val gameId = buffer.string
                // Kotlin evaluates left to right, so the host is read before the port, the Game
                // before the Accreditation, and actorId before actorKey.
                buffer.string.let { it to buffer.int }.let { (hostingHost, hostingPort) ->
                    Game(gameId, hostingHost, hostingPort)
                } to Accreditation(buffer.string, buffer.string)
            }
        }

suspend fun extractPositionsFromGameResumeFile(file: File): List<Position> =
    withContext(Dispatchers.IO) {
        AsynchronousFileChannel.open(file.toPath(), StandardOpenOption.READ)
    }.use { channel ->
        ByteBuffer.allocate(1).let { buffer ->
            channel.readAsync(buffer, 1).await()

            buffer.rewind()

            (buffer.get().toInt() and 8) != 0
        }.let { hasCustomStartupSettings ->
            ByteBuffer.allocate(channel.size().toInt() - 2).let { buffer ->
                channel.readAsync(buffer, 2).await()
                // Records run from offset 2 to the end of the file and are 2, 3, 10 or 11 bytes
                // long, so the loop parses until no bytes remain.
                buffer.rewind()

                mutableListOf<Position>().apply {
                    while (buffer.hasRemaining()) {
                        // A set bit 7 on the source byte means a capture byte follows. Square 5
                        // with a capture is stored as byte -123, and -123 and 127 is 5 while -123
                        // and 128 is 128.
                        val serializedSourceSquare: Int = buffer.get().toInt()
                        // Bit 7 of the target byte holds the shortcut flag.
                        val serializedTargetSquare: Int = buffer.get().toInt()

                        // Durations are read darks first, then whites, in milliseconds. Without
                        // bit 3 both map entries are null.
                        add(
                            Position(
                                Move(
                                    serializedSourceSquare and 127,
                                    serializedTargetSquare and 127,
                                    if ((serializedSourceSquare and 128) != 0) buffer.get().toInt() else null,
                                    (serializedTargetSquare and 128) != 0
                                ),
                                mapOf(
                                    darks to if (hasCustomStartupSettings) buffer.int.toDuration(DurationUnit.MILLISECONDS) else null,
                                    whites to if (hasCustomStartupSettings) buffer.int.toDuration(DurationUnit.MILLISECONDS) else null
                                )
                            )
                        )
                    }
                }
            }
        }
    }

/**
 * Throws NoSuchElementException when no GameType has a matching type.
 */
private fun getGameType(serializedGameType: String): GameType = GameType.values().first { it.type == serializedGameType }

/**
 * Any side other than darks or whites becomes 0, which getSide rejects when read back.
 */
private fun getSerializableSide(side: Side): Int = when (side) {
    darks -> 1
    whites -> 2
    else -> 0
}

private fun getSerializableSkillLevel(skillLevel: Difficulty): Int = when (skillLevel) {
    Difficulty.Beginner -> 1

    Difficulty.Intermediate -> 2

    Difficulty.Expert -> 3
}

fun getSide(serializedSide: Int): Side = when (serializedSide) {
    1 -> darks

    2 -> whites

    else -> throw IllegalArgumentException("Illegal side $serializedSide")
}

private fun getSkillLevel(serializedSkillLevel: Int): Difficulty = when (serializedSkillLevel) {
    1 -> Difficulty.Beginner

    2 -> Difficulty.Intermediate

    3 -> Difficulty.Expert

    else -> throw IllegalArgumentException("Illegal skill level $serializedSkillLevel")
}

suspend fun writeGameReconnectionFile(
    rawGameType: String,
    file: File,
    game: Game,
    accreditation: Accreditation
) {
    // CREATE with TRUNCATE_EXISTING keeps stale bytes from a longer earlier file out of the new
    // one.
    withContext(Dispatchers.IO) {
        AsynchronousFileChannel.open(
            file.toPath(),
            StandardOpenOption.CREATE,
            StandardOpenOption.TRUNCATE_EXISTING,
            StandardOpenOption.WRITE
        )
    }.use { channel ->
        ByteBuffer.allocate(512).let { buffer ->
            buffer.putString(rawGameType)
            buffer.putString(game.id)
            buffer.putString(game.hostingHost)
            buffer.putInt(game.hostingPort)
            buffer.putString(accreditation.actorId)
            buffer.putString(accreditation.actorKey)

            // flip sets the limit to the bytes actually put, so only those bytes are written and
            // not all 512.
            buffer.flip()

            channel.writeAsync(buffer, 0).await()
        }
    }
}

suspend fun writeGameResumeFile(
    file: File,
    gameType: GameType,
    skillLevel: Difficulty,
    side: Side?,
    additionalCustomFlag: Boolean = false,
    positions: List<Position>
) {
    withContext(Dispatchers.IO) {
        AsynchronousFileChannel.open(
            file.toPath(),
            StandardOpenOption.CREATE,
            StandardOpenOption.TRUNCATE_EXISTING,
            StandardOpenOption.WRITE
        )
    }.use { channel: AsynchronousFileChannel ->
        val hasCustomStartupSettings = positions.any { p -> p.remainingDurations.any { (_, v) -> v != null } }

        // The type string must parse as a byte, or toByte throws NumberFormatException.
        val gameTypeByteValue = gameType.type.toByte()
        // Flags layout: skill in bits 4–7, durations stored in bit 3, additionalCustomFlag in bit
        // 2 and side in bits 0–1 (0 for null). Expert with durations, the flag and darks gives 48
        // or 8 or 4 or 1 = 61.
        val flags = (getSerializableSkillLevel(skillLevel) shl 4) or
                (if (hasCustomStartupSettings) 8 else 0).or(if (additionalCustomFlag) 4 else 0).or(side?.let { getSerializableSide(it) } ?: 0)

        ByteBuffer.allocate(2).let { buffer ->
            buffer.put(gameTypeByteValue)
            buffer.put(flags.toByte())

            // Both puts fill the 2-byte buffer, so rewind alone gives position 0 and limit 2.
            buffer.rewind()

            channel.writeAsync(buffer, 0).await()
        }

        // 11 bytes is the largest record: 2 square bytes, 1 capture byte and two 4-byte durations.
        ByteBuffer.allocate(positions.count() * 11).let { buffer ->
            positions.forEach {
                // Any other move type makes this cast throw ClassCastException.
                val move = it.move as Move

                // Squares must fit in 7 bits, since bit 7 carries the capture and shortcut flags.
                buffer.put((move.sourceSquare or if (move.captureSquare != null) 128 else 0).toByte())
                buffer.put((move.targetSquare or if (move.shortcut) 128 else 0).toByte())
                move.captureSquare?.let { capturedSquare ->
                    buffer.put(capturedSquare.toByte())
                }

                if (hasCustomStartupSettings) {
                    // When any duration is stored, every position needs both, or !! throws. Each
                    // is stored in milliseconds as a 4-byte int.
                    buffer.putInt(it.remainingDurations[darks]!!.inWholeMilliseconds.toInt())
                    // toInt keeps only the low 32 bits, so a duration beyond the Int range of
                    // milliseconds is stored wrongly.
                    buffer.putInt(it.remainingDurations[whites]!!.inWholeMilliseconds.toInt())
                }
            }

            // Records shorter than 11 bytes leave the tail unused, and flip trims it off before
            // the write.
            buffer.flip()

            // Records go at offset 2, right after the header written above.
            channel.writeAsync(buffer, 2).await()
        }
    }
}
