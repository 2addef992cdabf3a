/*
 * Node type whose captures must follow the longest sequence: the inherited generator's sequences
 * are cut to maximum length, and children and copies stay MaxCaptureNode.
 */
package app.boardgame.nodes

import boards.AbstractBoard
import app.game.board.Side
import belmevia.boardgames.checkers.model.Move
import belmevia.boardgames.core.Node
import app.game.board.SquareGrid
import belmevia.boardgames.checkers.model.Piece
import belmevia.boardgames.checkers.model.Specifics
import belmevia.boardgames.core.NodesCache

class MaxCaptureNode(
	board: AbstractBoard,
	activeSide: Side, cache: NodesCache
) : SequenceCaptureGenerator(board, activeSide, cache) {
	override fun createNode(
		board: AbstractBoard,
		nextActiveSide: Side, cache: NodesCache
	): Node<Piece, SquareGrid, Move, Specifics> = MaxCaptureNode(board, nextActiveSide, cache)

	/**
	 * Lengths 1, 3, 3 keep both 3-length lists; empty input leaves the max at -1 and removes
	 * nothing. The cast requires an ArrayList.
	 */
	override fun filterSequences(capturesSequences: MutableList<MutableList<Triple<Move, AbstractBoard, Long>>>) {
		var maxSequence = -1
		capturesSequences.forEach { list -> maxSequence = maxOf(list.size, maxSequence) }
		// only the longest capture sequences stay allowed
		(capturesSequences as ArrayList<MutableList<Triple<Move, AbstractBoard, Long>>>).removeIf { it.size < maxSequence }
	}
}
