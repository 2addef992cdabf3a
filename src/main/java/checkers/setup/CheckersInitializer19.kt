/*
 * Builds checkers game-tree nodes on boards laid out by BoardFactory.darksAtTop, wrapping each one
 * in a LongestSequenceCaptureGenerator, and whites start new rounds. Both invoke overloads end in
 * createNode, which also registers each node with nodesCache. The grid overload first checks the
 * active side and any Specifics. It then returns either the free node or a ConstrainedNode limited
 * to the forced piece's continuations.
 */
package checkers.setup

import app.boardgame.nodes.BaseFreeNode
import app.boardgame.nodes.ConstrainedNode
import app.boardgame.nodes.LongestSequenceCaptureGenerator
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

class CheckersInitializer19(private val nodesCache: NodesCache = NoopNodesCache) : GameInitializer<Piece, Move, Specifics>,
    (CustomSetUp) -> Node<Piece, SquareGrid, Move, Specifics>, (SquareGrid, SetUpOptions?, Set<Side>) -> Node<Piece, SquareGrid, Move, Specifics> {

    /**
     * The same companion instance is shared by every CheckersInitializer19.
     */
    override val initialEmptyBoard: SquareGrid = emptyPosition
    override val newRoundNode: Node<Piece, SquareGrid, Move, Specifics>
        get() = LongestSequenceCaptureGenerator(startPosition, whites, nodesCache)
    override val playableSides: Set<Side> = setOf(whites, darks)

    override fun invoke(customSetUp: CustomSetUp): Node<Piece, SquareGrid, Move, Specifics> = createNode(customSetUp)

    override fun invoke(
        board: SquareGrid,
        setUpOptions: SetUpOptions?,
        activeSides: Set<Side>,
    ): Node<Piece, SquareGrid, Move, Specifics> {
        require(activeSides.size == 1 && (activeSides.first() == whites || activeSides.first() == darks)) {
            "Active sides must be either “$whites” or “$darks” but was $activeSides"
        }

        val squaresToPiecesMap = (0 until board.size)
            .filter { board[it] != null }
            .map { it to toPieceType(board[it]!!) }
            .filter { (_, piece) -> piece != null }
            .associate { (square, piece) -> square to piece!! }
        // A SetUpOptions of any other type is treated as absent, so no constraint is applied.
        val specifics: Specifics? = setUpOptions as? Specifics
        val activeSide = activeSides.first()

        if (specifics != null) {
            // Checked on the converted map, so a square whose content toPieceType dropped counts
            // as empty and fails here.
            require(squaresToPiecesMap[specifics.forcedPieceSquare] != null) {
                "Forced piece square ${specifics.forcedPieceSquare} must not be empty"
            }
        }

        // The cast expects createNode to return a BaseFreeNode, since classicBoard and childrenFor
        // below come from that type; any other node type throws ClassCastException.
        val node = createNode(CustomSetUp(squaresToPiecesMap, activeSide)) as BaseFreeNode
        val capturedSquare = specifics?.capturedPiecesSquares
            ?.fold(0L) { acc, square -> acc or (1L shl square) } ?: 0L

        return if (specifics == null) node
        else {
            val nodeBoard = node.classicBoard
            val forcedSquare = specifics.forcedPieceSquare
            // The !! relies on the require above, which checked this square on the map that the
            // node's board was built from.
            val forcedPiece = node.classicBoard[specifics.forcedPieceSquare]!!
            // captureSquares and targetSquare store the mask and the forced square next to the
            // restricted children, and activeSide repeats the single validated side.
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
        // Uses the same darksAtTop factory as the companion positions, so custom setups and the
        // standard positions are built the same way.
        val board = BoardFactory.darksAtTop(customSetUp.piecesPositions)
        return LongestSequenceCaptureGenerator(board, customSetUp.activeSide, nodesCache)
            .let {
                nodesCache.storeAndGet(it)
            }
    }

    companion object {
        val emptyPosition = BoardFactory.darksAtTop(emptyMap())
        /**
         * Two blocks of 12 squares, 0..11 and 20..31, with squares 12 to 19 empty in between.
         */
        val startPosition = BoardFactory.darksAtTop(createInitialPosition(0..11, 20..31))
    }
}
