/*
 * Capture-generating node that reports chained captures as unavailable. Its child nodes, created
 * for the next side to move, are of the same type, so that setting holds throughout the tree.
 */
package app.boardgame.nodes

import app.game.board.Side
import boards.AbstractBoard
import belmevia.boardgames.checkers.model.Move
import belmevia.boardgames.core.Node
import app.game.board.SquareGrid
import belmevia.boardgames.checkers.model.Piece
import belmevia.boardgames.checkers.model.Specifics
import belmevia.boardgames.core.NodesCache

class QuietMoveNode : CaptureGenerator {
  constructor(board: AbstractBoard, activeSide: Side, cache: NodesCache) : super(board, activeSide, cache)

  override fun createNode(board: AbstractBoard, nextActiveSide: Side, cache: NodesCache): Node<Piece, SquareGrid, Move, Specifics> {
    return QuietMoveNode(board = board, activeSide = nextActiveSide, cache = cache)
  }

  override fun canChainCaptures(): Boolean {
    return false
  }
}
