/*
 * Builds a lazy log message: kind 0 reports the event as received, and any other kind reports it
 * as irrelevant.
 */
package app.game

import messages.InteractionEvent

class InteractionLog(private val event: InteractionEvent, private val kind: Int) : () -> String {
    override fun invoke() = when (kind) {
        0 -> "Received interaction event of type “${event::class.java.simpleName}”"
        else -> "“${event::class.java.simpleName}” event is not relevant, noop"
    }
}
