package app.game

import app.lobby.TaskLogMessage
import kotlinx.coroutines.sync.withLock

class LockedInvokeAction(private val delegate: AiPlayerDelegate, private val block: suspend () -> Unit) {
    suspend operator fun invoke() {
        // Logs before waiting on the mutex, then runs the block while holding it.
        logger.debug(TaskLogMessage(1, block))
        delegate.gameMutex.withLock {
            block()
        }
    }
}
