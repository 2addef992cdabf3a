/*
 * Holds a position as three 64-bit masks, bit i standing for square i: dark pieces, white pieces,
 * and which of them are kings. simulate derives a new board from a move, promoting on the last row
 * and dropping to a KingsFreeBoard when a capture leaves no kings; applyMove edits the masks in
 * place without promotion; setMove shifts the piece at the target back to the source. get rebuilds
 * piece values from the masks, and the move methods read it to find the mover and any captured
 * piece.
 */
package rensator

import checkers.setup2.Board
import checkers.setup2.StartSquares
import belmevia.boardgames.checkers.model.Move
import belmevia.boardgames.checkers.model.darks as darkSide
import belmevia.boardgames.checkers.model.whites as whiteSide
import checkers.rules.CheckerPiece
import app.game.board.Side

class KingsContainingBoard(
    var kings: Long,
    var darks: Long,
    var whites: Long,
) : AbstractBoard() {
    override fun setMove(move: Move, captureKing: Boolean?) {
        // The target must be occupied or !! throws; xor and or bind left to right, so a dark move
        // 10→17 clears bit 17 and sets bit 10.
        val piece = this[move.targetSquare]!!
        val targetMask = 1L shl move.targetSquare
        val sourceMask = 1L shl move.sourceSquare
        if (piece.side == darkSide) {
            darks = darks xor targetMask or sourceMask
        } else {
            whites = whites xor targetMask or sourceMask
        }
        if (piece.king) {
            kings = targetMask xor kings or sourceMask
        }
        val captureSquare = move.captureSquare
        if (captureSquare != null) {
            // With null the captured square stays empty; otherwise it is toggled back into the
            // opponent's mask and, if true, flagged as a king.
            if (captureKing != null) {
                val captureMask = 1L shl captureSquare
                if (piece.side == darkSide) {
                    whites = captureMask xor whites
                } else {
                    darks = captureMask xor darks
                }
                if (captureKing) {
                    kings = kings or captureMask
                }
            }
        }
    }

    /**
     * Leaves this board unchanged and returns a new one; the source square must be occupied or !!
     * throws.
     */
    override fun simulate(move: Move): AbstractBoard {
        val piece = this[move.sourceSquare]!!
        val sourceMask = 1L shl move.sourceSquare
        val moveMask = 1L shl move.targetSquare
        var darks = darks
        var whites = whites
        var kings = kings
        if (piece.side == darkSide) {
            darks = darks xor sourceMask
            darks = darks or moveMask
        } else {
            whites = whites xor sourceMask
            whites = whites or moveMask
        }
        if (piece.king) {
            kings = kings xor sourceMask
            kings = kings or moveMask
        }
        val captureSquare = move.captureSquare
        if (captureSquare != null) {
            val captureMask = 1L shl captureSquare
            val capture = this[captureSquare]!!

            if (piece.side == darkSide) {
                whites = captureMask xor whites
            } else {
                darks = captureMask xor darks
            }
            if (capture.king) {
                kings = captureMask xor kings
            }
        }
        val simulated = KingsContainingBoard(kings, darks, whites)
        // A non-king reaching its last row becomes a king unless it captured and piece.canCapture
        // reports true from the target on the simulated board; failing that, a capture that
        // removed the last king yields a KingsFreeBoard with the same masks.
        return if (canPromote(move.targetSquare, piece) &&
            (captureSquare == null || !piece
                .canCapture(simulated, 0L or (1L shl captureSquare), move.targetSquare))) {
            simulated.kings = kings or moveMask
            simulated
        } else if (captureSquare != null &&
            simulated.kings == 0L) {
            KingsFreeBoard(darks, whites)
        } else {
            simulated
        }

    }

    /**
     * Same mask updates as simulate, written back into this board with no promotion and no switch
     * of class.
     */
    override fun applyMove(move: Move) {
        val piece = this[move.sourceSquare]!!
        val sourceMask = 1L shl move.sourceSquare
        val moveMask = 1L shl move.targetSquare
        var darks = darks
        var whites = whites
        var kings = kings
        if (piece.side == darkSide) {
            darks = darks xor sourceMask
            darks = darks or moveMask
        } else {
            whites = whites xor sourceMask
            whites = whites or moveMask
        }
        if (piece.king) {
            kings = kings xor sourceMask
            kings = kings or moveMask
        }

        val captureSquare = move.captureSquare
        if (captureSquare != null) {
            val captureMask = 1L shl captureSquare
            val capture = this[captureSquare]!!
            if (piece.side == darkSide) {
                whites = captureMask xor whites
            } else {
                darks = captureMask xor darks
            }

            if (capture.king) {
                kings = captureMask xor kings
            }
        }
        this.darks = darks
        this.whites = whites
        this.kings = kings
    }

    // Highest square occupied by the side's pieces.
    override fun countMovesFrom(side: Side): Int {
        return (if (side == whiteSide) {
            // An empty mask has 64 leading zeros and gives -1; whites on 40 and 62 give 63 - 1 =
            // 62.
            whites.countLeadingZeroBits()
        } else {
            darks.countLeadingZeroBits()
        }).let { discountFactor -> 63 - discountFactor }
    }

    override fun copy(): Board {
        return KingsContainingBoard(kings, darks, whites)
    }

    // Lowest square occupied by the side's pieces.
    override fun countJumpsFrom(side: Side): Int {
        return if (side == whiteSide) {
            // An empty mask gives 64.
            whites.countTrailingZeroBits()
        } else {
            darks.countTrailingZeroBits()
        }
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // The class check keeps a KingsFreeBoard unequal to this even with the same pieces.
        if (other == null || javaClass != other.javaClass) return false

        other as KingsContainingBoard

        if (darks != other.darks) return false
        if (whites != other.whites) return false
        return kings == other.kings
    }

    override fun get(i: Int): CheckerPiece? {
        val bit = 1L shl i
        return if (darks and bit != 0L) {
            // Dark wins if both masks hold the square; the kings bit picks between the two
            // StartSquares values.
            if (kings and bit == 0L) StartSquares.darkSquaresTop else StartSquares.darkSquares
        } else if (whites and bit != 0L) {
            if (kings and bit == 0L) StartSquares.whiteSquaresBottom else StartSquares.whiteSquares
        } else
            null
    }


    override fun hashCode(): Int {
        // toInt keeps the low 32 bits and 0x1fffffff keeps 29 of those, so only squares 0..28 of
        // either side affect the hash and the kings mask never does.
        var result = darks.toInt()
        result = result or whites.toInt()
        return result and 0x1fffffff
    }
}
