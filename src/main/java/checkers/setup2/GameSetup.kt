/*
 * Builds starting nodes for checkers: the standard round node, nodes from a square-to-piece-type
 * setup, and nodes from a board with one active side. The board route converts each Piece to a
 * PieceType, then builds a FreeNode through buildNode, which passes it through the nodes cache.
 * When the options are Specifics, that node is wrapped in a ConstrainedNode whose children are
 * only the forced piece's captures.
 */
package checkers.setup2

import app.game.board.Side
import app.game.board.SquareGrid
import app.lobby.GameRecordParser
import app.nodes.ConstrainedNode
import app.nodes.FreeNode
import rensator.AbstractBoard
import checkers.rules.CheckerPiece as VariantPiece
import errors.SetUpOptions
import belmevia.boardgames.checkers.model.CustomSetUp
import belmevia.boardgames.checkers.model.Move
import belmevia.boardgames.checkers.model.Piece
import belmevia.boardgames.checkers.model.PieceType
import belmevia.boardgames.checkers.model.Specifics
import belmevia.boardgames.checkers.model.darks
import belmevia.boardgames.checkers.model.whites
import belmevia.boardgames.core.GameInitializer
import belmevia.boardgames.core.Node
import belmevia.boardgames.core.NodesCache
import belmevia.boardgames.core.NoopNodesCache

class GameSetup(
    private val nodesCache: NodesCache = NoopNodesCache
) : GameInitializer<Piece, Move, Specifics>, (CustomSetUp) -> Node<Piece, SquareGrid, Move, Specifics>, (SquareGrid, SetUpOptions?, Set<Side>) -> Node<Piece, SquareGrid, Move, Specifics> {

    companion object {
        val EMPTY_BOARD: AbstractBoard = GameRecordParser.toBitboardPosition(emptyMap<Byte, PieceType>())

        /**
         * Dark men fill squares 40 to 55 and white men 8 to 23, sixteen each.
         */
        val standardBoard: AbstractBoard = GameRecordParser.toBitboardPosition(
            ((40..55).map { it to PieceType.DarkMan }
                    + (8..23).map { it to PieceType.WhiteMan }).toMap().mapKeys { it.key.toByte() }
        )
    }

    override val playableSides = setOf(whites, darks)
    override val initialEmptyBoard: AbstractBoard = EMPTY_BOARD

    /**
     * Each read builds a new FreeNode with whites to move, without passing it through the cache.
     */
    override val newRoundNode: Node<Piece, SquareGrid, Move, Specifics>
        get() = FreeNode(standardBoard, whites, nodesCache)

    override fun invoke(customSetUp: CustomSetUp) = buildNode(customSetUp)

    override fun invoke(
        board: SquareGrid,
        options: SetUpOptions?,
        activeSides: Set<Side>
    ): Node<Piece, SquareGrid, Move, Specifics> {
        // Exactly one active side is accepted, and it must be whites or darks.
        require(activeSides.size == 1 && (activeSides.first() == whites
                || activeSides.first() == darks)) {
            "Active sides must be either “$whites” or “$darks” but was $activeSides"
        }

        // Occupants that are not a Piece, or whose side is neither whites nor darks, are dropped
        // from the map.
        val customBoard = (0..<board.size)
            .filter { board[it] != null }
            .map {
                it to when (val piece = board[it]!! as? Piece) {
                    null -> null
                    else -> {
                        if (!piece.king && piece.side == darks) {
                            PieceType.DarkMan
                        } else if (!piece.king && piece.side == whites) {
                            PieceType.WhiteMan
                        } else if (piece.side == darks) {
                            PieceType.DarkKing
                        } else if (piece.side == whites) {
                            PieceType.WhiteKing
                        } else {
                            null
                        }
                    }
                }
            }
            .filter { it.second != null }
            .map { it.first to it.second!! }
            .toMap()

        return if (options is Specifics) {
            // A dropped occupant on the forced square also fails this check.
            require(customBoard[options.forcedPieceSquare] != null) {
                "Forced piece square ${options.forcedPieceSquare} must not be empty"
            }

            val node = invoke(CustomSetUp(customBoard, activeSides.first())) as FreeNode
            val startNode = node.board
            val square = options.forcedPieceSquare
            // Only the first captured square is used, as the node index and as the mask's one bit;
            // square 5 gives mask 1 shl 5 = 32, and none gives index 0 and mask 0.
            val index = options.capturedPiecesSquares.firstOrNull() ?: 0
            val grid = node.board
            val forcedPiece = grid[options.forcedPieceSquare]!! as VariantPiece
            // Squares already captured in this sequence, as a bit mask
            val capturedMask = options.capturedPiecesSquares.firstOrNull()?.let { 1L shl it } ?: 0L
            // Children are limited to the captures the forced piece can still make, given the
            // mask.
            val children = node.buildCaptureChildren(
                grid,
                forcedPiece.generateCaptures(node.board, capturedMask, options.forcedPieceSquare, null)
            )
            return ConstrainedNode(startNode, children, index, square, activeSides.first())
        } else {
            invoke(CustomSetUp(customBoard, activeSides.first())) as FreeNode
        }
    }

    fun buildNode(customSetUp: CustomSetUp): Node<Piece, SquareGrid, Move, Specifics> {
        // Square keys are narrowed to Byte for the parser; the node returned is whatever
        // storeAndGet gives back.
        return nodesCache.storeAndGet(
            FreeNode(
                GameRecordParser.toBitboardPosition(customSetUp.piecesPositions.mapKeys { it.key.toByte() }),
                customSetUp.activeSide,
                nodesCache
            )
        )
    }
}
