package app.lobby

import app.game.board.Square
import errors.SetUpOptions
import errors.ShortcutHolder

import ai.Actor
import ai.ActorKicked
import errors.TerminationReason
import kotlin.time.Duration
import kotlinx.coroutines.delay
import kotlinx.coroutines.sync.withLock

/**
 * A wrapper class whose instances serve as executors of timeouts.
 *
 * @param delay The length of the timeout.
 * @property game The [LocalGame] whose [Actor] has timed out.
 * @property name The name of the timed out actor.
 */
internal class DelayedTimeoutTask<P : Square, M : ShortcutHolder, S : SetUpOptions>(private val delay: Duration, private val game: LocalGame<P, M, S>, private val name: String) {
    /**
     * Executes the timeout.
     */
    suspend fun run() {
        // The wait happens outside the lock, so the game is not blocked during the delay.
        delay(delay)
        game.mutex.withLock {
            val actor: Actor? = game.actorsByName[name]
            // The actor may have been removed during the delay, so a missing actor is only logged.
            if (actor === null) {
                val actorNotFoundMessageProvider: () -> String = {
                    "No actor found under the given name"
                }
                LocalGame.logger.warn(actorNotFoundMessageProvider)
            } else {
                // The actor is removed before the event, so the published participation no longer
                // includes it.
                game.removeActor(actor, name, TerminationReason.Timeout)
                game._participationEvents.value = ActorKicked(game.currentAttendees(), actor)
            }
        }
    }
}
