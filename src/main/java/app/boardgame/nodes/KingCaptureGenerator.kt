/*
 * Capture-tree generator built on CaptureGenerator that reports itself as a max-capture node, lets
 * capture chains continue whatever piece lands on the target square, and creates the next side's
 * nodes as KingCaptureGenerator again.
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

/** Generator for checkers that require max-captures to be made. */

class KingCaptureGenerator (
    board : AbstractBoard,
    activeSide : Side,
    cache : NodesCache
) : CaptureGenerator(board, activeSide, cache) {

    /**
     * True for every instance, while mustCapture stays false as inherited from CaptureGenerator.
     */
    override val isMaxCaptureNode : Boolean get() = true

    // Pass through the node parameters
    override fun createNode (board : AbstractBoard, nextActiveSide : Side, cache : NodesCache) : Node<Piece, SquareGrid, Move, Specifics>
        = KingCaptureGenerator(board, nextActiveSide, cache)

    /**
     * With true, buildCaptureTree continues a chain whenever the landed piece still has a capture.
     */
    override fun canChainCaptures () : Boolean = true
}
