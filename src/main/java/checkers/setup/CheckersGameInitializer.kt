/*
 * Builds game-tree nodes for checkers from three sources: a fresh game with whites to move, a
 * custom set-up, or a SquareGrid with optional constraints. Each position becomes a bitboard
 * through BoardFactory and is wrapped in a QuietMoveNode, which is passed through the NodesCache.
 * With Specifics options, the result is rebuilt as a ConstrainedNode whose children come from one
 * forced piece and a mask of captured squares.
 */
package checkers.setup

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
import app.boardgame.nodes.BaseFreeNode
import app.boardgame.nodes.ConstrainedNode
import app.boardgame.nodes.QuietMoveNode
import search.BoardFactory

/**
 * The class also implements two function types, so it can be passed wherever a set-up-to-node
 * conversion is expected.
 */
class CheckersGameInitializer(
    private val nodesCache: NodesCache
) : GameInitializer<Piece, Move, Specifics>, (CustomSetUp) -> Node<Piece, SquareGrid, Move, Specifics>, (SquareGrid, SetUpOptions?, Set<Side>) -> Node<Piece, SquareGrid, Move, Specifics> {

    constructor() : this(NoopNodesCache)

    /**
     * A new node is built on every read, with whites to move.
     */
    override val newRoundNode: Node<Piece, SquareGrid, Move, Specifics>
        get() = QuietMoveNode(startPositions, whites, nodesCache)

    override val initialEmptyBoard: SquareGrid = emptyPositions

    override val playableSides: Set<Side> = setOf(whites, darks)

    override fun invoke(customSetUp: CustomSetUp): Node<Piece, SquareGrid, Move, Specifics> =
        createNode(customSetUp)

    override fun invoke(board: SquareGrid, setUpOptions: SetUpOptions?, activeSides: Set<Side>): Node<Piece, SquareGrid, Move, Specifics> {
        // Exactly one active side, whites or darks, is accepted; anything else throws
        // IllegalArgumentException.
        require(activeSides.size == 1 && (activeSides.first() == whites || activeSides.first() == darks)) {
            "Active sides must be either “$whites” or “$darks” but was $activeSides"
        }

        // Maps each square index to its piece type, skipping empty squares and pieces that
        // toPieceType maps to null.
        val piecesTypeMap = (0 until board.size)
            .filter { board[it] != null }
            .map { it to toPieceType(board[it]!!) }
            .filter { it.second != null }
            .associate { it.first to it.second!! }

        val activeSide = activeSides.first()
        // The forced square is checked against that map, so a square whose piece has no type also
        // fails.
        if (setUpOptions is Specifics && !(setUpOptions.forcedPieceSquare in piecesTypeMap.keys)) {
            throw IllegalArgumentException("Forced piece square ${setUpOptions.forcedPieceSquare} must not be empty")
        }
        val node = createNode(CustomSetUp(piecesTypeMap, activeSide)) as BaseFreeNode

        if (setUpOptions is Specifics) {
            // Each captured square sets one Long bit: squares 3 and 10 give 8 or 1024 = 1032, and
            // a null list gives 0.
            val capturedMask = setUpOptions.capturedPiecesSquares?.fold(0L) { acc: Long, l: Int ->
                acc or (1L shl l)
            } ?: 0L

            // Children are generated only for the piece on the forced square, and the captured
            // mask is passed along.
            return ConstrainedNode(
                node.classicBoard,
                node.childrenFor(node.classicBoard, queryCollection(node.classicBoard[setUpOptions.forcedPieceSquare]!! as CheckersPiece, node.classicBoard, capturedMask, setUpOptions.forcedPieceSquare), capturedMask),
                capturedMask, setUpOptions.forcedPieceSquare, activeSide)
        }
        return node
    }

    /**
     * Returns whatever nodesCache.storeAndGet gives back; the BaseFreeNode cast in invoke depends
     * on that result.
     */
    fun createNode(customSetUp: CustomSetUp): Node<Piece, SquareGrid, Move, Specifics> =
        nodesCache.storeAndGet(QuietMoveNode(BoardFactory.createBoard(customSetUp.piecesPositions), customSetUp.activeSide, nodesCache))

    companion object {

        val defaultCodec = BoardFactory(27, 0)

        val emptyPositions = BoardFactory.createBoard(emptyMap())

        /** The pieces positions as they are for a brand new checkers game. */
        val startPositions = BoardFactory.createBoard(createInitialPosition(24..31, 0..7))

    }

}
