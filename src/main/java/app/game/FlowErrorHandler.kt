/*
 * Passes a flow failure's cause straight to the session's game-error handling.
 */
package app.game

import kotlinx.coroutines.flow.FlowCollector

class FlowErrorHandler(private val kind: Int, private val handler: GameSession) {
    suspend operator fun invoke(collector: FlowCollector<*>, cause: Throwable) {
        handler.handleGameError(cause)
    }
}
