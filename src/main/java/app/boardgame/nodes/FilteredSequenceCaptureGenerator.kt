package app.boardgame.nodes

import boards.AbstractBoard
import checkers.filter.KingCapturePruner
import checkers.filter.KingStartFilter
import checkers.filter.MaxKingCaptureFilter
import app.game.board.Side
import kotlin.math.max
import belmevia.boardgames.checkers.model.Move
import belmevia.boardgames.core.Node
import app.game.board.SquareGrid
import belmevia.boardgames.checkers.model.Piece
import belmevia.boardgames.checkers.model.Specifics
import belmevia.boardgames.core.NodesCache

/** Sequence generator that keeps the longest sequences and then applies the king filters. */

class FilteredSequenceCaptureGenerator (
    board : AbstractBoard,
    activeSide : Side,
    cache : NodesCache
) : SequenceCaptureGenerator(board, activeSide, cache) {

    // Pass through the node parameters
    override fun createNode (board : AbstractBoard, nextActiveSide : Side, cache : NodesCache) : Node<Piece, SquareGrid, Move, Specifics>
        = FilteredSequenceCaptureGenerator(board, nextActiveSide, cache)

    // Longest capture occurs by checking the maximum sequence path size, and removing anything lower.
    // The king filters are then applied in turn.
    override fun filterSequences (sequences : MutableList<MutableList<Triple<Move, AbstractBoard, Long>>>) {
        // Each filter sees only what the previous one kept, so reordering these calls can change
        // the result.
        val board = this.classicBoard

        // Filter for longest capture.
        var max = -1
        for (sq in sequences) {
            max = max(sq.size, max)
        }
        sequences.removeIf {
            it.size < max
        }

        // Filter king start sequences.
        KingStartFilter.removeKingStartSequences(board, sequences)

        // Keep the max king captures.
        MaxKingCaptureFilter.retainMaxKingCaptures(board, sequences)

        // This runs last, on sequences that are already longest and already passed both king
        // filters.
        KingCapturePruner.pruneKingCaptures(board, sequences)

    }

}
