/*
 * Implements the concrete board over three bitmasks, where bit n stands for square n. get maps an
 * occupied square to a capture-rule object from MoveTable, chosen by side and king bit.
 * withBitmasks returns a new StandardBoard built from the given masks.
 */
package boards

import app.game.board.Square
import checkers.moves.Piece2
import checkers.setup.CheckersPiece
import checkers.setup.MoveTable
import belmevia.boardgames.checkers.model.darks
import belmevia.boardgames.checkers.model.whites
import search.BoardFactory

/**
 *  Board backed by bitmasks of kings, dark pieces and white pieces
 */
class  StandardBoard: SquareNeighbors {
    constructor(kings: Int, darkPieces: Int, whitePieces: Int) : super(kings, darkPieces, whitePieces)
    /**
     * Builds the kings, dark and white masks from the square-to-piece map through BoardFactory.
     */
    constructor(piecesPositions: Map<Int, CheckersPiece>): super(BoardFactory.kingsBitmask(piecesPositions),BoardFactory.sideBitmask(piecesPositions,darks),BoardFactory.sideBitmask(piecesPositions,whites ))
    override fun isLegalAt(square: Int, piece: CheckersPiece): Boolean {
        // Throws ClassCastException when the piece is not a Piece2.
        piece as Piece2
        // A piece is legal here only when it is not a king and stands on 0..3 for darks, or on
        // 28..31 for any other side.
        return ( ((piece.side == darks) && (square in 0..3)) || ((piece.side != darks) && (square in 28..31))) && ( ! piece.king )
    }
    override fun get(square: Int): Square? {
        // For example, square 5 gives mask 32. Darks are tested first, so a bit set in both side
        // masks reads as dark.
        val mask = 1 shl square
        when {
            (darkPieces and mask) != 0 -> {
                return  if ((mask and kings ) == 0 ) MoveTable.darkCaptureRuleB else MoveTable.darkKingCaptureRule}
            (whitePieces and mask) != 0 -> {
                return  if ((mask and kings ) == 0 ) MoveTable.whiteCaptureRuleB else MoveTable.whiteKingCaptureRule}
            else -> return null
        }
    }
    override fun allowsMultiCapture():Boolean { return true}

    override fun withBitmasks(kings: Int, darkPieces: Int, whitePieces: Int): EightByFourBitsBoard {
        return StandardBoard(kings,darkPieces,whitePieces)
    }
}
