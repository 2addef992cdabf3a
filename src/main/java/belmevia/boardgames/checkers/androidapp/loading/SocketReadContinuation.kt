// The coroutine base classes are internal to the Kotlin standard library
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package belmevia.boardgames.checkers.androidapp.loading

import OnlineGamesModels.Difficulty
import java.nio.ByteBuffer
import java.nio.channels.AsynchronousSocketChannel
import kotlin.Result
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

/**
 * Continuation for RemoteGameConnector.readFromChannel, carrying mutable fields alongside the
 * owner it resumes into.
 */
internal class SocketReadContinuation(
    val owner: RemoteGameConnector,
    completion: Continuation<Any?>?
) :
    ContinuationImpl(completion) {
    var session: RemoteGameConnector? = null
    var channel: AsynchronousSocketChannel? = null
    var callback: Difficulty? = null
    var buffer: ByteBuffer? = null
    var bytesRead = 0
    var result: Result<Any?> = Result.success(null)
    var resumeState: Int = 0
    /**
     * On resume, stores the incoming result and sets the sign bit of resumeState while keeping its
     * lower bits. It then re-enters readFromChannel with this continuation, passing null or zero
     * for the other arguments.
     */
    override fun invokeSuspend(p0: Result<Any?>): Any? {
        result = p0
        resumeState = resumeState or Int.MIN_VALUE
        return RemoteGameConnector.readFromChannel(owner, null, null, 0, null, this)
    }
}
