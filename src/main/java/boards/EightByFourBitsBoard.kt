/*
 * Holds a checkers position on an 8-by-4 grid as three Int bitmasks, where bit i stands for square
 * i: one mask for dark pieces, one for white pieces and one for kings of either side. applyMove
 * changes the position in place, setMove moves a piece from target back to source and restores a
 * capture, and applyKeyedMove builds a fresh board and also crowns. Subclasses choose the piece
 * read from a square, the crowning squares, the multi-capture rule and the class withBitmasks
 * creates.
 */
package boards

import app.game.board.Side
import belmevia.boardgames.checkers.model.Move
import belmevia.boardgames.checkers.model.darks
import belmevia.boardgames.checkers.model.whites
import checkers.moves.Piece2

abstract class EightByFourBitsBoard(var kings: Int, var darkPieces: Int, var whitePieces: Int) : AbstractBoard() {

    override val height: Int get() = 8
    override val width: Int get() = 4

    /**
     * A piece must stand on the source square, or !! throws. Infix xor and or have the same
     * precedence and run left to right, so the source bit is cleared and then the target bit set:
     * a move from 9 to 13 turns bit 512 off and bit 8192 on.
     */
    override fun applyMove(move: Move) {
        val piece = this[move.sourceSquare]!! as Piece2
        val sourceMask: Int = 1 shl move.sourceSquare
        val destinationMask: Int = 1 shl move.targetSquare
        if (piece.side == darks) {
            darkPieces = darkPieces xor sourceMask or destinationMask
        } else {
            whitePieces = whitePieces xor sourceMask or destinationMask
        }
        if (piece.king) {
            kings = kings xor sourceMask or destinationMask
        }
        if (move.captureSquare != null) {
            val mask = 1 shl move.captureSquare!!
            // The captured piece is looked up before its bit is cleared, so its king status can
            // still be read.
            val captureKing = this[move.captureSquare!!]!! as Piece2
            if (piece.side == darks) {
                whitePieces = whitePieces xor mask
            } else {
                darkPieces = darkPieces xor mask
            }
            if (captureKing.king) {
                kings = kings xor mask
            }
        }
    }

    // Index of the highest square occupied by the side, -1 if none.
    override fun countMovesFrom(side: Side): Int =
            31 - (if (side == whites) whitePieces else darkPieces).countLeadingZeroBits()

    override fun copy(): AbstractBoard = withBitmasks(kings, darkPieces, whitePieces)

    /**
     * The piece is expected on the target square and goes back to the source. The captured bit is
     * toggled back onto the opponent only when capturedKing is non-null and the move has a capture
     * square, and capturedKing decides whether its king bit is set again.
     */
    override fun setMove(move: Move, capturedKing: Boolean?) {
        val piece = this[move.targetSquare]!! as Piece2
        val destinationMask: Int = 1 shl move.targetSquare
        val sourceBit: Int = 1 shl move.sourceSquare
        if (piece.side == darks) {
            darkPieces = darkPieces xor destinationMask or sourceBit
        } else {
            whitePieces = whitePieces xor destinationMask or sourceBit
        }
        if (piece.king) {
            kings = kings xor destinationMask or sourceBit
        }
        capturedKing?.takeIf { move.captureSquare != null }?.let {
            val mask = 1 shl move.captureSquare!!
            if (piece.side == darks) {
                whitePieces = whitePieces xor mask
            } else {
                darkPieces = darkPieces xor mask
            }
            if (it) {
                kings = kings or mask
            }
        }
    }

    // Index of the lowest square occupied by the side, 32 if none.
    override fun countJumpsFrom(side: Side): Int =
            (if (side == whites) whitePieces else darkPieces).countTrailingZeroBits()

    /**
     * Boards match only when they are the same concrete class with identical dark and white masks;
     * kings is not compared.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as EightByFourBitsBoard

        if (darkPieces != other.darkPieces) return false
        return whitePieces == other.whitePieces
    }

    /**
     * Uses only the two masks that equals compares and keeps their low 29 bits, so equal boards
     * hash alike.
     */
    override fun hashCode(): Int {
        return (darkPieces or whitePieces) and 0x1FFFFFFF
    }

    abstract fun allowsMultiCapture(): Boolean

    /**
     * Leaves this board untouched: the masks are edited as local copies and handed to
     * withBitmasks. The square just captured is added to captureMask before hasCapture is asked
     * about the landing square.
     */
    override fun applyKeyedMove(move: Move, captureMask: Long): AbstractBoard {
        val piece = this[move.sourceSquare]!! as Piece2
        var kingsMove = true
        val sourceMask: Int = 1 shl move.sourceSquare
        val destinationMask: Int = 1 shl move.targetSquare
        var darkPieces: Int = this.darkPieces
        var whitePieces: Int = this.whitePieces
        var kings: Int = this.kings
        if (piece.side == darks) {
            darkPieces = darkPieces xor sourceMask or destinationMask
        } else {
            whitePieces = whitePieces xor sourceMask or destinationMask
        }
        if (piece.king) {
            kings = kings xor sourceMask or destinationMask
        }
        if (move.captureSquare != null) {
            val mask = 1 shl move.captureSquare!!
            val captureKing = this[move.captureSquare!!]!! as Piece2
            if (piece.side == darks) {
                whitePieces = whitePieces xor mask
            } else {
                darkPieces = darkPieces xor mask
            }
            if (captureKing.king) {
                kings = kings xor mask
            }
        }
        val appliedBoard = withBitmasks(kings, darkPieces, whitePieces)
        // Crown the piece unless it still has a capture to continue from its promotion square.
        if (isLegalAt(move.targetSquare, piece)) {
            if (!allowsMultiCapture() && move.captureSquare != null && piece.hasCapture(appliedBoard, captureMask or (1L shl move.captureSquare!!),
                            move.targetSquare)) {
                kingsMove  = false
            }
            if (kingsMove) {
                // This writes to the new board's kings field after it is built, so this board's
                // kings stays unchanged.
                appliedBoard.kings = kings or destinationMask
            }
        }
        return appliedBoard
    }

    /**
     * Used by copy and applyKeyedMove, so derived boards keep the subclass's behaviour.
     */
    abstract fun withBitmasks(kings: Int, darkPieces: Int, whitePieces: Int): EightByFourBitsBoard

}
