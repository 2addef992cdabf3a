package app.boardgame.nodes

import boards.AbstractBoard
import app.game.board.Side
import belmevia.boardgames.core.Node
import belmevia.boardgames.core.NodesCache

class MaxCaptureNode(
	board: AbstractBoard,
	activeSide: Side, cache: NodesCache
) : SequenceCaptureGenerator(board, activeSide, cache) {
	override fun createNode(
		board: AbstractBoard,
		nextActiveSide: Side, cache: NodesCache
	): Node = MaxCaptureNode(board, nextActiveSide, cache)

	/**
	 * Ties are kept: every sequence of the greatest length remains.
	 */
	override fun filterSequences(capturesSequences: MutableList<List<Any>>) {
		// Starts below any size, so an empty list passes through untouched.
		var maxSequence = -1
		capturesSequences.forEach { list -> maxSequence = maxOf(list.size, maxSequence) }
		// only the longest capture sequences stay allowed
		(capturesSequences as ArrayList<List<Any>>).removeIf { it.size < maxSequence }
	}
}
