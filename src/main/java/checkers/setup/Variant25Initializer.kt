/*
 * Builds search nodes for a checkers variant backed by KingSingleJumpGenerator and boards from a
 * shared BoardFactory. Either a ready CustomSetUp or a grid with options and sides ends in
 * createNode. The grid path first filters the grid down to recognised pieces. If a forced piece
 * square is supplied, the plain node is wrapped so that only that piece's continuations, masked by
 * the listed captured squares, remain as children.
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
import app.boardgame.nodes.KingSingleJumpGenerator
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
 * Acting as both function types lets this object stand in directly for either node factory
 * signature.
 */
internal class Variant25Initializer(private val nodesCache: NodesCache = NoopNodesCache) :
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
    // Anything other than a single whites or darks side throws IllegalArgumentException before any
    // board work is done.
    require(activeSides.size == 1 && (activeSides.first() == whites || activeSides.first() == darks)) {
      "Active sides must be either “$whites” or “$darks” but was $activeSides"
    }

    // Keys are grid indices from 0 until board.size; null squares and pieces with no piece type
    // are skipped, and an empty grid gives an empty map.
    val piecesPositions = (0 until board.size)
      .filter { board[it] != null }
      .map { it to toPieceType(board[it]!!) }
      .filter { (_, pieceType) -> pieceType != null }
      .associate { (position, pieceType) -> position to pieceType!! }

    val forcedPieceSquare = (setUpOptions as? Specifics)?.forcedPieceSquare
    val activeSide = activeSides.first()

    // Without this check the forced-square branch would dereference an empty square with !!
    // further down.
    if (forcedPieceSquare != null) {
      require(piecesPositions[forcedPieceSquare] != null) {
        "Forced piece square $forcedPieceSquare must not be empty"
      }
    }

    // The cast is needed because classicBoard and childrenFor are used on the result below.
    val node = createNode(CustomSetUp(piecesPositions, activeSide)) as BaseFreeNode

    // With no forced square the unconstrained node is returned, and capturedPiecesSquares has no
    // effect.
    return if (forcedPieceSquare == null) {
      node
    } else {
      // Bit mask of the squares listed as already captured
      val cs = (setUpOptions as? Specifics)?.capturedPiecesSquares
        ?.fold(0L) { accumulator, candidate ->
          accumulator or (1L shl candidate)
        } ?: 0L

      // Example: captured squares 0 and 2 fold to 1 or 4 = 5; a null list gives 0, meaning no
      // square is masked.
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
   * Each generator is registered through storeAndGet, and the same cache is handed to it,
   * presumably for its children.
   */
  private fun createNode(customSetUp: CustomSetUp) =
    nodesCache.storeAndGet(
      KingSingleJumpGenerator(
        geometry.kingSingleJumpBoard(customSetUp.piecesPositions),
        customSetUp.activeSide,
        nodesCache
      )
    )

  /**
   * Recomputed on every access: a new generator on the start position with whites active, not
   * passed through the cache.
   */
  override val newRoundNode: Node<Piece, SquareGrid, Move, Specifics>
    get() = KingSingleJumpGenerator(startingPositions, whites, nodesCache)

  private companion object {
    // Companion state is created once per class and shared across instances.
    val geometry = BoardFactory(25, 0)
    val emptyBoard = geometry.kingSingleJumpBoard(emptyMap())
    // Uses the square ranges 20..31 and 0..11, in that order.
    val startingPositions = geometry.kingSingleJumpBoard(createInitialPosition(20..31, 0..11))
  }
}
