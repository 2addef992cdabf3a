/*
 * Immutable checkers game-tree node holding a fixed board and a precomputed map from each allowed
 * move to its child node. The side to move and two small specifics values are packed into one Int,
 * and the getters unpack it. Equality and hashing use that Int together with the board. Both
 * mutation methods throw, so callers reach later positions only through children or
 * previewChildren.
 */
package app.nodes

import checkers.setup2.Board
import app.game.board.Side
import app.game.board.SquareGrid
import belmevia.boardgames.checkers.androidapp.loading.buildChainCaptureMap
import belmevia.boardgames.checkers.model.Move
import belmevia.boardgames.checkers.model.Piece
import belmevia.boardgames.checkers.model.Specifics
import belmevia.boardgames.checkers.model.darks
import belmevia.boardgames.checkers.model.whites
import belmevia.boardgames.core.Node

class ConstrainedNode(
	override val board: Board,
	override val children: Map<Move, Node<Piece, SquareGrid, Move, Specifics>>,
	constrainedValue: Int,
	specificsValue: Int,
	activeSide: Side,
) : Node<Piece, SquareGrid, Move, Specifics> {
	// bit 30: dark side to move, bits 8-15: constrained value, bits 0-7: specifics value
	private val packedState = (activeSide.let { if (it==darks) 0x40000000 else 0 }) or constrainedValue.shl(8) or specificsValue
	val activeSide: Side get() = if ((packedState and 0x40000000) shr 30 != 0) darks else whites
	override val activeSides: Set<Side> get() = if (activeSide==whites) whiteSides else darkSides
	override val allowedMoves: Set<Move> get() = children.keys
	/**
	 * Recomputed from this node on every access, not cached.
	 */
	override val shortcuts get() = buildChainCaptureMap(this)
	/**
	 * Left-associative infix calls give (it and 0xFF00) shr 8, so 0x40000305 unpacks to
	 * Specifics(5, setOf(3)).
	 */
	override val specifics: Specifics get() = packedState.let { Specifics(it and 0x000000FF, setOf(it and 0x0000FF00 shr 8)) }
	override val winningSides: Set<Side> get() = emptySet()
	override val mutable: Boolean get() = false
	override val mutated: Boolean get() = false
	override val forceableDraw: Boolean get() = false

	override val allowedMovesIterator: Iterator<Move> get() = allowedMoves.iterator()

	// body
	override fun dangerouslyApplyMoveAndMutate(move: Move) {
		throw UnsupportedOperationException("Non mutable node")
	}

	override fun dangerouslyUnapplyMoveAndMutate(move: Move) {
		throw UnsupportedOperationException("Non mutable node")
	}

	override fun copy(): Node<Piece, SquareGrid, Move, Specifics> = this // immutable, so the node itself serves as its copy

	override fun previewChildren(): Map<Move, Node<Piece, SquareGrid, Move, Specifics>> = children

	override fun isActive(side: Side): Boolean = side == activeSide

	// equals and hashCode
	override fun equals(other: Any?): Boolean {
		if (this===other) return true
		// Requires the exact class, so a subclass instance never compares equal.
		if (ConstrainedNode::class.java!= other?.javaClass) return false
		other as ConstrainedNode
		// Children are ignored, so nodes with the same board and packed state are equal even if
		// their move maps differ.
		return board == other.board && packedState == other.packedState
	}

	override fun hashCode(): Int {
		return board.hashCode() or packedState
	}

	override fun toString(): String =
		"ConstrainedNode(activeSide=$activeSide, board=$board, specifics=$specifics)"

	companion object {
		val whiteSides = setOf(whites)
		val darkSides = setOf(darks)
	}
}
