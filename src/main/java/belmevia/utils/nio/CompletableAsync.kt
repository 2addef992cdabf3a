package belmevia.utils.nio

import java.nio.channels.CompletionHandler
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.Deferred

/**
 * Runs an asynchronous NIO operation and completes the returned deferred with its result or failure.
 */
inline fun <R> withCompletableAsync(operation: (CompletionHandler<R, Nothing?>) -> Unit): Deferred<R> {
    val completion = CompletableDeferred<R>()
    val completionHandler = object : CompletionHandler<R, Nothing?> {
        override fun completed(result: R, attachment: Nothing?) {
            completion.complete(result)
        }

        override fun failed(exc: Throwable, attachment: Nothing?) {
            completion.completeExceptionally(exc)
        }
    }
    // If operation throws synchronously, the exception reaches the caller instead of the deferred.
    // The handler may run on another thread, even before invoke returns.
    operation.invoke(completionHandler)
    return completion
}
