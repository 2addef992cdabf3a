/*
 * Produces starting game nodes for one board variant, either the fixed opening or a position taken
 * from a SquareGrid. Both invoke paths use createNode, which lays the pieces out with
 * layout.fiveByTen, wraps them in a LongestSequenceCaptureGenerator and routes it through the
 * shared nodesCache. When Specifics accompany the grid, that free node becomes a ConstrainedNode
 * whose children are built from the forced piece's moves, masked by a bitmask of the squares it
 * must capture.
 */
package checkers.setup

import boards.AbstractBoard
import app.game.board.Side
import app.game.board.SquareGrid
import errors.SetUpOptions
import belmevia.boardgames.checkers.androidapp.loading.createInitialPosition
import belmevia.boardgames.checkers.androidapp.loading.queryCollection
import belmevia.boardgames.checkers.androidapp.loading.toPieceType
import app.boardgame.nodes.BaseFreeNode
import app.boardgame.nodes.ConstrainedNode
import app.boardgame.nodes.LongestSequenceCaptureGenerator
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

class TopBottomSetUpInitializer(
    private val nodesCache: NodesCache = NoopNodesCache
) : GameInitializer<Piece, Move, Specifics>, (CustomSetUp) -> Node<Piece, SquareGrid, Move, Specifics>,
    (SquareGrid, SetUpOptions?, Set<Side>) -> Node<Piece, SquareGrid, Move, Specifics> {

    override val initialEmptyBoard: AbstractBoard = emptyPieces
    override val playableSides: Set<Side> = setOf(whites, darks)
    /**
     * Every read creates a new generator from initialPieces with whites to move, and it bypasses
     * nodesCache.storeAndGet, which createNode uses.
     */
    override val newRoundNode: Node<Piece, SquareGrid, Move, Specifics>
        get() = LongestSequenceCaptureGenerator(
            board = initialPieces,
            activeSide = whites,
            cache = nodesCache
        )

    companion object {
        private val layout = BoardFactory(21, 0)
        private val emptyPieces = layout.fiveByTen(emptyMap())
        // Twenty dark men start on squares 0 through 19, and twenty white men on 30 through 49.
        private val initialPieces = layout.fiveByTen(
            createInitialPosition(
                darkMenPositions = 0..19,
                whiteMenPositions = 30..49
            )
        )
    }

    override fun invoke(customSetUp: CustomSetUp): Node<Piece, SquareGrid, Move, Specifics> = createNode(customSetUp)

    override fun invoke(
        board: SquareGrid,
        setUpOptions: SetUpOptions?,
        activeSides: Set<Side>
    ): Node<Piece, SquareGrid, Move, Specifics> {
        // A single active side, whites or darks, is required; passing both sides or an empty set
        // throws IllegalArgumentException here.
        require(activeSides.size == 1 && (activeSides.first() == whites || activeSides.first() == darks)) {
            "Active sides must be either “$whites” or “$darks” but was $activeSides"
        }

        val activeSide = activeSides.first()
        // Occupied squares go through toPieceType, and any it maps to null are dropped, so they
        // stay empty on the search board.
        val pieces = (0 until board.size)
            .filter { board[it] != null }
            .associate { it to toPieceType(board[it]!!) }
            .filterValues { it != null }

        // compile the board with the selected pieces
        val searchBoard = pieces.mapValues { checker -> requireNotNull(checker.value) }
        val specifics = when (setUpOptions) {
            is Specifics -> setUpOptions
            else -> null
        }

        // The forced square needs a piece, because the captures queried below are built from it.
        require(specifics == null || searchBoard[specifics.forcedPieceSquare] != null) {
            "Forced piece square ${specifics?.forcedPieceSquare} must not be empty"
        }

        // build the free node, then restrict it to the captures of the piece at the forced square
        val context = createNode(
            customSetUp = CustomSetUp(
                piecesPositions = searchBoard,
                activeSide = activeSide
            ),
        ) as BaseFreeNode
        // Each captured square sets one bit: squares 1 and 6 give 2 or 64 = 66, and an empty or
        // absent list gives 0. Long shl uses only the low six bits of the count, so square 49, the
        // highest used by the opening, still gets its own bit.
        val filter = specifics?.capturedPiecesSquares?.fold(0L) { acc, unit -> (1L shl unit) or acc } ?: 0L
        val builtChildren = specifics?.let {
            context.childrenFor(
                board = context.classicBoard,
                moves = queryCollection(
                    context.classicBoard[specifics.forcedPieceSquare]!! as CheckersPiece,
                    context.classicBoard,
                    filter,
                    specifics.forcedPieceSquare
                ),
                mask = filter
            )
        }

        // builtChildren comes from the same specifics?.let, so it is non-null here; with no
        // Specifics the free node is returned unchanged.
        val startingGame = specifics?.let {
            ConstrainedNode(
                board = context.classicBoard,
                children = builtChildren!!,
                captureSquares = filter,
                targetSquare = specifics.forcedPieceSquare,
                activeSide = activeSide
            )
        } ?: context

        return startingGame
    }

    /**
     * Each call constructs a new generator and returns whatever nodesCache.storeAndGet yields for
     * it.
     */
    fun createNode(customSetUp: CustomSetUp): Node<Piece, SquareGrid, Move, Specifics> = nodesCache.storeAndGet(
        LongestSequenceCaptureGenerator(
            board = layout.fiveByTen(customSetUp.piecesPositions),
            activeSide = customSetUp.activeSide,
            cache = nodesCache
        )
    )
}
