package belmevia.utils.nio

import java.net.SocketAddress
import java.nio.ByteBuffer
import java.nio.channels.AsynchronousSocketChannel
import java.util.concurrent.TimeUnit
import kotlin.time.Duration
import kotlinx.coroutines.Deferred

/**
 * Tries to establish a connection with the given address.
 */
fun AsynchronousSocketChannel.connectAsync(socketAddress: SocketAddress): Deferred<Void> =
    withCompletableAsync {
        // The result type is Void, so success completes the deferred with null.
        connect(socketAddress, null, it)
    }

/**
 * Receives bytes from the channel in the background.
 */
fun AsynchronousSocketChannel.readAsync(byteBuffer: ByteBuffer): Deferred<Int> =
    withCompletableAsync {
        // Completes with -1 once the peer has shut down its output.
        read(byteBuffer, null, it)
    }

/**
 * Receives bytes from the channel in the background with a timeout applied.
 */
fun AsynchronousSocketChannel.readAsync(byteBuffer: ByteBuffer, timeout: Duration): Deferred<Int> =
    withCompletableAsync {
        // Sub-millisecond parts of timeout are dropped. On expiry the deferred fails with
        // InterruptedByTimeoutException.
        read(byteBuffer, timeout.inWholeMilliseconds, TimeUnit.MILLISECONDS, null, it)
    }

/**
 * Sends bytes to the channel in the background.
 */
fun AsynchronousSocketChannel.writeAsync(byteBuffer: ByteBuffer): Deferred<Int> =
    withCompletableAsync {
        // A write may send only part of the buffer, so callers check remaining().
        write(byteBuffer, null, it)
    }

/**
 * Sends bytes to the channel in the background with a timeout applied.
 */
fun AsynchronousSocketChannel.writeAsync(byteBuffer: ByteBuffer, timeout: Duration): Deferred<Int> =
    withCompletableAsync {
        write(byteBuffer, timeout.inWholeMilliseconds, TimeUnit.MILLISECONDS, null, it)
    }
