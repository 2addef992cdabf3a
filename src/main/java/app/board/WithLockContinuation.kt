/*
 * Keeps what a suspended GameConnection.sendMessage call needs in order to resume, including a
 * Mutex, the block it refers to, a saved label and a stage counter, along with the latest Result
 * and the label flags. invokeSuspend stores the outcome and re-enters sendMessage with zero and
 * null arguments and this continuation.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.board

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl
import kotlinx.coroutines.sync.Mutex

class WithLockContinuation(
    public val owner: GameConnection,
    completion: Continuation<Any?>?,
) : ContinuationImpl(completion) {

    public var channel: GameConnection? = null

    public var value: Any? = null

    public var block: Function1<Any?, Any?>? = null

    public var mutex: Mutex? = null

    public var savedLabel: Int = 0

    public var stage: Int = 0

    public var result: Result<Any?>? = null

    public var labelFlags: Int = 0

    override public fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        // The sign bit tells the owner's state machine to resume with this continuation.
        labelFlags = labelFlags or Int.MIN_VALUE
        return owner.sendMessage(0, 0, null, null, this)
    }
}
