/*
 * Bitboard over 32 squares that maps each occupied bit to a MoveTable entry by side and king
 * status. It fixes the crowning squares and has the inherited move code produce new positions of
 * this same class through withBitmasks.
 */
package boards

import app.game.board.Square
import belmevia.boardgames.checkers.model.darks
import belmevia.boardgames.checkers.model.whites
import checkers.moves.Piece2
import search.BoardFactory
import checkers.setup.CheckersPiece
import checkers.setup.MoveTable

class WhitesAtTopBoard : SquareNeighbors {

    constructor(kings: Int, darkPieces: Int, whitePieces: Int) : super(kings, darkPieces, whitePieces)

    constructor(piecesPositions: Map<Int, CheckersPiece>) : super(BoardFactory.kingsBitmask(piecesPositions),
            BoardFactory.sideBitmask(piecesPositions, darks), BoardFactory.sideBitmask(piecesPositions, whites))

    override fun isLegalAt(i: Int, piece: CheckersPiece): Boolean {
        piece as Piece2
        val side = piece.side
        // The crowning squares match the darks-at-top board: darks on 28..31, every other side on
        // 0..3, and kings excluded.
        val onLegalSquare = (side != darks && i in 0..3 || side == darks && i in 28..31) && !piece.king
        return onLegalSquare
    }

    /**
     * Men and kings are told apart by the shared kings mask. A square that is in neither side mask
     * gives null.
     */
    override fun get(i: Int): Square? {
        val mask = 1 shl i
        return when {
            (mask and darkPieces) != 0 -> when {
                (mask and kings) == 0 -> MoveTable.darkTripleJumpB
                else -> MoveTable.darkKingPlainStep
            }
            (mask and whitePieces) != 0 -> when {
                (mask and kings) == 0 -> MoveTable.whiteTripleJumpB
                else -> MoveTable.whiteKingPlainStep
            }
            else -> null
        }
    }

    override fun allowsMultiCapture(): Boolean = false

    override fun withBitmasks(kings: Int, darkPieces: Int, whitePieces: Int): EightByFourBitsBoard {
        return WhitesAtTopBoard(kings, darkPieces, whitePieces)
    }

}
