package app.boardgame.nodes

import boards.AbstractBoard
import app.game.board.Side
import belmevia.boardgames.core.Node
import belmevia.boardgames.core.NodesCache

/** Generator for a king jumper. */

class KingSingleJumpGenerator (
    board : AbstractBoard,
    activeSide : Side,
    cache : NodesCache
) : CaptureGenerator(board, activeSide, cache) {

    // Pass through the node parameters
    override fun createNode (board : AbstractBoard, nextActiveSide : Side, cache : NodesCache) : Node
        = KingSingleJumpGenerator(board, nextActiveSide, cache)

    /**
     * A piece changed by landing may keep capturing, unlike in ManSingleJumpGenerator.
     */
    override fun canChainCaptures () : Boolean = true
}
