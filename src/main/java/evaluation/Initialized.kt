/*
 * Wraps a single grid, which it also returns as evaluation, so equality and hashing reduce to
 * those of the grid: two instances with equal boards are equal and share its hash.
 */
package evaluation

import app.game.board.SquareGrid

/**
 * The game is initialized.
 */
class Initialized(val board: SquareGrid) : Evaluated(board) {

    override val evaluation: SquareGrid
        get() = board

    override fun equals(other: Any?): Boolean {
        return if (this === other) {
            true
        } else if (other !is Initialized) {
            false
        } else if (this.board != other.board) {
            false
        } else {
            true
        }
    }

    override fun hashCode(): Int {
        return board.hashCode()
    }

    override fun toString(): String {
        return "Initialized(board=$board)"
    }
}
