/*
 * Captures a grid, optional setup options and an optional duration, and when invoked asks the
 * session for the best move with them.
 */
package app.game

import app.game.board.SquareGrid
import errors.SetUpOptions
import kotlin.time.Duration

class TimedActionLambda(
    private val delegate: GameSession,
    private val grid: SquareGrid,
    private val options: SetUpOptions?,
    private val duration: Duration?,
) {
    suspend operator fun invoke() {
        delegate.requestBestMove(grid, options, duration)
    }
}
