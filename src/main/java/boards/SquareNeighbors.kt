/*
 * Precomputes, once in the companion, a shared table that maps each of the 32 playable squares and
 * each of eight direction slots to an adjacent square index, or null where no neighbor exists.
 * neighborIndex answers every lookup from this table. Only slots 1, 3, 5 and 7 ever hold a value;
 * slots 0, 2, 4 and 6 are null in every row.
 */
package boards

import belmevia.boardgames.checkers.model.MoveDirection

/**
 * Provides a neighbors table for the 32 playable squares of a Checkers board,
 * indexed by square and MoveDirection ordinal
 */
abstract class SquareNeighbors(kings: Int,darkPieces: Int,whitePieces: Int): EightByFourBitsBoard(kings,darkPieces,whitePieces) {


    /**
     * Final, so subclasses all share this table; a square outside 0..31 throws
     * ArrayIndexOutOfBoundsException.
     */
    final override fun neighborIndex(square: Int, direction: MoveDirection): Int? {
        return neighbors[square][direction.ordinal]
    }

    companion object {
        val neighbors: Array<Array<Int?>>
        init {
            // Offsets alternate with row parity; in the general case, square 9 gives slot 1 = 6,
            // slot 3 = 14, slot 5 = 13 and slot 7 = 5.
            neighbors = Array(32) { n ->
                when(n) {
                    in 0..2 -> arrayOf(null,null,null,n+5,null,n+4,null, null )
                    3 -> arrayOf(null,null,null,null,null,n+4,null, null )
                    // Squares 4, 12 and 20 get only slots 1 and 3, as n-4 and n+4.
                    4, 12, 20 -> arrayOf(null,n-4,null,n+4,null,null,null,null)
                    in listOf(11, 19, 27) -> arrayOf(null,null,null,null,null,n+4,null,n-4)
                    in 29..31 -> arrayOf(null,n-4,null,null,null,null,null,n-5)
                    // Square 28 keeps only slot 1, pointing to 24.
                    28 -> arrayOf(null,n-4,null,null,null,null,null,null)
                    in listOf(5,6,7, 13,14,15, 21,22,23) ->
                         arrayOf(null, n-4, null, n+4, null,n+3,null,n-5)
                    else ->
                        arrayOf(null,n-3,null,n+5,null,n+4,null, n-4)
                }
            }
        }
    }
}
