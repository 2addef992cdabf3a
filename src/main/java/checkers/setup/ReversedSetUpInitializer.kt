/*
 * Builds starting game nodes for one board variant, either the fixed opening or a position read
 * from a SquareGrid. Both invoke paths go through createNode, which wraps a KingCaptureGenerator
 * over a layout.reversedDarkMen board and hands it to the shared nodesCache. When Specifics come
 * with the grid, the free node is narrowed into a ConstrainedNode whose children are built from
 * the forced piece's moves, filtered by a bitmask of the squares it must take.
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
import app.boardgame.nodes.KingCaptureGenerator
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

class ReversedSetUpInitializer(
    private val nodesCache: NodesCache = NoopNodesCache
) : GameInitializer<Piece, Move, Specifics>, (CustomSetUp) -> Node<Piece, SquareGrid, Move, Specifics>,
    (SquareGrid, SetUpOptions?, Set<Side>) -> Node<Piece, SquareGrid, Move, Specifics> {

    override val initialEmptyBoard: AbstractBoard = emptyPieces
    override val playableSides: Set<Side> = setOf(whites, darks)
    /**
     * Each read builds a new generator from initialPieces with whites to move, without going
     * through nodesCache.storeAndGet as createNode does.
     */
    override val newRoundNode: Node<Piece, SquareGrid, Move, Specifics>
        get() =
            KingCaptureGenerator(
                board = initialPieces,
                activeSide = whites,
                cache = nodesCache
            )

    companion object {
        private val layout = BoardFactory(23, 0)
        private val emptyPieces = layout.reversedDarkMen(emptyMap())
        // Twelve dark men start on squares 20 through 31, and twelve white men on 0 through 11.
        private val initialPieces = layout.reversedDarkMen(
            createInitialPosition(
                darkMenPositions = 20..31,
                whiteMenPositions = 0..11
            )
        )
    }

    override fun invoke(customSetUp: CustomSetUp): Node<Piece, SquareGrid, Move, Specifics> = createNode(customSetUp)

    override fun invoke(
        board: SquareGrid,
        setUpOptions: SetUpOptions?,
        activeSides: Set<Side>
    ): Node<Piece, SquareGrid, Move, Specifics> {
        // Exactly one active side, whites or darks, is accepted; a set with both sides or with
        // none fails here with IllegalArgumentException.
        require(activeSides.size == 1 && (activeSides.first() == whites || activeSides.first() == darks)) {
            "Active sides must be either “$whites” or “$darks” but was $activeSides"
        }

        val activeSide = activeSides.first()
        // Occupied squares are converted with toPieceType; any that it maps to null are dropped,
        // so those squares are empty on the search board.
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

        // The forced square must be occupied, because the captures queried below start from its
        // piece.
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
        // One bit per captured square: squares 3 and 5 give 8 or 32 = 40, and an empty or absent
        // list gives 0. Long shl uses only the low six bits of the count, so indices above 63
        // would wrap onto low bits.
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

        // builtChildren comes from the same specifics?.let, so it is non-null here; without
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
     * Every call builds a new generator and returns whatever nodesCache.storeAndGet gives back for
     * it.
     */
    fun createNode(customSetUp: CustomSetUp): Node<Piece, SquareGrid, Move, Specifics> = nodesCache.storeAndGet(
        KingCaptureGenerator(
            board = layout.reversedDarkMen(customSetUp.piecesPositions),
            activeSide = customSetUp.activeSide,
            cache = nodesCache
        )
    )
}
