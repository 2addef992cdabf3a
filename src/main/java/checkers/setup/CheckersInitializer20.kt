/*
 * Builds checkers game-tree nodes on boards laid out by BoardFactory.whitesAtTop, wrapping each
 * one in a ManCaptureGenerator. Unlike the other initializers here, its new rounds start with
 * darks to move. Custom setups pass through createNode and the nodesCache. The grid overload turns
 * a SquareGrid into a CustomSetUp and checks the active side and any Specifics. It adds a
 * ConstrainedNode layer only when Specifics are present.
 */
package checkers.setup

import app.boardgame.nodes.BaseFreeNode
import app.boardgame.nodes.ConstrainedNode
import app.boardgame.nodes.ManCaptureGenerator
import app.game.board.Side
import app.game.board.SquareGrid
import errors.SetUpOptions
import belmevia.boardgames.checkers.androidapp.loading.createInitialPosition
import belmevia.boardgames.checkers.androidapp.loading.queryCollection
import belmevia.boardgames.checkers.androidapp.loading.toPieceType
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

class CheckersInitializer20(private val nodesCache: NodesCache = NoopNodesCache) : GameInitializer<Piece, Move, Specifics>,
    (CustomSetUp) -> Node<Piece, SquareGrid, Move, Specifics>, (SquareGrid, SetUpOptions?, Set<Side>) -> Node<Piece, SquareGrid, Move, Specifics> {

    override val initialEmptyBoard: SquareGrid = emptyPosition
    override val newRoundNode: Node<Piece, SquareGrid, Move, Specifics>
        get() = ManCaptureGenerator(startPosition, darks, nodesCache)
    override val playableSides: Set<Side> = setOf(whites, darks)

    /**
     * Lets the class be used directly as a (CustomSetUp) -> Node function, with no checks beyond
     * those in createNode.
     */
    override fun invoke(customSetUp: CustomSetUp): Node<Piece, SquareGrid, Move, Specifics> = createNode(customSetUp)

    override fun invoke(
        board: SquareGrid,
        setUpOptions: SetUpOptions?,
        activeSides: Set<Side>,
    ): Node<Piece, SquareGrid, Move, Specifics> {
        // The && short-circuits, so an empty set fails the size check without calling first().
        require(activeSides.size == 1 && (activeSides.first() == whites || activeSides.first() == darks)) {
            "Active sides must be either “$whites” or “$darks” but was $activeSides"
        }

        // Keys are square indices in 0 until board.size, so a grid with pieces only on squares 0
        // and 5 yields just those two entries, provided toPieceType maps both.
        val squaresToPiecesMap = (0 until board.size)
            .filter { board[it] != null }
            .map { it to toPieceType(board[it]!!) }
            .filter { (_, piece) -> piece != null }
            .associate { (square, piece) -> square to piece!! }
        val specifics: Specifics? = setUpOptions as? Specifics
        val activeSide = activeSides.first()

        if (specifics != null) {
            require(squaresToPiecesMap[specifics.forcedPieceSquare] != null) {
                "Forced piece square ${specifics.forcedPieceSquare} must not be empty"
            }
        }

        val node = createNode(CustomSetUp(squaresToPiecesMap, activeSide)) as BaseFreeNode
        // Captured squares 0 and 12 give 1 or 4096 = 4097. A null list or no Specifics gives 0,
        // and a repeated square sets the same bit only once.
        val capturedSquare = specifics?.capturedPiecesSquares
            ?.fold(0L) { acc, square -> acc or (1L shl square) } ?: 0L

        // Without Specifics, the free node from createNode is returned as is, with no forced
        // piece.
        return if (specifics == null) node
        else {
            val nodeBoard = node.classicBoard
            val forcedSquare = specifics.forcedPieceSquare
            val forcedPiece = node.classicBoard[specifics.forcedPieceSquare]!!
            ConstrainedNode(
                board = nodeBoard,
                children = node.childrenFor(
                    node.classicBoard,
                    queryCollection(forcedPiece as CheckersPiece, node.classicBoard, capturedSquare, specifics.forcedPieceSquare),
                    capturedSquare,
                ),
                captureSquares = capturedSquare,
                targetSquare = forcedSquare,
                activeSide = activeSide,
            )
        }
    }

    /**
     * Every node this class builds for a custom setup comes through here, so changing the board
     * layout or node type affects both invoke overloads.
     */
    fun createNode(customSetUp: CustomSetUp): Node<Piece, SquareGrid, Move, Specifics> {
        val board = BoardFactory.whitesAtTop(customSetUp.piecesPositions)
        return ManCaptureGenerator(board, customSetUp.activeSide, nodesCache)
            .let {
                nodesCache.storeAndGet(it)
            }
    }

    companion object {
        val emptyPosition = BoardFactory.whitesAtTop(emptyMap())
        /**
         * Same ranges as CheckersInitializer19, 0..11 and 20..31, but built through whitesAtTop.
         */
        val startPosition = BoardFactory.whitesAtTop(createInitialPosition(0..11, 20..31))
    }
}
