/*
 * Keeps the state of a suspended GameConnection.send call between resumptions: the channel and the
 * ChatPhrase being sent, the latest Result and the label flags. invokeSuspend stores the outcome
 * and re-enters send with null arguments and this continuation.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.board

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl
import messages.ChatPhrase

class SendContinuation(
    public val owner: GameConnection,
    completion: Continuation<Any?>?,
) : ContinuationImpl(completion) {

    public var channel: GameConnection? = null

    public var element: ChatPhrase? = null

    public var result: Result<Any?>? = null

    public var labelFlags: Int = 0

    override public fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        // The sign bit tells the owner's state machine to resume with this continuation.
        labelFlags = labelFlags or Int.MIN_VALUE
        return owner.send(null, null, this)
    }
}
