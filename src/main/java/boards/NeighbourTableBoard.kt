/*
 * Answers neighbour queries for the 32-square boards from one table, built once in the companion
 * object and shared by every subclass. neighborIndex indexes that table first by square and then
 * by direction ordinal.
 */
package boards

import belmevia.boardgames.checkers.model.MoveDirection

abstract class NeighbourTableBoard(kings: Int, darkPieces: Int, whitePieces: Int) : EightByFourBitsBoard(kings, darkPieces, whitePieces) {
    companion object {
        // For each of the 32 squares, the neighbouring square per move direction, or null off the board
        val neighbours = Array(32) { i ->
            i.let { nextInt ->
                when {
                    // Only slots 1, 3, 5 and 7 are ever filled, so ordinals 0, 2, 4 and 6 always
                    // give null; when takes the first matching branch.
                    nextInt == 0 -> arrayOf(null, null, null, 4, null, null, null, null)
                    nextInt in 1..3 -> arrayOf(null, null, null, nextInt + 4, null, nextInt + 4 - 1, null, null)
                    nextInt == 8 || nextInt == 16 || nextInt == 24 -> arrayOf(null, nextInt - 4, null, nextInt + 4, null, null, null, null)
                    nextInt == 7 || nextInt == 15 || nextInt == 23 -> arrayOf(null, null, null, null, null, nextInt + 4, null, nextInt - 4)
                    nextInt in 28..30 -> arrayOf(null, nextInt - 4 + 1, null, null, null, null, null, nextInt - 4)
                    nextInt == 31 -> arrayOf(null, null, null, null, null, null, null, nextInt - 4)
                    // Squares in these rows and those left to else (9..11, 17..19, 25..27) use
                    // different offsets: square 5 gives 2, 10, 9 and 1 in slots 1, 3, 5 and 7,
                    // while square 10 gives 6, 14, 13 and 5.
                    nextInt in 4..6 || nextInt in 12..14 || nextInt in 20..22 -> arrayOf(null, nextInt - 4 + 1, null, nextInt + 4 + 1, null, nextInt + 4, null, nextInt - 4)
                    else -> arrayOf(null, nextInt - 4, null, nextInt + 4, null, nextInt + 4 - 1, null, nextInt - 4 - 1)
                }
            }
        }
    }

    override fun neighborIndex(i: Int, direction: MoveDirection): Int? {
        // Returns null for an empty slot; a square outside 0..31 or an ordinal above 7 throws an
        // index exception.
        return neighbours[i][direction.ordinal]
    }


}
