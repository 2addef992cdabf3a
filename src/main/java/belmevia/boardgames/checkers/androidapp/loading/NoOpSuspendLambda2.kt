// The coroutine base classes are internal to the Kotlin standard library
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package belmevia.boardgames.checkers.androidapp.loading

import kotlin.Result
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlin.jvm.functions.Function1

/**
 * A one-argument suspend lambda that completes at once with Unit. invoke wraps the passed
 * continuation in a fresh instance and runs invokeSuspend directly; create builds a fresh instance
 * for a given completion.
 */
internal class NoOpSuspendLambda2(completion: Continuation<Any?>?) : SuspendLambda(1, completion),
    Function1<Any?, Any?> {
    override fun create(completion: Continuation<*>): Continuation<Unit> {
        return NoOpSuspendLambda2(completion as Continuation<Any?>)
    }

    override fun invoke(p1: Any?): Any? {
        return NoOpSuspendLambda2(p1 as Continuation<Any?>)
            .invokeSuspend(Result.success(Unit))
    }

    /**
     * The COROUTINE_SUSPENDED expression is evaluated and discarded, so this never suspends;
     * getOrThrow rethrows a failed result.
     */
    override fun invokeSuspend(p0: Result<Any?>): Any? {
        COROUTINE_SUSPENDED
        p0.getOrThrow()
        return Unit
    }
}
