/*
 * Builds checkers game-tree nodes on boards made by BoardFactory.kingsContainingBits, wrapping
 * each one in a MaxCaptureNode. A caller can take the fixed start position, build from a
 * CustomSetUp, or rebuild from a SquareGrid with optional Specifics. The grid path turns the grid
 * into a CustomSetUp and sends it through createNode and the nodesCache. When Specifics are given,
 * it narrows the result to a ConstrainedNode that continues from one forced piece.
 */
package checkers.setup

import app.boardgame.nodes.BaseFreeNode
import app.boardgame.nodes.ConstrainedNode
import app.boardgame.nodes.MaxCaptureNode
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

class CheckersInitializer18(private val nodesCache: NodesCache = NoopNodesCache) : GameInitializer<Piece, Move, Specifics>,
    (CustomSetUp) -> Node<Piece, SquareGrid, Move, Specifics>, (SquareGrid, SetUpOptions?, Set<Side>) -> Node<Piece, SquareGrid, Move, Specifics> {

    override val initialEmptyBoard: SquareGrid = emptyPosition
    /**
     * This is a getter, so each read builds a new node from startPosition with whites to move, and
     * that node is not passed through nodesCache.storeAndGet as createNode's nodes are.
     */
    override val newRoundNode: Node<Piece, SquareGrid, Move, Specifics>
        get() = MaxCaptureNode(startPosition, whites, nodesCache)
    override val playableSides: Set<Side> = setOf(whites, darks)

    override fun invoke(customSetUp: CustomSetUp): Node<Piece, SquareGrid, Move, Specifics> = createNode(customSetUp)

    override fun invoke(
        board: SquareGrid,
        setUpOptions: SetUpOptions?,
        activeSides: Set<Side>
    ): Node<Piece, SquareGrid, Move, Specifics> {
        // Exactly one side may be active, so a set holding both whites and darks, or an empty set,
        // fails with IllegalArgumentException.
        require(activeSides.size == 1 && (activeSides.first() == whites || activeSides.first() == darks)) {
            "Active sides must be either “$whites” or “$darks” but was $activeSides"
        }

        // Skips empty squares and squares that toPieceType cannot map, so an unconvertible piece
        // is dropped silently instead of being rejected.
        val squaresToPiecesMap = (0 until board.size)
            .filter { board[it] != null }
            .map { it to toPieceType(board[it]!!) }
            .filter { (_,piece) -> piece != null }
            .associate { (square, piece) -> square to piece!! }
        val specifics: Specifics? = setUpOptions as? Specifics
        val activeSide = activeSides.first()

        if (specifics != null) {
            require(squaresToPiecesMap[specifics.forcedPieceSquare] != null) {
                "Forced piece square ${specifics.forcedPieceSquare} must not be empty"
            }
        }

        val node = createNode(CustomSetUp(squaresToPiecesMap, activeSide)) as BaseFreeNode
        // Sets one bit per captured square index: squares 3 and 5 give 8 or 32 = 40, and no
        // Specifics gives 0.
        val capturedSquare = specifics?.capturedPiecesSquares
            ?.fold(0L) { acc, square -> acc or (1L shl square)} ?: 0L

        return if (specifics == null) node
        else {
            val nodeBoard = node.classicBoard
            val forcedSquare = specifics.forcedPieceSquare
            val forcedPiece = node.classicBoard[specifics.forcedPieceSquare]!!
            // Its children come only from the moves that queryCollection finds for the forced
            // piece, given the captured-square mask, so only that piece's options are offered.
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

    fun createNode(customSetUp: CustomSetUp): Node<Piece, SquareGrid, Move, Specifics> {
        val board = BoardFactory.kingsContainingBits(customSetUp.piecesPositions)
        return MaxCaptureNode(board, customSetUp.activeSide, nodesCache)
            .let {
                // Returns whatever storeAndGet yields for the new node, which need not be that
                // same instance.
                nodesCache.storeAndGet(it)
            }
    }

    companion object {
        val emptyPosition = BoardFactory.kingsContainingBits(emptyMap())
        /**
         * Two blocks of 20 squares each, leaving squares 20 to 29 empty between them.
         */
        val startPosition = BoardFactory.kingsContainingBits(createInitialPosition(0..19, 30..49))
    }
}
