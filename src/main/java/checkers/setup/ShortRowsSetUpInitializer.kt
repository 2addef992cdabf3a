/*
 * Creates starting game nodes for one board variant, from the fixed opening or from a position
 * read off a SquareGrid. Every path ends in createNode, which places the pieces with
 * layout.menPlay, wraps them in a FilteredSequenceCaptureGenerator and passes it through the
 * shared nodesCache. If the grid arrives with Specifics, that free node is turned into a
 * ConstrainedNode whose children are built from the forced piece's moves, masked by a bitmask of
 * the squares it has to capture.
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
import app.boardgame.nodes.FilteredSequenceCaptureGenerator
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

class ShortRowsSetUpInitializer(
    private val nodesCache: NodesCache = NoopNodesCache
) : GameInitializer<Piece, Move, Specifics>, (CustomSetUp) -> Node<Piece, SquareGrid, Move, Specifics>,
    (SquareGrid, SetUpOptions?, Set<Side>) -> Node<Piece, SquareGrid, Move, Specifics> {

    override val initialEmptyBoard: AbstractBoard = emptyPieces
    override val playableSides: Set<Side> = setOf(whites, darks)
    /**
     * A new generator is built on each read, from initialPieces with whites to move, and it skips
     * nodesCache.storeAndGet, unlike createNode.
     */
    override val newRoundNode: Node<Piece, SquareGrid, Move, Specifics>
        get() = FilteredSequenceCaptureGenerator(
            board = initialPieces,
            activeSide = whites,
            cache = nodesCache
        )

    companion object {
        private val layout = BoardFactory(22, 0)
        private val emptyPieces = layout.menPlay(emptyMap())
        // Twelve dark men start on squares 0 through 11, and twelve white men on 20 through 31.
        private val initialPieces = layout.menPlay(
            createInitialPosition(
                darkMenPositions = 0..11,
                whiteMenPositions = 20..31
            )
        )
    }

    override fun invoke(customSetUp: CustomSetUp): Node<Piece, SquareGrid, Move, Specifics> = createNode(customSetUp)

    override fun invoke(
        board: SquareGrid,
        setUpOptions: SetUpOptions?,
        activeSides: Set<Side>
    ): Node<Piece, SquareGrid, Move, Specifics> {
        // Only a single active side, whites or darks, passes; an empty set or one holding both
        // sides throws IllegalArgumentException here.
        require(activeSides.size == 1 && (activeSides.first() == whites || activeSides.first() == darks)) {
            "Active sides must be either “$whites” or “$darks” but was $activeSides"
        }

        val activeSide = activeSides.first()
        // Each occupied square is converted with toPieceType, and squares it maps to null are left
        // out, so they count as empty on the search board.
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

        // A piece must stand on the forced square, since the captures queried below are generated
        // for it.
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
        // Each captured square sets its own bit: squares 2 and 4 give 4 or 16 = 20, and an empty
        // or missing list gives 0. Long shl uses only the low six bits of the count, so squares
        // above 63 would wrap onto low bits.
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

        // builtChildren is made under the same specifics?.let, so the !! cannot fail; with no
        // Specifics the free node is returned as it is.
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
     * Each call makes a new generator and returns what nodesCache.storeAndGet hands back for it.
     */
    fun createNode(customSetUp: CustomSetUp): Node<Piece, SquareGrid, Move, Specifics> = nodesCache.storeAndGet(
        FilteredSequenceCaptureGenerator(
            board = layout.menPlay(customSetUp.piecesPositions),
            activeSide = customSetUp.activeSide,
            cache = nodesCache
        )
    )
}
