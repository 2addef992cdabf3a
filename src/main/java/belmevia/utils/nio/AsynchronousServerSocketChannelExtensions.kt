package belmevia.utils.nio

import java.nio.channels.AsynchronousServerSocketChannel
import java.nio.channels.AsynchronousSocketChannel
import kotlinx.coroutines.Deferred

/**
 * Accepts a connection made to this channel's socket in the background.
 */
fun AsynchronousServerSocketChannel.acceptAsync(): Deferred<AsynchronousSocketChannel> =
    withCompletableAsync {
        // Only one accept may be pending per channel; starting another throws
        // AcceptPendingException.
        accept(null, it)
    }
