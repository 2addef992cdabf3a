/*
 * Maps a 32-square Int-mask board, inherited through SquareNeighbors, to MoveTable pieces through
 * get. withBitmasks rebuilds this same class from three masks, and allowsMultiCapture reports
 * true.
 */
package boards

import belmevia.boardgames.checkers.model.Piece
import search.BoardFactory.Companion.kingsBitmask as kingsMask
import search.BoardFactory.Companion.sideBitmask as sideMask
import checkers.setup.CheckersPiece
import checkers.setup.MoveTable
import belmevia.boardgames.checkers.model.darks
import belmevia.boardgames.checkers.model.whites

class ReversedDarkMenBoard(kings: Int, darkPieces: Int, whitePieces: Int) : SquareNeighbors(kings, darkPieces, whitePieces) {
    override fun get(i: Int): Piece? {
        val mask = (1 shl i)
        return when {
            // Darks are checked before whites, and the kings bit chooses between the two objects
            // for each side.
            mask and darkPieces != 0 -> when {
                mask and kings == 0 -> MoveTable.darkSingleJumpB
                else -> MoveTable.darkPlainStep
            }
            mask and whitePieces != 0 -> when {
                mask and kings == 0 -> MoveTable.whiteSingleJumpB
                else -> MoveTable.whitePlainStep
            }
            else -> null
        }
    }

    override fun withBitmasks(kings: Int, darkPieces: Int, whitePieces: Int): EightByFourBitsBoard {
        return ReversedDarkMenBoard(kings, darkPieces, whitePieces)
    }

    override fun allowsMultiCapture(): Boolean {
        return true
    }

    override fun isLegalAt(i: Int, piece: CheckersPiece): Boolean {
        // Only a man qualifies: darks on 0..3, any other side on 28..31. Example: a dark man on 3
        // gives true, a white man on 3 gives false, and any king gives false.
        return (if (piece.side == darks) {
            i in 0..3
        } else {
            i in 28..31
        }) && !piece.king
    }

    /**
     * The masks come from BoardFactory helpers, with sideBitmask called once per side.
     */
    constructor(piecesPositions: Map<Int, CheckersPiece>) : this(kingsMask(piecesPositions), sideMask(piecesPositions, darks), sideMask(piecesPositions, whites))
}
