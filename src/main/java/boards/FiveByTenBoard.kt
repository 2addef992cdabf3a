/*
 * Partial board on a 10-by-5 grid of 50 squares. It gives the dimensions, the crowning rows and a
 * neighbour lookup backed by a table that is built once, and it leaves everything else to
 * subclasses.
 */
package boards

import belmevia.boardgames.checkers.model.MoveDirection
import belmevia.boardgames.checkers.model.darks
import belmevia.boardgames.checkers.model.whites
import checkers.moves.Piece2
import checkers.setup.CheckersPiece

abstract class FiveByTenBoard : AbstractBoard() {

    override val height: Int get() = 10
    override val width: Int get() = 5

    // Whether the piece is a man that gets crowned on square i.
    override fun isLegalAt(i: Int, piece: CheckersPiece): Boolean {
        piece as Piece2
        val side = piece.side
        // Whites crown on 0..4 and darks on 45..49; kings always get false.
        val onLegalSquare = (side == whites && i in 0..4 || side == darks && i in 45..49) && !piece.king
        return onLegalSquare
    }

    /**
     * Gives null for an off-board neighbour; an i outside 0..49 throws from the array lookup.
     */
    override fun neighborIndex(i: Int, direction: MoveDirection): Int? = neighbours[i][direction.ordinal]

    companion object {
        /**
         * Built once, when the companion is initialised. For example, square 12 falls to the last
         * branch and gets [null, 8, null, 18, null, 17, null, 7].
         */
        val neighbours = Array(50) { neighboursOf(it) }

        // Neighbouring squares indexed by MoveDirection ordinal, null where off the board.
        private fun neighboursOf(s: Int): Array<Int?> = when (s) {
            in 0..3    -> arrayOf(null, null, null, s + 6,   null, s + 5,   null, null)
            4          -> arrayOf(null, null, null, null,    null, s + 5,   null, null)
            5, 15, 25, 35 -> arrayOf(null, s - 5, null,     s + 5, null,   null,   null, null)
            14, 24, 34, 44 -> arrayOf(null, null, null,     null, null,    s + 5,  null, s - 5)
            in 46..49  -> arrayOf(null, s - 5, null,        null, null,   null,   null, s - 6)
            45         -> arrayOf(null, s - 5, null,        null, null,    null,       null, null)
            in 6..9, in 16..19, in 26..29, in 36..39 -> arrayOf(
                null, s - 5, null, s + 5, null, s + 4, null, s - 6
            )
            else -> arrayOf(null, s - 4, null, s + 6, null, s + 5, null, s - 5)
        }

    }

}
