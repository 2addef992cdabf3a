package belmevia.utils.nio

import java.nio.ByteBuffer
import java.nio.channels.AsynchronousFileChannel
import kotlinx.coroutines.Deferred

/**
 * Reads bytes from the channel into the buffer in the background.
 */
fun AsynchronousFileChannel.readAsync(byteBuffer: ByteBuffer, position: Long): Deferred<Int> =
    withCompletableAsync {
        // Position is an absolute file offset, so the channel keeps no position of its own.
        // Completes with -1 when position is at or past the end of the file.
        read(byteBuffer, position, null, it)
    }

/**
 * Writes bytes from the buffer to the channel in the background.
 */
fun AsynchronousFileChannel.writeAsync(byteBuffer: ByteBuffer, position: Long): Deferred<Int> =
    withCompletableAsync {
        write(byteBuffer, position, null, it)
    }
