/*
 * Resume state for EventCollector.emit: on resume it stores the result, sets the sign bit of label
 * and calls emit again with itself as the continuation.
 */
package belmevia.boardgames.checkers.androidapp.playing

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

class EmitContinuation(
        private val owner: EventCollector<*>,
        completion: Continuation<Any?>?
    ) : ContinuationImpl(completion) {
        var result: Any? = null
        var label: Int = 0
        override fun invokeSuspend(result: Any?): Any? {
            this.result = result
            label = label or Int.MIN_VALUE
            return owner.emit(null, this)
        }
    }
