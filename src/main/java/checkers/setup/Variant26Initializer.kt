/*
 * Produces search nodes for a checkers variant whose positions are MaxCaptureNode2 instances over
 * maxCaptureBoard boards from one shared BoardFactory. Both invoke overloads end in createNode,
 * the grid one after converting squares to a piece-type map and checking the active side. When a
 * forced piece square is set, the node's board and its forced-piece children, filtered by a bit
 * mask of captured squares, are rewrapped as a ConstrainedNode.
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
import app.boardgame.nodes.MaxCaptureNode2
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
 * Because it implements both function types, callers can invoke it with a CustomSetUp or with a
 * grid, options and sides.
 */
internal class Variant26Initializer(private val nodesCache: NodesCache = NoopNodesCache) :
  GameInitializer<Piece, Move, Specifics>,
  (CustomSetUp) -> Node<Piece, SquareGrid, Move, Specifics>,
  (SquareGrid, SetUpOptions?, Set<Side>) -> Node<Piece, SquareGrid, Move, Specifics> {
  override val initialEmptyBoard: SquareGrid = emptyBoard
  override val playableSides = setOf(whites, darks)

  override fun invoke(customSetUp: CustomSetUp): Node<Piece, SquareGrid, Move, Specifics> = createNode(customSetUp)

  override fun invoke(
    board: SquareGrid,
    setUpOptions: SetUpOptions?,
    activeSides: Set<Side>
  ): Node<Piece, SquareGrid, Move, Specifics> {
    // Rejects anything but a one-element set holding whites or darks, throwing
    // IllegalArgumentException with the offending set.
    require(activeSides.size == 1 && (activeSides.first() == whites || activeSides.first() == darks)) {
      "Active sides must be either “$whites” or “$darks” but was $activeSides"
    }

    // Only squares whose content maps to a piece type survive; a grid with nothing recognisable
    // yields an empty map and an empty position.
    val piecesPositions = (0 until board.size)
      .filter { board[it] != null }
      .map { it to toPieceType(board[it]!!) }
      .filter { (_, pieceType) -> pieceType != null }
      .associate { (position, pieceType) -> position to pieceType!! }

    val forcedPieceSquare = (setUpOptions as? Specifics)?.forcedPieceSquare
    val activeSide = activeSides.first()

    // The forced square must hold a recognised piece, otherwise IllegalArgumentException is thrown
    // before any node is built.
    if (forcedPieceSquare != null) {
      require(piecesPositions[forcedPieceSquare] != null) {
        "Forced piece square $forcedPieceSquare must not be empty"
      }
    }

    // Casting to BaseFreeNode gives access to classicBoard and childrenFor for the forced-piece
    // case.
    val node = createNode(CustomSetUp(piecesPositions, activeSide)) as BaseFreeNode

    // Captured squares are consulted only in the forced branch; a missing or empty list leaves cs
    // at 0.
    return if (forcedPieceSquare == null) {
      node
    } else {
      // Bit mask of the squares listed as already captured
      val cs = (setUpOptions as? Specifics)?.capturedPiecesSquares
        ?.fold(0L) { accumulator, candidate ->
          accumulator or (1L shl candidate)
        } ?: 0L

      // Example: captured squares 1 and 4 fold to 2 or 16 = 18, and that same mask filters the
      // children and is stored as captureSquares.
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
   * The node is passed through storeAndGet, so the returned instance is whatever the cache
   * supplies for it.
   */
  private fun createNode(customSetUp: CustomSetUp): Node<Piece, SquareGrid, Move, Specifics> =
    nodesCache.storeAndGet(
      MaxCaptureNode2(
        geometry.maxCaptureBoard(customSetUp.piecesPositions),
        customSetUp.activeSide,
        cache = nodesCache
      )
    )

  /**
   * Each read builds a new MaxCaptureNode2 on the start position with whites active; unlike
   * createNode, it is not stored in the cache.
   */
  override val newRoundNode: Node<Piece, SquareGrid, Move, Specifics>
    get() = MaxCaptureNode2(startingPositions, whites, nodesCache)

  private companion object {
    // Shared by every instance, along with the empty board exposed as initialEmptyBoard.
    val geometry = BoardFactory(26, 0)
    val emptyBoard = geometry.maxCaptureBoard(emptyMap())
    // Start position is built from createInitialPosition with the square ranges 20..31 and then
    // 0..11.
    val startingPositions = geometry.maxCaptureBoard(createInitialPosition(20..31, 0..11))
  }
}
