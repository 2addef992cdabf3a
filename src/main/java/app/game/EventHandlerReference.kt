/*
 * Routes one incoming event payload to the session, choosing the handler by the kind fixed at
 * construction and casting the payload to match.
 */
package app.game

import ai.Difficulty
import app.game.GameSession.Companion.logger
import ai.MessageSource
import evaluation.Evaluated
import messages.InteractionEvent
import messages.PropositionSubmitted

/**
 * Kind 0 expects Evaluated, 1 MessageSource, 2 InteractionEvent and any other kind a Boolean; a
 * payload of the wrong type throws ClassCastException.
 */
class EventHandlerReference(private val delegate: GameSession, private val kind: Int) {
    suspend operator fun invoke(o: Any) {
        when (kind) {
            0 -> delegate.onStateChanged(o as Evaluated)
            1 -> delegate.onParticipation(o as MessageSource)
            2 -> {
                val e = o as InteractionEvent
                logger.debug(InteractionLog(e, 0))
                // Only proposition submissions start a separate task; other interaction events are
                // logged and dropped.
                if (e is PropositionSubmitted)
                    delegate.launchTask { HandleInteractionTask(delegate, e)() }
                else
                    logger.debug(InteractionLog(e, 1))
            }
            else -> {
                val forceReset = o as Boolean
                logger.debug(ForceDrawLog(forceReset))
                // Beginner sessions ignore force-reset requests.
                if (delegate.settings.skillLevel != Difficulty.Beginner && forceReset)
                    delegate.launchTask { GameActionReference(delegate, 1)() }
            }
        }
    }
}
