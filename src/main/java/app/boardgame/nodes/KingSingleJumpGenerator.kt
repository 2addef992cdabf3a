/*
 * Capture-tree generator whose next-side nodes are again KingSingleJumpGenerator and whose capture
 * chains are not tied to the moving piece.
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

/** Generator for a king jumper. */

class KingSingleJumpGenerator (
    board : AbstractBoard,
    activeSide : Side,
    cache : NodesCache
) : CaptureGenerator(board, activeSide, cache) {

    // Pass through the node parameters
    override fun createNode (board : AbstractBoard, nextActiveSide : Side, cache : NodesCache) : Node<Piece, SquareGrid, Move, Specifics>
        = KingSingleJumpGenerator(board, nextActiveSide, cache)

    /**
     * With true, buildCaptureTree continues a chain whenever the landed piece still has a capture,
     * even if it no longer equals the piece that moved.
     */
    override fun canChainCaptures () : Boolean = true
}
