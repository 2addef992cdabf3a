package app.boardgame.nodes

import boards.AbstractBoard
import app.game.board.Side
import belmevia.boardgames.checkers.model.Move
import belmevia.boardgames.core.Node
import app.game.board.SquareGrid
import belmevia.boardgames.checkers.model.Piece
import belmevia.boardgames.checkers.model.Specifics
import belmevia.boardgames.core.NodesCache

/** Generator for single-jump capture. */

class ManSingleJumpGenerator (
    board : AbstractBoard,
    activeSide : Side,
    cache : NodesCache
) : CaptureGenerator(board, activeSide, cache) {

    // Pass through the node parameters
    override fun createNode (board : AbstractBoard, nextActiveSide : Side, cache : NodesCache) : Node<Piece, SquareGrid, Move, Specifics>
        = ManSingleJumpGenerator(board, nextActiveSide, cache)

    // Chaining two captures not allowed
    override fun canChainCaptures () : Boolean = false
}
