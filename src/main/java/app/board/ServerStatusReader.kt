/*
 * Reads the server's start-up data from an asynchronous socket and turns it into a GameConnection.
 * The first read into a 41-byte buffer holds a board size check and two flag bytes, each followed
 * by the optional values it announces; these become Options and Settings. A second read into the
 * same buffer holds the board name, and then a single byte 1 is written back. The fields come in a
 * fixed order, so each optional value is read only when its flag bit is set, and reading one out
 * of turn shifts every later field.
 */
package app.board

import java.nio.ByteBuffer
import java.nio.channels.AsynchronousSocketChannel
import kotlin.time.Duration
import kotlin.time.DurationUnit.MILLISECONDS
import kotlin.time.DurationUnit.SECONDS
import kotlin.time.toDuration
import kotlinx.coroutines.CoroutineScope
import belmevia.utils.nio.readAsync
import belmevia.utils.nio.writeAsync
import app.settings.Options
import app.settings.Settings
import app.game.board.Side
import ai.Accreditation

class ServerStatusReader {
    //Reads the options, settings and board name sent by the server, then replies with a single byte
    suspend fun readStatus(
        channel: AsynchronousSocketChannel,
        handleName: String,
        columnNames: Set<Side>,
        player: BoardSettings,
        cancelListener: GameNetworkingSettings,
        scope: CoroutineScope,
        addToTranscript: (Accreditation) -> Unit
    ): GameConnection {
        // 41 bytes is the most the first message can need when every optional field is present.
        val buffer = ByteBuffer.allocate(41)
        var bytesRead = channel.readAsync(buffer).await()
        // Rewinding moves the position back to 0 so parsing starts at the first received byte; the
        // limit stays at 41.
        buffer.rewind()

        val boardSize = buffer.getShort()
        // Only board size 201 is accepted; any other value is reported through BoardSizeException.
        if (boardSize != 201.toShort()) {
            throw BoardSizeException(boardSize.toInt())
        }

        //Read in boolean options
        val booleanOptions = buffer.get().toInt()
        // Masking keeps working after the signed byte is widened, for example 0xA0 sets
        // resettingTimer and hasTurnMax.
        val resettingTimer = (booleanOptions and 0b10000000) != 0
        val automaticDrawRule = (booleanOptions and 0b01000000) != 0
        val hasTurnMax = (booleanOptions and 0b00100000) != 0
        val hasRoundMax = (booleanOptions and 0b00010000) != 0
        val hasTurnThreshold = (booleanOptions and 0b00001000) != 0
        val hasDurationMax = (booleanOptions and 0b00000100) != 0
        val hasSwapMax = (booleanOptions and 0b00000010) != 0

        //Read in option values, many of which may be null
        val turnMax = if (hasTurnMax) buffer.getShort().toInt() else null
        //Round limit is sent as a high byte followed by a low short
        val roundMax = if (hasRoundMax) (buffer.get().toInt() shl 16) + buffer.getShort() else null
        // This byte is always present, and masking with 0xff reads it as 0 to 255, for example
        // 0xC8 gives 200 rather than -56.
        val durationMax = buffer.get().toInt() and 0xff
        val turnThreshold = if (hasTurnThreshold) buffer.getShort().toInt() else null
        // turnMin is read only when the 0b00000100 flag bit is set.
        val turnMin = if (hasDurationMax) buffer.getShort().toInt() else null
        val swapMax = if (hasSwapMax) buffer.get().toInt() else null

        //Instantiate Game options
        val turnLimit: Duration? = turnMax?.toDuration(SECONDS)
        // Absent values stay null in Options, while the difference duration is always set.
        val roundLimit: Duration? = roundMax?.toDuration(SECONDS)
        val difference: Duration = durationMax.toDuration(SECONDS)
        val options = Options(
            turnLimit,
            resettingTimer,
            roundLimit,
            difference,
            automaticDrawRule,
            turnThreshold,
            turnMin,
            swapMax
        )

        //Flags telling which of the settings values follow
        val byte4 = buffer.get().toInt()

        //Retrieve values for settings
        val maximumAttendees = buffer.get()
        // These flag bits come from the byte read before the attendee count, so the count is
        // always present.
        val hasCountdown = (byte4 and 0b10000000) != 0
        val hasAnimations = (byte4 and 0b01000000) != 0
        val hasAnimationsByShort = (byte4 and 0b00100000) != 0
        val hasRoundLimit = (byte4 and 0b00010000) != 0
        val hasWaitingTimeout = (byte4 and 0b00001000) != 0
        val hasActorKickTimeout = (byte4 and 0b00000100) != 0

        //Retrieve the settings values that were flagged as present
        val countdown = if (hasCountdown) buffer.get().toInt() else null
        val animations = if (hasAnimations) buffer.getShort().toInt() else null
        val animationsByShort = if (hasAnimationsByShort) buffer.getShort().toInt() else null
        val roundLimitSetting = if(hasRoundLimit) buffer.getShort().toInt() else null
        val waitingTimeoutSeconds = if(hasWaitingTimeout) buffer.getShort().toInt() else null
        val actorKickTimeoutSeconds = if(hasActorKickTimeout) buffer.getShort().toInt() else null

        // Both animation values are in milliseconds, while the other settings durations are in
        // seconds.
        val setup = animations?.toDuration(MILLISECONDS)
        val end = animationsByShort?.toDuration(MILLISECONDS)
        val countdownSetting = countdown?.toDuration(SECONDS)
        val waitingTimeout = waitingTimeoutSeconds?.toDuration(SECONDS)
        val actorKickTimeout = actorKickTimeoutSeconds?.toDuration(SECONDS)

        //Combine options into a Settings object
        val settings = Settings(
            maximumAttendees.toInt(),
            setup,
            end,
            countdownSetting,
            roundLimitSetting,
            waitingTimeout,
            actorKickTimeout
        )

        //Read board name
        buffer.rewind()
        // The buffer is reused, so the name message overwrites the first message from position 0.
        bytesRead = channel.readAsync(buffer).await()
        buffer.rewind()
        // A leading byte of 1 selects the default name; otherwise the rest is decoded as UTF-8,
        // for example 12 bytes read give an 11-byte name.
        val boardName = if (buffer.get().toInt() == 1) {
            "Online game"
        } else {
            val array = ByteArray(bytesRead - 1)
            buffer.get(array)
            array.decodeToString()
        }

        buffer.rewind()
        //Reply to the server with a single byte
        buffer.put(1.toByte())
        // Flipping sets the limit to 1, so only the single reply byte is written.
        buffer.flip()
        channel.writeAsync(buffer).await()

        return GameConnection(
            channel,
            boardName,
            handleName,
            options,
            settings,
            columnNames,
            player,
            cancelListener,
            scope,
            addToTranscript
        )
    }
}
