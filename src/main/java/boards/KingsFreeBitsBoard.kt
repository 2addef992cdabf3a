/*
 * Stores a position with no kings as two 64-bit occupancy masks, so get only ever returns a man
 * piece for each side. applyMove and setMove edit the masks in place and undo each other for moves
 * without captures. applyKeyedMove builds a new board and switches to KingsContainingBitsBoard
 * when its promotion test passes. The index queries and hash follow the same bit rules as
 * KingsContainingBitsBoard.
 */
package boards

import checkers.moves.Piece2
import checkers.setup.CheckersPiece
import checkers.setup.MoveTable
import app.game.board.Side
import belmevia.boardgames.checkers.model.Move
import belmevia.boardgames.checkers.model.darks
import belmevia.boardgames.checkers.model.whites

class KingsFreeBitsBoard(var darkPieces: Long, var whitePieces: Long) : FiveByTenBoard() {

    override fun applyMove(move: Move) {
        // The !! throws on an empty source; the piece's side picks the mask that moves and the
        // opponent mask that loses a captured bit.
        val piece = get(move.sourceSquare)!!
        val fromSquareMask = (1L shl move.sourceSquare!!)
        val toSquareMask = 1L shl move.targetSquare!!

        if (piece.side == darks) {
            darkPieces = (darkPieces xor fromSquareMask) or toSquareMask
        } else {
            whitePieces = (whitePieces xor fromSquareMask) or toSquareMask
        }

        move.captureSquare?.let { captureSquare ->
            val bitCapture = 1L shl captureSquare
            // With no kings mask, a capture only toggles the opponent's occupancy bit.
            if (piece.side == darks) {
                whitePieces = whitePieces xor bitCapture
            } else {
                darkPieces = darkPieces xor bitCapture
            }
        }
    }


    override fun get(i: Int): CheckersPiece? {
        val mask = (1L shl i)
        return when {
            // Darks are tested first, so a bit set in both masks reads as dark.
            mask and darkPieces != 0L -> MoveTable.darkSingleJumpA
            mask and whitePieces != 0L -> MoveTable.whiteSingleJumpA
            else -> null
        }
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as KingsFreeBitsBoard

        // Both masks and the exact class must match.
        return if (darkPieces != other.darkPieces) false
        else whitePieces == other.whitePieces
    }

    override fun applyKeyedMove(move: Move, key: Long): AbstractBoard {
        val piece = get(move.sourceSquare)!! as Piece2
        val fromSquareMask = (1L shl move.sourceSquare)
        val toSquareMask = 1L shl move.targetSquare

        // These are local copies, so this board stays unchanged.
        var dark = darkPieces
        var white = whitePieces

        if (piece.side == darks) {
            dark = (dark xor fromSquareMask) or toSquareMask
        } else {
            white = (white xor fromSquareMask) or toSquareMask
        }

        move.captureSquare?.let { captureSquare ->
            val bitCapture = 1L shl captureSquare
            val captured = get(captureSquare)!!
            if (piece.side == darks) {
                white = white xor bitCapture
            } else {
                dark = dark xor bitCapture
            }
        }

        val nextBoard = KingsFreeBitsBoard(dark, white)


        // When isLegalAt accepts the target and, after a capture, hasCapture finds nothing more
        // from it, the result holds exactly one king, so kings is the target bit alone; a man
        // landing on 2 gives kings = 4.
        if (isLegalAt(move.targetSquare, piece)) {
            val mayPromote = if (move.captureSquare != null) {
                !(piece.hasCapture(nextBoard, key or (1L shl move.captureSquare!!), move.targetSquare))
            } else true

            if (mayPromote) {
                return KingsContainingBitsBoard(toSquareMask, dark, white)
            }
        }

        return nextBoard
    }

    override fun copy(): AbstractBoard {
        return KingsFreeBitsBoard(darkPieces, whitePieces)
    }

    override fun hashCode(): Int {
        // Gives the same value as a KingsContainingBitsBoard with equal occupancy, and equals
        // still separates the two by class.
        return ((darkPieces.toInt() or whitePieces.toInt()) and 0x1fffffff)

    }

    /**
     * Moves the piece from the target back to the source. kingCaptured only decides, by being
     * non-null, whether the captured man is restored; its true or false value is unused because
     * there is no kings mask.
     */
    override fun setMove(move: Move, kingCaptured: Boolean?) {
        val depiction = get(move.targetSquare)!!

        val toMask = 1L shl move.targetSquare
        val fromMask = 1L shl move.sourceSquare

        if (depiction.side == darks) {
            darkPieces = (darkPieces xor toMask) or fromMask
        } else {
            whitePieces = (whitePieces xor toMask) or fromMask
        }

        move.captureSquare?.let {
            if (kingCaptured != null) {
                val bitCapture = 1L shl move.captureSquare!!
                if (depiction.side == darks) {
                    whitePieces = whitePieces xor bitCapture
                } else {
                    darkPieces = darkPieces xor bitCapture
                }
            }
        }
    }

    // Index of the lowest occupied square of the side
    override fun countJumpsFrom(side: Side): Int {
        // An empty side gives 64.
        val lastPos = if (side == whites) whitePieces.countTrailingZeroBits() else darkPieces.countTrailingZeroBits()
        return lastPos
    }

    // Index of the highest occupied square of the side
    override fun countMovesFrom(side: Side): Int {
        // An empty side gives -1.
        val lastPos = if (side == whites) 63 - whitePieces.countLeadingZeroBits() else 63 - darkPieces.countLeadingZeroBits()
        return lastPos
    }

}
