package app.boardgame.nodes

import boards.AbstractBoard
import app.game.board.Side
import belmevia.boardgames.checkers.androidapp.loading.buildCaptureMap
import belmevia.boardgames.checkers.model.Move
import belmevia.boardgames.checkers.model.Specifics
import belmevia.boardgames.checkers.model.darks
import belmevia.boardgames.checkers.model.whites
import belmevia.boardgames.core.Node
import app.game.board.SquareGrid
import belmevia.boardgames.checkers.model.Piece

/** Immutable intermediate node used while a multi-capture is in progress. */

class ConstrainedNode (
    override val board : AbstractBoard,     // The board state after the capture
    override val children : Map<Move, Node<Piece, SquareGrid, Move, Specifics>>,    // Child nodes
    val captureSquares : Long,      // Bit set of squares captured by previous moves
    targetSquare : Int,
    activeSide : Side
) : Node<Piece, SquareGrid, Move, Specifics> {

    // Active side in bit 30, target square in the low bits.
    val packedFlags : Int = (if (activeSide == darks) 0x4000_0000 else 0) or targetSquare

    /**
     * Shared sets avoid allocating a new set on every activeSides call.
     */
    companion object {
        val whiteActiveSides = setOf(whites)
        val darkActiveSides = setOf(darks)
    }

    //region Properties
    override val mutable get() = false
    override val mutated get() = false

    fun getActiveSide () : Side {
        return if (((packedFlags and 0x4000_0000) shr 30) != 0) darks else whites
    }
    override val activeSides : Set<Side> get() {
        return if (getActiveSide() == whites) whiteActiveSides else darkActiveSides
    }
    override val winningSides : Set<Side> get() = emptySet()

    override val specifics : Specifics get() {
        val targetSquare = packedFlags and 0xFF
        // Only squares 0 to 49 are reported, and higher bits are ignored. captureSquares 0b101
        // yields [0, 2].
        val squares = (0..49)
            .filter { (captureSquares and (1L shl it)) != 0L }
        return Specifics(targetSquare, EntryListSet(squares))
    }
    //endregion

    //region Behavior
    override val allowedMoves : Set<Move> get() = children.keys
    override val allowedMovesIterator : Iterator<Move> get() = children.keys.iterator()
    override val shortcuts : Map<Move, Node<Piece, SquareGrid, Move, Specifics>> get() = buildCaptureMap(this)

    override val forceableDraw get() = false

    // Used for cache comparisons.
    override fun equals (other : Any?) : Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false
        other as ConstrainedNode
        return board == other.board && packedFlags == other.packedFlags
    }

    override fun hashCode () : Int {
        // Uses only fields compared in equals, so equal nodes hash alike.
        return board.hashCode() or packedFlags
    }

    override fun isActive (side : Side) : Boolean
        = side == getActiveSide()

    // No need to make a copy - this node is not meant to unmove anything.
    override fun copy () : Node<Piece, SquareGrid, Move, Specifics> = this

    //endregion

    //region Unsupported
    override fun dangerouslyApplyMoveAndMutate (move : Move) {
        throw IllegalStateException("Non mutable node")
    }
    override fun dangerouslyUnapplyMoveAndMutate (move : Move) {
        throw IllegalStateException("Non mutable node")
    }
    /**
     * Children are precomputed, so previewing returns them directly.
     */
    override fun previewChildren () : Map<Move, Node<Piece, SquareGrid, Move, Specifics>> = children
    //endregion

    override fun toString () = "ConstrainedNode(activeSide=${getActiveSide()}, board=$board, specifics=$specifics)"

}
