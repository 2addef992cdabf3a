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

/** The base class that builds whole capture sequences before turning them into a node tree. */

abstract class SequenceCaptureGenerator (
    board : AbstractBoard,
    activeSide : Side,
    cache : NodesCache
) : BaseFreeNode(board, activeSide, cache) {

    /**
     * Capture is forced here, unlike CaptureGenerator, which returns false.
     */
    override val mustCapture : Boolean get() = true

    // Get the mapping of moves to nodes.
    override fun childrenFor (board : AbstractBoard, initialCaptures : Collection<Move>, captured : Long) : Map<Move, Node<Piece, SquareGrid, Move, Specifics>> {
        // Group consecutive moves by their source square, collecting the sequences of each group.
        val sequences = ArrayList<MutableList<Triple<Move, AbstractBoard, Long>>>(6)
        val disjoint = ArrayList<Move>(4)
        // initialCaptures must not be empty. The grouping by adjacent source matches
        // CaptureGenerator.
        var lastSource = initialCaptures.first().sourceSquare

        // Pool the moves and create nodes for each disjoint subset.
        for (move in initialCaptures) {
            if (lastSource != move.sourceSquare) {
                val lastPiece = board[lastSource] as CheckersPiece
                // Each group starts a fresh path, so no two groups share a mutable sequence.
                sequences += buildSequences(lastPiece, board, captured, disjoint, ArrayList(3))
                disjoint.clear()
            }
            lastSource = move.sourceSquare
            disjoint.add(move)
        }

        if (disjoint.isNotEmpty()) {
            val lastPiece = board[lastSource] as CheckersPiece
            sequences += buildSequences(lastPiece, board, captured, disjoint, ArrayList(3))
        }

        // Filter the sequences if necessary.
        if (sequences.size > 1) {
            filterSequences(sequences)
        }

        return buildSequenceTree(sequences, 0, 0, sequences.size - 1)
    }

    // Filters the list of sequences to produce something useful.
    abstract fun filterSequences (sequences : MutableList<MutableList<Triple<Move, AbstractBoard, Long>>>)

    // Computes each unique sequence of captures.
    fun buildSequences (
        piece : CheckersPiece, board : AbstractBoard, captured : Long,
        moves : Collection<Move>, path : MutableList<Triple<Move, AbstractBoard, Long>>
    ) : ArrayList<MutableList<Triple<Move, AbstractBoard, Long>>> {
        val sequences = ArrayList<MutableList<Triple<Move, AbstractBoard, Long>>>(moves.size + moves.size / 2)
        // Snapshot of the path taken before index 0 appends to it, and needed only when there is
        // more than one branch. With moves [A, B, C], A extends path itself, B extends a copy of
        // the snapshot, and C takes the snapshot.
        val clonePath = if (moves.size > 1) path.toMutableList() else null

        var index = 0
        var follow = false
        for (move in moves) {
            val newBoard = board.applyKeyedMove(move, captured)
            val nextPiece = newBoard[move.targetSquare] as Piece2

            val nextCaptured = captured or (1L shl move.captureSquare!!)
            // Unlike CaptureGenerator, there is no chaining override, so a changed piece always
            // ends the sequence.
            val thisFollow = nextPiece == piece &&
                nextPiece.hasCapture(newBoard, nextCaptured, move.targetSquare)

            // When the start does not have sequences the first is accepted,
            // but a second alternative must also be a sequence.
            if (!follow || thisFollow) {
                // The first move is always accepted. After any continuing move, later stopping
                // moves are dropped. [stop A, continue B, stop C] keeps A and B.
                follow = follow || thisFollow
                // The captured set is kept only for continuing steps. A final step is read only
                // for its move and board.
                val data = Triple(move, newBoard, if (thisFollow) nextCaptured else 0L)

                // The recursive call may append to movesPath, so each branch needs its own list.
                val movesPath = if (index == 0) path else {
                    if (index + 1 == moves.size) clonePath!!
                    else clonePath!!.toMutableList()
                }
                movesPath.add(data)

                // Add new paths for further captures, either via branches or appending
                if (thisFollow) {
                    sequences.addAll(buildSequences(
                        nextPiece, newBoard, nextCaptured,
                        queryCollection(nextPiece, newBoard, nextCaptured, move.targetSquare),
                        movesPath
                    ))
                } else sequences.add(movesPath)
            }
            ++index
        }
        return sequences
    }

    // Takes the combinatory sequence list, and makes them into a node tree.
    // This code can get a bit crazy because of the need to produce a good node.
    // When the depth cannot be increased anymore, the pending triple must be set as the node end.
    fun buildSequenceTree (
        sequences : ArrayList<MutableList<Triple<Move, AbstractBoard, Long>>>,
        depth : Int, start : Int, end : Int
    ) : ReadOnlyEntryMap<Move, Node<Piece, SquareGrid, Move, Specifics>> {
        val captures = ArrayList<SimpleMapEntry<Move, Node<Piece, SquareGrid, Move, Specifics>>>(end - start)
        if (start > end) return ReadOnlyEntryMap(captures)

        var index = start
        var lastSplit = start

        var lastMove : Move? = null
        var lastTriple : Triple<Move, AbstractBoard, Long>? = null

        // Puts rows from..to under move as one branch, with the board and captured set of triple.
        fun addBranch(move: Move, triple: Triple<Move, AbstractBoard, Long>, from: Int, to: Int) {
            val children = buildSequenceTree(sequences, depth + 1, from, to)
            val (_, newBoard, newCaptured) = triple
            val child : Node<Piece, SquareGrid, Move, Specifics> = ConstrainedNode(
                newBoard, children, newCaptured,
                triple.first.targetSquare,
                activeSide
            )

            captures += SimpleMapEntry(move, child)
        }

        // Entries start..end share every move below depth, and entries with equal moves at depth
        // are adjacent. For [[A,B],[A,C],[D,E]] at depth 0, rows 0 and 1 go under A and row 2 goes
        // under D.
        while (true) {
            val sq = sequences[index]
            val triple = sq[depth]

            // Either create a branch node, or end the sequence.
            if (sq.size == depth + 1) {
                // A row that ends here closes any pending branch group first.
                if (lastMove != null) {
                    addBranch(lastMove, lastTriple!!, lastSplit, index - 1)
                    lastMove = null
                }
                val (move, newBoard) = triple
                val newSide = if (activeSide == whites) darks else whites
                val child : Node<Piece, SquareGrid, Move, Specifics> = cache.storeAndGet(createNode(newBoard, newSide, cache))

                captures += SimpleMapEntry(move, child)
                lastSplit = index + 1

            } else {
                val move = sq[depth].first

                // Delineate the current branch (prev to current)
                if (lastMove != null && lastMove != move) {
                    // The closed group belongs to lastMove, so its board and captured set come
                    // from the previous triple.
                    addBranch(lastMove, lastTriple!!, lastSplit, index - 1)
                    lastSplit = index
                }

                // Declare the last branch from the last split, at the last index
                // Must construct restraint using the triple of the branch
                if (index == end) {
                    addBranch(move, triple, lastSplit, index)
                }

                lastMove = move
                lastTriple = triple
            }
            // A range of one row is handled by a single pass.
            if (index == end) break
            ++index
        }

        return ReadOnlyEntryMap(captures)
    }

}
