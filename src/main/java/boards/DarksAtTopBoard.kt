/*
 * Bitboard over 32 squares that turns each occupied bit back into a shared MoveTable entry picked
 * by side and king status. It also fixes where men are crowned, and it rebuilds itself as this
 * same class whenever the inherited move code derives a new position.
 */
package boards

import app.game.board.Square
import belmevia.boardgames.checkers.model.darks
import belmevia.boardgames.checkers.model.whites
import checkers.moves.Piece2
import search.BoardFactory
import checkers.setup.CheckersPiece
import checkers.setup.MoveTable

class DarksAtTopBoard : SquareNeighbors {

    constructor(kings: Int, darkPieces: Int, whitePieces: Int) : super(kings, darkPieces, whitePieces)

    constructor(piecesPositions: Map<Int, CheckersPiece>) : super(BoardFactory.kingsBitmask(piecesPositions),
            BoardFactory.sideBitmask(piecesPositions, darks), BoardFactory.sideBitmask(piecesPositions, whites))

    override fun isLegalAt(i: Int, piece: CheckersPiece): Boolean {
        piece as Piece2
        val side = piece.side
        // Darks crown on 28..31 and any other side on 0..3; a king always gets false, so it is
        // never crowned again.
        val onLegalSquare = (side != darks && i in 0..3 || side == darks && i in 28..31) && !piece.king
        return onLegalSquare
    }

    /**
     * Dark bits are tested before white bits, so a square set in both masks reads as dark.
     */
    override fun get(i: Int): Square? {
        val mask = 1 shl i
        return when {
            (mask and darkPieces) != 0 -> when {
                (mask and kings) == 0 -> MoveTable.darkSingleJumpA
                else -> MoveTable.darkPlainStep
            }
            (mask and whitePieces) != 0 -> when {
                (mask and kings) == 0 -> MoveTable.whiteSingleJumpA
                else -> MoveTable.whitePlainStep
            }
            else -> null
        }
    }

    override fun allowsMultiCapture(): Boolean = false

    override fun withBitmasks(kings: Int, darkPieces: Int, whitePieces: Int): EightByFourBitsBoard {
        return DarksAtTopBoard(kings, darkPieces, whitePieces)
    }

}
