package app.lobby

import app.game.board.Square
import errors.SetUpOptions
import errors.ShortcutHolder

import kotlinx.coroutines.sync.withLock

/**
 * A wrapper class whose instances serve as some property provider of a [Position] dependant on previous positions.
 *
 * @property game The game whose state history is used to build the output.
 */
internal class SnapshotCollector<P : Square, M : ShortcutHolder, S : SetUpOptions>(private val game: LocalGame<P, M, S>) {
    /**
     * Gathers the data.
     *
     * @return A list of positions, reconstructed through [game]'s history.
     */
    suspend fun collect(): List<Position> {
        // History is read under the lock so it cannot change mid-copy. Returning from inside
        // withLock releases the lock.
        game.mutex.withLock {
            return game.history
                .dropWhile { (_, node) -> node === null }
                .map { (_, node, remainingTimes) ->
                    Position(node!!, remainingTimes)
                }
        }
    }
}
