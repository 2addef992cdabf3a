/*
 * Base for the boards in this package: fixes an 8 by 8 grid, leaves square lookup to subclasses
 * and supplies the promotion test their simulate uses, a precomputed neighbour table and a text
 * dump built from get.
 */
package rensator

import checkers.setup2.Board
import belmevia.boardgames.checkers.model.Piece
import belmevia.boardgames.checkers.androidapp.loading.area
import belmevia.boardgames.checkers.model.MoveDirection
import belmevia.boardgames.checkers.model.darks
import belmevia.boardgames.checkers.model.whites
import checkers.rules.CheckerPiece

abstract class AbstractBoard : Board {

    final override val size: Int
        get() = area

    final override val width: Int
        get() = 8

    final override val height: Int
        get() = 8

    abstract override fun get(i: Int): CheckerPiece?

    fun canPromote(square: Int, piece: Piece): Boolean {
        val piece = piece as CheckerPiece
        val where = piece.side
        return (where == darks && square in 0..7 ||
                where == whites && square in 56..63) &&
                !piece.king
    }

    fun neighbor(
        square: Int,
        direction: MoveDirection
    ): Int? {
        // Plain table lookup; square must be 0..63 or the array access throws.
        return neighbors[square][direction.ordinal]
    }

    final override fun toString(): String {
        val simpleName = javaClass.simpleName
        // Only occupied squares appear, so an empty board prints the class name with empty
        // parentheses.
        val joinToString = (0..63).mapNotNull { index ->
            val name = get(index)?.toString()
            if (name != null) "$index -> $name" else null
        }.joinToString(", ")
        return "$simpleName($joinToString)"
    }

    companion object {
        // Neighbouring square of every square, indexed by MoveDirection ordinal; null where the board ends.
        @JvmField
        val neighbors: Array<Array<Int?>> = Array(64) { neighborsOf(it) }

        /**
         * Only ordinals 0, 2, 4 and 6 are ever filled, with square-8, square+1, square+8 and
         * square-1, and edge rows and columns null any step that would leave the board; interior
         * square 9 gives [1, null, 10, null, 17, null, 8, null].
         */
        private fun neighborsOf(square: Int): Array<Int?> {
            return when {
                square == 0 -> arrayOf(null, null, 1, null, 8, null, null, null)
                1 <= square && square < 7 -> arrayOf(null, null, square + 1, null, square + 8, null, square - 1, null)
                square == 7 -> arrayOf(null, null, null, null, square + 8, null, square - 1, null)
                square == 8 || square == 16 || square == 24 || square == 32 || square == 40 || square == 48 -> arrayOf(square - 8, null, square + 1, null, square + 8, null, null, null)
                square == 15 || square == 23 || square == 31 || square == 39 || square == 47 || square == 55 -> arrayOf(square - 8, null, null, null, square + 8, null, square - 1, null)
                square == 56 -> arrayOf(square - 8, null, square + 1, null, null, null, null, null)
                57 <= square && square < 63 -> arrayOf(square - 8, null, square + 1, null, null, null, square - 1, null)
                square == 63 -> arrayOf(square - 8, null, null, null, null, null, square - 1, null)
                else -> arrayOf(square - 8, null, square + 1, null, square + 8, null, square - 1, null)
            }
        }
    }
}
