package app.boardgame.nodes

import app.game.board.Side
import boards.AbstractBoard
import belmevia.boardgames.core.Node
import belmevia.boardgames.core.NodesCache

class QuietMoveNode : CaptureGenerator {
  constructor(board: AbstractBoard, activeSide: Side, cache: NodesCache) : super(board, activeSide, cache)

  override fun createNode(board: AbstractBoard, nextActiveSide: Side, cache: NodesCache): Node {
    return QuietMoveNode(board = board, activeSide = nextActiveSide, cache = cache)
  }

  /**
   * Returning false keeps captures from chaining, and createNode keeps this rule for all child
   * nodes.
   */
  override fun canChainCaptures(): Boolean {
    return false
  }
}
