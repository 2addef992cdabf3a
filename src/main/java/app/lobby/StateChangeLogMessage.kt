/*
 * Builds log text lazily for a state change: kinds 0 and 1 report an inconsistent state while
 * kicking an actor or ending a round, using the full class, and any other kind gives the class's
 * simple name.
 */
package app.lobby

import evaluation.Evaluated

class StateChangeLogMessage(private val stateChange: Evaluated, private val kind: Int) : () -> Any {
    override fun invoke(): Any = when (kind) {
        0 -> "Inconsistent state while kicking actor: “${stateChange.javaClass}”, noop"
        1 -> "Inconsistent state while ending round: “${stateChange.javaClass}”, noop"
        else -> "Received state change of type “${stateChange.javaClass.simpleName}”"
    }
}
