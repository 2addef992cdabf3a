/*
 * Describes a state waiting for a move: the grid, active sides, the moves allowed, the time left
 * per side, optional options, the move before and a turn count. The grid is both handed to
 * Evaluated and returned as evaluation, and equality and hashing cover all seven fields.
 */
package evaluation

import app.game.board.Side
import app.game.board.SquareGrid
import errors.SetUpOptions
import errors.ShortcutHolder
import kotlin.time.Duration

/**
 * turn is part of equality, so the same board and allowed moves at different turns stay distinct.
 * remainingDurations compares its map by content.
 */
class NextMoveExpected(
    val board: SquareGrid,
    val activeSides: Set<Side>,
    val allowedMoves: Set<ShortcutHolder>,
    val remainingDurations: Map<Side, Duration?>,
    val specifics: SetUpOptions?,
    val previousMove: ShortcutHolder?,
    val turn: Int
) : Evaluated(board) {

    /**
     * Returns the board passed to the constructor, read again on each access.
     */
    override val evaluation: SquareGrid
        get() = board

    override fun equals(other: Any?): Boolean {
        return if (this === other) {
            true
        } else if (other !is NextMoveExpected) {
            false
        } else if (this.board != other.board) {
            false
        } else if (this.activeSides != other.activeSides) {
            false
        } else if (this.allowedMoves != other.allowedMoves) {
            false
        } else if (this.remainingDurations != other.remainingDurations) {
            false
        } else if (this.specifics != other.specifics) {
            false
        } else if (this.previousMove != other.previousMove) {
            false
        } else if (this.turn != other.turn) {
            false
        } else {
            true
        }
    }

    override fun hashCode(): Int {
        var result = board.hashCode()
        result = 31 * result + activeSides.hashCode()
        result = 31 * result + allowedMoves.hashCode()
        result = 31 * result + remainingDurations.hashCode()
        result = 31 * result + (specifics?.hashCode() ?: 0)
        // previousMove is nullable and a null hashes as 0; in equals two nulls compare equal, and
        // a null never equals a present move.
        result = 31 * result + (previousMove?.hashCode() ?: 0)
        // turn is added as a raw Int, so states differing only by turn 3 versus 4 have hashes that
        // differ by exactly 1, before any overflow wraps.
        result = 31 * result + turn
        return result
    }

    override fun toString(): String {
        return "NextMoveExpected(board=$board, activeSides=$activeSides, allowedMoves=$allowedMoves, remainingDurations=$remainingDurations, specifics=$specifics, previousMove=$previousMove, turn=$turn)"
    }
}
