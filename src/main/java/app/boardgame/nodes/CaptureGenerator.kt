package app.boardgame.nodes

import boards.AbstractBoard
import app.game.board.Side
import belmevia.boardgames.checkers.androidapp.loading.queryCollection
import belmevia.boardgames.checkers.model.Move
import belmevia.boardgames.checkers.model.darks
import belmevia.boardgames.checkers.model.whites
import belmevia.boardgames.core.Node
import app.game.board.SquareGrid
import belmevia.boardgames.checkers.model.Piece
import belmevia.boardgames.checkers.model.Specifics
import belmevia.boardgames.core.NodesCache
import checkers.moves.Piece2
import checkers.setup.CheckersPiece

/** Base class for generators that build the capture tree one capture at a time. */

abstract class CaptureGenerator (
    board : AbstractBoard,
    activeSide : Side,
    cache : NodesCache
) : BaseFreeNode(board, activeSide, cache) {

    /**
     * Capture here is not forced, unlike SequenceCaptureGenerator, which returns true.
     */
    override val mustCapture : Boolean get() = false

    // Get the mapping of moves to nodes.
    override fun childrenFor (board : AbstractBoard, initialCaptures : Collection<Move>, captured : Long) : Map<Move, Node<Piece, SquareGrid, Move, Specifics>> {
        // Group consecutive moves by their source square, building a subtree for each group.
        val children = HashMap<Move, Node<Piece, SquareGrid, Move, Specifics>>(initialCaptures.size)
        val disjoint = ArrayList<Move>(4)
        // initialCaptures must not be empty, or first() throws NoSuchElementException. Moves from
        // one source must be adjacent to share one subtree.
        var lastSource = initialCaptures.first().sourceSquare

        // Pool the moves and create nodes for each disjoint subset.
        for (move in initialCaptures) {
            if (lastSource != move.sourceSquare) {
                // A change of source closes the previous group, which is built from the piece on
                // its source square.
                children += buildCaptureTree(
                    board[lastSource] as CheckersPiece,
                    board, captured, disjoint
                )
                // buildCaptureTree only iterates the moves and keeps no reference to them, so the
                // buffer can be reused.
                disjoint.clear()
            }
            lastSource = move.sourceSquare
            disjoint.add(move)
        }

        // The last group is never closed inside the loop, so it is flushed here.
        if (disjoint.isNotEmpty()) {
            children += buildCaptureTree(
                board[lastSource] as CheckersPiece,
                board, captured, disjoint
            )
        }

        return children
    }

    // Create a subtree of captures given a selection of multiple diagonals
    fun buildCaptureTree (
        piece : CheckersPiece, board : AbstractBoard,
        captured : Long, moves : Collection<Move>
    ) : ReadOnlyEntryMap<Move, Node<Piece, SquareGrid, Move, Specifics>> {
        val captures = ArrayList<SimpleMapEntry<Move, Node<Piece, SquareGrid, Move, Specifics>>>(moves.size)
        for (move in moves) {
            val newBoard = board.applyKeyedMove(move, captured)
            val nextPiece = newBoard[move.targetSquare] as Piece2

            // QuietMoveNode does not accumulate captured squares.
            val nextCaptured = if (this is QuietMoveNode) 0L else {
                // A capture move must carry a capture square, or !! throws. For example, square 12
                // adds 4096 to the bit set.
                captured or (1L shl move.captureSquare!!)
            }
            // If the piece on the target differs from the moving one, the turn ends unless the
            // generator allows chaining.
            val moveChain = canChainCaptures() || newBoard[move.targetSquare] == piece
            val shouldContinue =
                moveChain && nextPiece.hasCapture(newBoard, nextCaptured, move.targetSquare)

            // Continuing captures keep the same side to move, and only a finished chain flips the
            // side.
            val child : Node<Piece, SquareGrid, Move, Specifics> = if (shouldContinue) {
                val children = buildCaptureTree(
                    nextPiece, newBoard, nextCaptured,
                    queryCollection(nextPiece, newBoard, nextCaptured, move.targetSquare)
                )
                ConstrainedNode(
                    newBoard, children,
                    nextCaptured, move.targetSquare,
                    activeSide
                )
            } else {
                val nextSide = if (activeSide == whites) darks else whites
                // storeAndGet lets equal positions reached by different chains share one cached
                // node.
                cache.storeAndGet(createNode(newBoard, nextSide, cache))
            }

            captures += SimpleMapEntry(move, child)
        }
        return ReadOnlyEntryMap(captures)
    }

    // Whether capturing may continue even when the piece on the target square differs from the moving one.
    abstract fun canChainCaptures () : Boolean

}
