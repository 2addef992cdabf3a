/*
 * Holds a position as three 64-bit masks, one bit per square index: dark occupancy, white
 * occupancy, and a kings mask that marks which occupied squares hold kings. get turns those bits
 * back into shared MoveTable piece objects. Each move method reads the moving piece through get
 * before changing any bits, so the side and king flags it returns decide which masks are touched.
 * applyMove and setMove change this board in place and undo each other for moves without captures.
 * applyKeyedMove leaves this board alone and returns a new board, which becomes a
 * KingsFreeBitsBoard once a capture leaves no kings.
 */
package boards

import checkers.moves.Piece2
import checkers.setup.CheckersPiece
import checkers.setup.MoveTable
import app.game.board.Side
import belmevia.boardgames.checkers.model.Move
import belmevia.boardgames.checkers.model.darks
import belmevia.boardgames.checkers.model.whites

class KingsContainingBitsBoard(var kings: Long, var darkPieces: Long, var whitePieces: Long) : FiveByTenBoard() {

    /**
     * Any piece whose side is not darks goes into the white mask, and a king also gets its bit in
     * kings. Example: {3 to dark king} gives darkPieces = kings = 8.
     */
    constructor(piecesPositions: Map<Int, CheckersPiece>) : this(0, 0, 0) {
        piecesPositions.forEach { (i, piece2) ->
            if (piece2.side == darks) {
                darkPieces = darkPieces or (1L shl i)
            } else {
                whitePieces = whitePieces or (1L shl i)
            }

            if (piece2.king) {
                kings = kings or (1L shl i)
            }
        }
    }

    override fun applyMove(move: Move) {
        // The !! throws when the source is empty; because the source is occupied, xor clears its
        // bit, and the target bit is then ORed in.
        val piece = get(move.sourceSquare)!!
        val fromSquareMask = (1L shl move.sourceSquare!!)
        val toSquareMask = 1L shl move.targetSquare!!

        if (piece.side == darks) {
            darkPieces = (darkPieces xor fromSquareMask) or toSquareMask
        } else {
            whitePieces = (whitePieces xor fromSquareMask) or toSquareMask
        }
        if (piece.king) {
            kings = (kings xor fromSquareMask) or toSquareMask
        }

        move.captureSquare?.let { captureSquare ->
            val bitCapture = 1L shl captureSquare
            // The captured piece is read before its bit is cleared, so get still reports whether
            // it was a king; the mover's side picks which opponent mask loses the bit.
            val captured = get(move.captureSquare!!)!!
            if (piece.side == darks) {
                whitePieces = whitePieces xor bitCapture
            } else {
                darkPieces = darkPieces xor bitCapture
            }
            if (captured.king) {
                kings = kings xor bitCapture
            }

        }
    }

    // Index of the lowest occupied square of the side
    override fun countJumpsFrom(side: Side): Int {
        // countTrailingZeroBits gives the lowest set index, for example 1 for 0b1010, and 64 when
        // the side has no pieces.
        val lastPos = if (side == whites) whitePieces.countTrailingZeroBits() else darkPieces.countTrailingZeroBits()
        return lastPos
    }

    override fun get(i: Int): CheckersPiece? {
        val mask = (1L shl i)
        return when {
            // Darks are tested first, so a bit set in both masks reads as dark; the kings bit
            // chooses which shared object is returned, and the move methods read .king from it.
            mask and darkPieces != 0L -> when {
                mask and kings == 0L -> MoveTable.darkSingleJumpA
                else -> MoveTable.darkPlainStep
            }
            mask and whitePieces != 0L -> when {
                mask and kings == 0L -> MoveTable.whiteSingleJumpA
                else -> MoveTable.whitePlainStep
            }
            else -> null
        }
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as KingsContainingBitsBoard

        // All three masks and the exact class must match, so a KingsFreeBitsBoard with the same
        // occupancy is never equal.
        if (darkPieces != other.darkPieces) return false
        if (whitePieces != other.whitePieces) return false
        if (kings != other.kings) return false

        return true
    }

    override fun applyKeyedMove(move: Move, key: Long): AbstractBoard {

        // The cast to Piece2 is needed for hasCapture below and throws if get returns another
        // piece type.
        val piece = get(move.sourceSquare)!! as Piece2
        val fromSquareMask = (1L shl move.sourceSquare)
        val toSquareMask = 1L shl move.targetSquare

        var dark = darkPieces
        var white = whitePieces
        // This shadows the property, so from here kings means the local copy and this board is
        // left unchanged.
        var kings = kings

        if (piece.side == darks) {
            dark = (dark xor fromSquareMask) or toSquareMask
        } else {
            white = (white xor fromSquareMask) or toSquareMask
        }
        if (piece.king) {
            kings = (kings xor fromSquareMask) or toSquareMask
        }

        if (move.captureSquare != null) {
            val bitCapture = 1L shl move.captureSquare!!
            val captured = get(move.captureSquare!!)!!
            if (piece.side == darks) {
                white = white xor bitCapture
            } else {
                dark = dark xor bitCapture
            }
            if (captured.king) {
                kings = kings xor bitCapture
            }
        }

        val nextBoard = KingsContainingBitsBoard(kings, dark, white)

        // The target gets a kings bit only when isLegalAt accepts it for this piece and, after a
        // capture, hasCapture finds no further capture from the target on the new board, with the
        // captured square's bit added to key.
        if (isLegalAt(move.targetSquare, piece)) {
            val canPromote = if (move.captureSquare != null) {
                !(piece.hasCapture(nextBoard, key or (1L shl move.captureSquare!!), move.targetSquare))
            } else true

            if (canPromote) {
                // The local kings still equals nextBoard.kings at this point.
                nextBoard.kings = kings or toSquareMask
            }
        }

        // When a capture leaves no kings, the two-mask board is returned; without a capture this
        // class is kept even if kings is 0.
        if (move.captureSquare != null && nextBoard.kings == 0L) return KingsFreeBitsBoard(dark, white)

        return nextBoard
    }

    override fun copy(): AbstractBoard {
        return KingsContainingBitsBoard(kings, darkPieces, whitePieces)
    }

    override fun hashCode(): Int {
        // Uses only the low 32 bits of each occupancy mask, ORed and cut to the low 29 bits; kings
        // are ignored, which still agrees with equals.
        return (darkPieces.toInt() or whitePieces.toInt()) and 0x1fffffff
    }

    /**
     * Reverses a move in place, moving the piece now on the target back to the source. The
     * captured piece returns only when kingCaptured is non-null, and its kings bit only when it is
     * true; the xor assumes the capture square is empty.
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
        if (depiction.king) {
            kings = (kings xor toMask) or fromMask
        }

        move.captureSquare?.let {
            kingCaptured?.let { kingCaptured ->
                val bitCapture = 1L shl move.captureSquare!!
                if (depiction.side == darks) {
                    whitePieces = whitePieces xor bitCapture
                } else {
                    darkPieces = darkPieces xor bitCapture
                }
                if (kingCaptured) {
                    kings = kings or bitCapture
                }
            }
        }
    }

    // Index of the highest occupied square of the side
    override fun countMovesFrom(side: Side): Int {
        // Equals 63 minus the leading zeros: 0b1010 gives 3, and an empty side gives -1.
        val lastPos = if (side == whites) 63 - whitePieces.countLeadingZeroBits() else 63 - darkPieces.countLeadingZeroBits()
        return lastPos
    }

}
