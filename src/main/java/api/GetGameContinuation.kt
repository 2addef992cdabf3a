/*
 * Keeps the state of a suspended ApiClient.createFriendsGame call between resumptions: the pending
 * OkHttp Call, the latest Result and the label flags. invokeSuspend stores the outcome and
 * re-enters that method with a null argument.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package api

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl
import okhttp3.Call

class GetGameContinuation(
    public val owner: ApiClient,
    completion: Continuation<Any?>?,
) : ContinuationImpl(completion) {

    public var call: Call? = null

    public var result: Result<Any?>? = null

    public var labelFlags: Int = 0

    override public fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        // The sign bit tells the owner's state machine to resume with this continuation.
        labelFlags = labelFlags or Int.MIN_VALUE
        return owner.createFriendsGame(null, this)
    }
}
