/*
 * Turns a caller's setup into a search node for a checkers variant whose nodes are
 * ManSingleJumpGenerator instances over boards made by one shared BoardFactory. A CustomSetUp goes
 * straight to createNode. A grid with options and active sides is first reduced to a
 * square-to-piece map and then goes the same way. When the options name a forced piece square, the
 * resulting node is wrapped in a ConstrainedNode limited to that piece's continuations.
 */
package checkers.setup

import app.game.board.Side
import app.game.board.SquareGrid
import errors.SetUpOptions
import belmevia.boardgames.checkers.androidapp.loading.createInitialPosition
import belmevia.boardgames.checkers.androidapp.loading.queryCollection
import belmevia.boardgames.checkers.androidapp.loading.toPieceType
import app.boardgame.nodes.BaseFreeNode
import app.boardgame.nodes.ConstrainedNode
import app.boardgame.nodes.ManSingleJumpGenerator
import belmevia.boardgames.checkers.model.CustomSetUp
import belmevia.boardgames.checkers.model.Move
import belmevia.boardgames.checkers.model.Piece
import belmevia.boardgames.checkers.model.Specifics
import belmevia.boardgames.checkers.model.darks
import belmevia.boardgames.checkers.model.whites
import belmevia.boardgames.core.GameInitializer
import belmevia.boardgames.core.Node
import belmevia.boardgames.core.NodesCache
import belmevia.boardgames.core.NoopNodesCache
import search.BoardFactory

/**
 * Implements both function types, so the initializer itself can be passed wherever a node factory
 * is expected; each generator it builds receives the same nodesCache.
 */
internal class Variant24Initializer(private val nodesCache: NodesCache = NoopNodesCache) :
  GameInitializer<Piece, Move, Specifics>,
  (CustomSetUp) -> Node<Piece, SquareGrid, Move, Specifics>,
  (SquareGrid, SetUpOptions?, Set<Side>) -> Node<Piece, SquareGrid, Move, Specifics> {
  override val initialEmptyBoard: SquareGrid = emptyBoard
  override val playableSides = setOf(whites, darks)

  override fun invoke(customSetUp: CustomSetUp): Node<Piece, SquareGrid, Move, Specifics> = createNode(customSetUp)

  override fun invoke(
    board: SquareGrid,
    setUpOptions: SetUpOptions?,
    activeSides: Set<Side>,
  ): Node<Piece, SquareGrid, Move, Specifics> {
    // Exactly one side, whites or darks, is accepted; an empty set, both sides together or any
    // other side fails with IllegalArgumentException.
    require(activeSides.size == 1 && (activeSides.first() == whites || activeSides.first() == darks)) {
      "Active sides must be either “$whites” or “$darks” but was $activeSides"
    }

    // Occupied squares that toPieceType maps to null are dropped, so an empty or wholly
    // unrecognised grid yields an empty map.
    val piecesPositions = (0 until board.size)
      .filter { board[it] != null }
      .map { it to toPieceType(board[it]!!) }
      .filter { (_, pieceType) -> pieceType != null }
      .associate { (position, pieceType) -> position to pieceType!! }

    val forcedPieceSquare = (setUpOptions as? Specifics)?.forcedPieceSquare
    val activeSide = activeSides.first()

    // The check runs against the filtered map, so a square holding an unrecognised piece is
    // rejected just like an empty one.
    if (forcedPieceSquare != null) {
      require(piecesPositions[forcedPieceSquare] != null) {
        "Forced piece square $forcedPieceSquare must not be empty"
      }
    }

    // The cast exposes classicBoard and childrenFor, which the constrained branch needs.
    val node = createNode(CustomSetUp(piecesPositions, activeSide)) as BaseFreeNode

    // Captured squares in the options are read only when a forced square is given; otherwise they
    // are ignored.
    return if (forcedPieceSquare == null) {
      node
    } else {
      // Bit mask of the squares listed as already captured
      val cs = (setUpOptions as? Specifics)?.capturedPiecesSquares
        ?.fold(0L) { accumulator, candidate ->
          accumulator or (1L shl candidate)
        } ?: 0L

      // cs has bit n set for each captured square n, so squares 3 and 5 give 8 or 32 = 40; shl
      // uses only the low six bits of its count, so only squares 0 to 63 get distinct bits.
      node.let {
        ConstrainedNode(
          it.classicBoard,
          it.childrenFor(
            it.classicBoard,
            queryCollection(it.classicBoard[forcedPieceSquare]!! as CheckersPiece, it.classicBoard, cs, forcedPieceSquare),
            mask = cs
          ),
          captureSquares = cs,
          targetSquare = forcedPieceSquare,
          activeSide = activeSide
        )
      }
    }
  }

  /**
   * Goes through storeAndGet, so callers receive whatever node the cache returns for this
   * generator.
   */
  private fun createNode(customSetUp: CustomSetUp) =
    nodesCache.storeAndGet(ManSingleJumpGenerator(geometry.manSingleJumpBoard(customSetUp.piecesPositions), customSetUp.activeSide, nodesCache))

  /**
   * A getter, so each read builds a fresh generator with darks active, bypassing storeAndGet.
   */
  override val newRoundNode: Node<Piece, SquareGrid, Move, Specifics>
    get() = ManSingleJumpGenerator(startingPositions, darks, nodesCache)

  private companion object {
    // Built once and shared by all instances, including the emptyBoard handed out as
    // initialEmptyBoard.
    val geometry = BoardFactory(24, 0)
    val emptyBoard = geometry.manSingleJumpBoard(emptyMap())
    val startingPositions = geometry.manSingleJumpBoard(createInitialPosition(0..11, 20..31))
  }
}
