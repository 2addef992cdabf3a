/*
 * Builds log text lazily for a completion step that found the game in an unexpected state, naming
 * the current state's class. Kinds 0 to 3 each name one step; any other kind starts a new round as
 * an agreed draw and returns that call's result.
 */
package app.lobby

import errors.TerminationReason

class CompletionLogMessage(private val game: LocalGame<*, *, *>, private val kind: Int) : () -> Any {
    override fun invoke(): Any = when (kind) {
        0 -> "Inconsistent state while completing set up animation: “${game.states.value.javaClass}”, noop"
        1 -> "Inconsistent state while completing countdown: “${game.states.value.javaClass}”, noop"
        2 -> "Inconsistent state while completing move animation: “${game.states.value.javaClass}”, noop"
        3 -> "Inconsistent state while completing pause: “${game.states.value.javaClass}”, noop"
        else -> game.startRound(emptySet(), TerminationReason.AgreedDraw)
    }
}
