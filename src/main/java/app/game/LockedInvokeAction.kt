/*
 * Logs, then runs the given block while holding the session mutex, which serialises it with other
 * code that locks that mutex.
 */
package app.game

import app.game.GameSession.Companion.logger
import app.lobby.TaskLogMessage
import kotlinx.coroutines.sync.withLock

class LockedInvokeAction(private val delegate: GameSession, private val block: suspend () -> Unit) {
    suspend operator fun invoke() {
        logger.debug { TaskLogMessage(1, block).getMessage() }
        delegate.mutex.withLock {
            block()
        }
    }
}
