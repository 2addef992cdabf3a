package app.boardgame.nodes

import boards.AbstractBoard
import app.game.board.Side
import kotlin.math.max
import belmevia.boardgames.checkers.model.Move
import belmevia.boardgames.core.Node
import app.game.board.SquareGrid
import belmevia.boardgames.checkers.model.Piece
import belmevia.boardgames.checkers.model.Specifics
import belmevia.boardgames.core.NodesCache

/** Moves generator for longest capture mode. */

class LongestSequenceCaptureGenerator (
    board : AbstractBoard,
    activeSide : Side,
    cache : NodesCache
) : SequenceCaptureGenerator(board, activeSide, cache) {

    // Pass through the node parameters
    override fun createNode (board : AbstractBoard, nextActiveSide : Side, cache : NodesCache) : Node<Piece, SquareGrid, Move, Specifics>
        = LongestSequenceCaptureGenerator(board, nextActiveSide, cache)

    // Longest capture occurs by checking the maximum sequence path size, and removing anything lower.
    override fun filterSequences (sequences : MutableList<MutableList<Triple<Move, AbstractBoard, Long>>>) {
        // Starting at -1 lets any sequence set the maximum. Sizes [2, 3, 3] keep only the two of
        // size 3.
        var max = -1
        for (sq in sequences) {
            max = max(sq.size, max)
        }
        // removeIf preserves order, which the tree builder relies on.
        sequences.removeIf {
            it.size < max
        }
    }

}
