/*
 * Holds a position without kings as two 64-bit masks, bit i marking a dark or white piece on
 * square i. simulate returns a new board and hands over to KingsContainingBoard the moment a move
 * promotes, applyMove edits the masks in place, and setMove shifts the piece at the target back to
 * the source. get reports each occupied square with the value KingsContainingBoard uses for a
 * non-king.
 */
package rensator

import checkers.setup2.Board
import checkers.setup2.StartSquares
import belmevia.boardgames.checkers.model.Move
import belmevia.boardgames.checkers.model.darks as darkSide
import belmevia.boardgames.checkers.model.whites as whiteSide
import checkers.rules.CheckerPiece
import app.game.board.Side

class KingsFreeBoard(
    var darks: Long,
    var whites: Long,
) : AbstractBoard() {
    override fun setMove(move: Move, captureKing: Boolean?) {
        // The target must be occupied or !! throws; (target xor mask) or source moves the bit
        // back, e.g. white 50→57 clears 57 and sets 50.
        val piece = this[move.targetSquare]!!
        val targetMask = 1L shl move.targetSquare
        val sourceMask = 1L shl move.sourceSquare
        if (piece.side == darkSide) {
            darks = targetMask xor darks or sourceMask
        } else {
            whites = targetMask xor whites or sourceMask
        }
        val captureSquare = move.captureSquare
        if (captureSquare != null) {
            // Any non-null captureKing restores the captured piece; its true or false value is
            // otherwise unused, as there is no kings mask.
            if (captureKing != null) {
                val captureMask = 1L shl captureSquare
                if (piece.side == darkSide) {
                    whites = captureMask xor whites
                } else {
                    darks = captureMask xor darks
                }
            }
        }
    }

    /**
     * Leaves this board unchanged; captured squares need no lookup since none can be a king.
     */
    override fun simulate(move: Move): AbstractBoard {
        val piece = this[move.sourceSquare]!!
        val sourceMask = 1L shl move.sourceSquare
        val moveMask = 1L shl move.targetSquare
        var darks = darks
        var whites = whites
        if (piece.side == darkSide) {
            darks = darks xor sourceMask
            darks = darks or moveMask
        } else {
            whites = whites xor sourceMask
            whites = whites or moveMask
        }
        val captureSquare = move.captureSquare
        if (captureSquare != null) {
            val captureMask = 1L shl captureSquare
            if (piece.side == darkSide) {
                whites = captureMask xor whites
            } else {
                darks = captureMask xor darks
            }
        }
        val simulated = KingsFreeBoard(darks, whites)
        // Promotion yields a KingsContainingBoard whose kings mask is just the target, e.g. white
        // 50→57 without capture gives kings = bit 57; after a capture it promotes only when
        // piece.canCapture reports false.
        return if (canPromote(move.targetSquare, piece) &&
            (captureSquare == null || !piece
                .canCapture(simulated, (1L shl captureSquare) or 0L, move.targetSquare))
        ) {
            KingsContainingBoard(
                kings = moveMask,
                darks = darks,
                whites = whites
            )
        } else {
            simulated
        }
    }

    /**
     * Mirrors simulate in place but never promotes, so this board stays kings-free.
     */
    override fun applyMove(move: Move) {
        val piece = this[move.sourceSquare]!!
        val sourceMask = 1L shl move.sourceSquare
        val moveMask = 1L shl move.targetSquare
        var darks = darks
        var whites = whites
        if (piece.side == darkSide) {
            darks = darks xor sourceMask
            darks = darks or moveMask
        } else {
            whites = whites xor sourceMask
            whites = whites or moveMask
        }
        val captureSquare = move.captureSquare
        if (captureSquare != null) {
            val captureMask = 1L shl captureSquare
            if (piece.side == darkSide) {
                whites = captureMask xor whites
            } else {
                darks = captureMask xor darks
            }
        }
        this.darks = darks
        this.whites = whites
    }

    // Highest square occupied by the side's pieces.
    override fun countMovesFrom(side: Side): Int {
        return (if (side == whiteSide) {
            // An empty mask gives 63 - 64 = -1.
            this.whites.countLeadingZeroBits()
        } else {
            this.darks.countLeadingZeroBits()
        }).let { discountFactor ->
            63 - discountFactor
        }
    }

    override fun copy(): Board {
        return KingsFreeBoard(darks, whites)
    }

    // Lowest square occupied by the side's pieces.
    override fun countJumpsFrom(side: Side): Int {
        return (if (side == whiteSide) {
            // An empty mask gives 64.
            whites.countTrailingZeroBits()
        } else {
            darks.countTrailingZeroBits()
        })
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // The class check keeps a KingsContainingBoard with no kings unequal to this.
        if (other == null || javaClass != other.javaClass) return false

        other as KingsFreeBoard

        if (darks != other.darks) return false
        return whites == other.whites
    }

    override fun get(i: Int): CheckerPiece? {
        val bit = 1L shl i
        return if (darks and bit != 0L) {
            StartSquares.darkSquaresTop
        } else if (bit and whites != 0L) {
            StartSquares.whiteSquaresBottom
        } else
            null
    }


    override fun hashCode(): Int {
        // Same hash as KingsContainingBoard: only squares 0..28 count.
        var result = darks.toInt()
        result = result or whites.toInt()
        return result and 0x1fffffff
    }
}
