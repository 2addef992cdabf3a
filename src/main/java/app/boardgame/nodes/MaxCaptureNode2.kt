/*
 * Builds search nodes that generate capture sequences and then prune them. Sequences are first
 * dropped by a predicate that receives the longest sequence length, and the rest pass through a
 * king-capture filter run against the classic board. Child nodes are again of this type, so the
 * same pruning applies at every depth.
 */
package app.boardgame.nodes

import app.game.board.Side
import boards.AbstractBoard
import checkers.filter.MaxKingCaptureFilter
import checkers.filter.SequenceLengthFilter
import kotlin.jvm.internal.Ref
import kotlin.math.max
import belmevia.boardgames.checkers.androidapp.replays.TaggedPredicate
import belmevia.boardgames.checkers.model.Move
import belmevia.boardgames.core.Node
import app.game.board.SquareGrid
import belmevia.boardgames.checkers.model.Piece
import belmevia.boardgames.checkers.model.Specifics
import belmevia.boardgames.core.NodesCache

class MaxCaptureNode2 : SequenceCaptureGenerator {
  constructor(board: AbstractBoard, activeSide: Side, cache: NodesCache) : super(board, activeSide, cache)

  override fun createNode(board: AbstractBoard, nextActiveSide: Side, cache: NodesCache): Node<Piece, SquareGrid, Move, Specifics> {
    return MaxCaptureNode2(board = board, activeSide = nextActiveSide, cache = cache)
  }

  override fun filterSequences(capturesSequences: MutableList<MutableList<Triple<Move, AbstractBoard, Long>>>) {
    val initialBoard: AbstractBoard = classicBoard
    val ref: Ref.IntRef = Ref.IntRef()
    ref.element = -1
    // The cast requires an ArrayList; any other list type throws ClassCastException here.
    val list = capturesSequences as ArrayList<MutableList<Triple<Move, AbstractBoard, Long>>>
    for (capturesSequence in list) {
      // The maximum starts from -1, so an empty list leaves -1, while sizes 2, 4 and 3 leave 4.
      ref.element = max(capturesSequence.size, ref.element)
    }
    val lengthFilter: SequenceLengthFilter = SequenceLengthFilter(ref, 0)
    list.removeIf(TaggedPredicate(2, lengthFilter as (Any?) -> Boolean))
    MaxKingCaptureFilter.retainMaxKingCaptures(initialBoard = initialBoard, capturesSequences = capturesSequences)
  }
}
