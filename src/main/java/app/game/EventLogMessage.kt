/*
 * Builds a lazy log line naming the participation event's class: kind 0 marks it received, and any
 * other kind marks it irrelevant.
 */
package app.game

import ai.MessageSource

class EventLogMessage(private val event: MessageSource, private val kind: Int) : () -> String {
    override operator fun invoke(): String = when (kind) {
        0 -> "Received participation event of type “${event.javaClass.simpleName}”"
        else -> "“${event.javaClass.simpleName}” event is not relevant, noop"
    }
}
