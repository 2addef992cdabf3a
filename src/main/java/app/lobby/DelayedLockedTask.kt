package app.lobby

import app.game.board.Square
import errors.SetUpOptions
import errors.ShortcutHolder

import kotlin.time.Duration
import kotlinx.coroutines.delay
import kotlinx.coroutines.sync.withLock

/**
 * A wrapper class whose instances serve as executors of delayed tasks performed by a [LocalGame].
 *
 * @param delay The length of the delay before the task is launched.
 * @property game The [LocalGame] performing the delayed task.
 * @property task The task to run.
 */
internal class DelayedLockedTask<P : Square, M : ShortcutHolder, S : SetUpOptions>(private val delay: Duration, private val game: LocalGame<P, M, S>, private val task: suspend () -> Unit) {
    /**
     * Executes the delayed task.
     */
    suspend fun run() {
        // The delay runs without the lock, so other game operations can proceed meanwhile.
        delay(delay)
        LocalGame.logger.debug(TaskLogMessage(0, task)::getMessage)
        // The task runs under the game mutex, so it is serialised with other locked game
        // operations.
        game.mutex.withLock { task() }
    }
}
