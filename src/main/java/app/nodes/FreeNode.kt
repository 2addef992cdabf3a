package app.nodes

import app.boardgame.nodes.EntryListSet
import app.boardgame.nodes.MoveIterator
import app.boardgame.nodes.ReadOnlyEntryMap
import app.game.board.Side
import app.game.board.SquareGrid
import checkers.setup.TaggedValue
import rensator.AbstractBoard
import checkers.rules.CheckerPiece
import checkers.setup2.Board
import checkers.setup2.CheckerPiece as Checker
import belmevia.boardgames.checkers.androidapp.loading.area
import belmevia.boardgames.checkers.androidapp.loading.buildChainCaptureMap
import belmevia.boardgames.checkers.model.Move
import belmevia.boardgames.checkers.model.Piece
import belmevia.boardgames.checkers.model.Specifics
import belmevia.boardgames.checkers.model.darks
import belmevia.boardgames.checkers.model.whites
import belmevia.boardgames.core.Node
import belmevia.boardgames.core.NodesCache
import kotlin.math.abs
import kotlin.math.max

class FreeNode(
    override val board: Board,
    activeSide: Side,
    private val cache: NodesCache
) : Node<Piece, SquareGrid, Move, Specifics> {

    // bit 32: active side, bits 36..39: depth, bits 40+: captured-king flags per depth
    private var state: Long = if (activeSide == darks) 0x100000000L else 0L

    fun getActiveSide(): Side = if ((state and (1L shl 32)) != 0L) darks else whites

    override fun copy(): Node<Piece, SquareGrid, Move, Specifics> = FreeNode(board.copy(), getActiveSide(), cache)

    override fun dangerouslyApplyMoveAndMutate(move: Move) {
        val depth = (state and (15L shl 36)) shr 36 //read the depth counter
        if (move.captureSquare != null) {
            val king = (board[move.captureSquare!!] as CheckerPiece).king

            //remember whether the captured checker was a king at this depth
            if (king)
                state = state or (1L shl (40 + depth.toInt()))
            else
                state = state and (1L shl (40 + depth.toInt())).inv()
        }

        state = state and (15L shl 36).inv() //unset current depth count
        // For example, darks at depth 0 becomes depth 1 with bit 32 cleared, so whites is to move.
        state = ((depth + 1) shl 36) or (state xor (1L shl 32)) //write the depth and flip the active side

        board.applyMove(move)
    }

    override fun dangerouslyUnapplyMoveAndMutate(move: Move) {
        val depth = (state and (15L shl 36)) shr 36 //read the depth counter
        var wasKing = false
        if (move.captureSquare != null) {
            // The flag was stored under the depth before the apply's increment, so it is read at
            // depth - 1. Unapply calls must mirror apply calls in reverse order, and only while
            // depth > 0.
            if (state and (1L shl (40 + (depth -1).toInt())) != 0L) { //the captured checker was a king
                //unset its flag
                state = state xor (1L shl (40 + (depth -1).toInt()))
                wasKing = true
            }
        }

        state = state and (15L shl 36).inv() //unset current depth count
        state = ((depth -1) shl 36) or (state xor (1L shl 32)) //write the depth and flip the active side
        // The king flag read above lets the captured checker be restored with its king status.
        board.setMove(move, wasKing)
    }

    override val shortcuts: Map<Move, Node<Piece, SquareGrid, Move, Specifics>>
        get() = buildChainCaptureMap(this)

    override val specifics: Specifics?
        get() = null

    override val mutable: Boolean
        get() {
            // A depth of 15 fills the four-bit counter, and one more apply would carry into the
            // king flags at bit 40. So deeper in-place mutation is refused.
            if (((state and (15L shl 36)) shr 36) >= 15L) { return false }

            //not mutable once any move could promote a checker or continue a capture chain

            val moves = ArrayList<Move>(10)
            var lastSq = board.countJumpsFrom(getActiveSide())
            val lastMoveSq = board.countMovesFrom(getActiveSide())

            while (lastSq <= lastMoveSq) {
                board[lastSq]?.let { c ->
                    c as CheckerPiece
                    if (c.side == getActiveSide()) { //we found an active checker!
                        val cap = c.canCapture(board, 0L, lastSq)
                        if (cap || c.hasAdjacentEmpty(board, lastSq)) {
                            if (cap) {
                                c.generateCaptures(board, 0L, lastSq, moves)
                            } else {
                                c.addQuietMoves(board, lastSq, moves)
                            }

                            moves.forEach { move ->
                                if ((board as AbstractBoard).canPromote(move.targetSquare, c)) {
                                    return false
                                }

                                move.captureSquare?.let { sq ->
                                    //if this is a capture, check whether the checker could
                                    //continue capturing from its target square

                                    val captured = board[sq]!!
                                    board.applyMove(move)
                                    // The captured square is passed as the mask when checking
                                    // whether the same checker could jump again.
                                    val chain = c.canCapture(board, 1L shl sq, move.targetSquare)
                                    // Restoring with the captured checker's king status leaves the
                                    // board as it was, because this getter must not change the
                                    // node.
                                    board.setMove(move, captured.king)
                                    if (chain) {
                                        return false
                                    }
                                }
                            }

                            // Cleared so the next checker's moves are not checked again.
                            moves.clear()
                        }
                    }
                }

                lastSq++
            }

            return true
        }

    override val mutated: Boolean get() = ((state and (15L shl 36)) shr 36) != 0L

    override fun previewChildren(): Map<Move, Node<Piece, SquareGrid, Move, Specifics>> = computeChildren()

    override val children: Map<Move, Node<Piece, SquareGrid, Move, Specifics>>
        get() = childrenMap

    /**
     * Built once and reused; previewChildren builds a fresh map on every call.
     */
    private val childrenMap: ReadOnlyEntryMap<Move, Node<Piece, SquareGrid, Move, Specifics>> by lazy {
        computeChildren() as ReadOnlyEntryMap<Move, Node<Piece, SquareGrid, Move, Specifics>>
    }

    /**
     * Generates the children of this node: one child per move, or the tree of capture
     * sequences when captures are available.
     */
    fun computeChildren(): Map<Move, Node<Piece, SquareGrid, Move, Specifics>> {
        val moves = generateMoves()
        // generateMoves returns either only captures or only quiet moves, so the first move tells
        // which.
        return if (moves.isNotEmpty() && moves.first().captureSquare != null) {
            buildCaptureChildren(board, moves)
        } else {
            val entries = ArrayList<SimpleMapEntry>(moves.size)
            for (move in moves) {
                val board = board.simulate(move)
                // After a quiet move the turn passes to the other side.
                val active = if (getActiveSide() == whites) darks else whites

                entries.add(SimpleMapEntry(move, cache.storeAndGet(FreeNode(board, active, cache))))
            }
            ReadOnlyEntryMap(entries, 1)
        }
    }

    fun buildCaptureChildren(
        board: Board,
        initialCaptures: Collection<Move>
    ): ReadOnlyEntryMap<Move, Node<Piece, SquareGrid, Move, Specifics>> {
        val captureBranches = ArrayList<List<Pair<Move, AbstractBoard>>>(6)

        //there can be multiple exclusive capture branches. We generate and store each
        //branch by grouping moves based on their source square. Then we compute which
        //capture branch has the longest length and filter out shorter branches later.

        val pushMoves = ArrayList<Move>(4)
        // initialCaptures must be non-empty and grouped by source square, as generateMoves
        // produces them. A square that appeared twice apart would be split into separate groups.
        var currentSq = initialCaptures.first().sourceSquare
        initialCaptures.forEach {
            if (currentSq != it.sourceSquare) {
                //a new source square begins, flush the moves of the previous one
                val piece = board[currentSq]!! as Checker
                captureBranches.addAll(
                    BuildCaptureTree(piece, board, pushMoves, ArrayList(3))
                )

                pushMoves.clear()
            }

            currentSq = it.sourceSquare
            pushMoves.add(it)
        }

        if (pushMoves.isNotEmpty()) { //flush the last bunch of moves
            val piece = board[currentSq]!! as Checker
            captureBranches.addAll(
                BuildCaptureTree(piece, board, pushMoves, ArrayList(3))
            )
        }

        if (captureBranches.size >= 2) {
            //only the longest capture sequences are kept
            var longest = -1
            for (branch in captureBranches) {
                longest = max(branch.size, longest)
            }
            // For example, branches of lengths 1, 3 and 3 leave only the two of length 3.
            captureBranches.removeIf { it.size < longest }
        }

        return buildTree(captureBranches, 0, 0, captureBranches.size - 1)
    }

    /**
     * A recursive function that accepts capture sequences, represented by lists of pairs, and
     * builds a tree of nodes from the range [fromIdx, toIdx] at the given depth.
     */
    fun buildTree(
        branches: ArrayList<List<Pair<Move, AbstractBoard>>>,
        branchesIdx: Int, //the depth within each sequence
        fromIdx: Int,
        toIdx: Int
    ): ReadOnlyEntryMap<Move, Node<Piece, SquareGrid, Move, Specifics>> {
        var previousFrame: Pair<Move, AbstractBoard>? = null
        var lastSQ: Move? = null
        var rangeStart = fromIdx

        val collection = ArrayList<SimpleMapEntry>(toIdx - fromIdx)

        for (i in fromIdx .. toIdx) {
            val frame = branches[i][branchesIdx]

            val size = branches[i].size
            // After the filtering in buildCaptureChildren every branch has one length, so a range
            // holds either only leaves or only inner frames.
            if (size == branchesIdx + 1) { //this is a leaf node
                val dstSq = frame.first
                val board = frame.second

                // The sequence ends here, so the turn passes to the other side.
                val active = if (getActiveSide() == whites) darks else whites
                collection.add(SimpleMapEntry(
                    key = dstSq,
                    value = cache.storeAndGet(FreeNode(board, active, cache))
                ))

                continue
            }

            val currentDstSQ = frame.first

            //a different move closes the range of the previous one
            if (lastSQ != null && currentDstSQ != lastSQ) {
                // Branches with the same move at this depth are adjacent, in the order
                // BuildCaptureTree produced them. So rangeStart..i-1 is exactly the group sharing
                // lastSQ.
                collection.add(SimpleMapEntry(
                    key = lastSQ,
                    value = ConstrainedNode(
                        previousFrame!!.second,
                        buildTree(branches, branchesIdx + 1, rangeStart, i - 1),
                        previousFrame.first.sourceSquare,
                        previousFrame.first.targetSquare,
                        getActiveSide()
                    )
                ))

                rangeStart = i
            }

            // No later frame will close the last group, so it is flushed here.
            if (i == toIdx) {
                collection.add(SimpleMapEntry(
                    key = currentDstSQ,
                    value = ConstrainedNode(
                        frame.second,
                        buildTree(branches, branchesIdx + 1, rangeStart, toIdx),
                        frame.first.sourceSquare,
                        frame.first.targetSquare,
                        getActiveSide()
                    )
                ))
            }

            //prev move
            previousFrame = frame
            lastSQ = currentDstSQ
        }

        return ReadOnlyEntryMap(collection, 1)
    }

    fun legalMoves(): Collection<Move> {
        val moves = generateMoves()
        val jumps = moves.isNotEmpty() && moves.first().captureSquare != null
        // A single capture has nothing to compare against, so the tree is built only to pick among
        // several. Its first-level keys are the allowed first steps.
        return if (jumps && moves.size != 1) {
            @Suppress("UNCHECKED_CAST")
            buildCaptureChildren(board, moves).keys as Collection<Move>
        } else {
            moves
        }
    }

    override val allowedMoves: Set<Move> get() { return EntryListSet(legalMoves()) }
    /**
     * A mask of zero means a capture exists or no checker can move, so the full legal move list is
     * used.
     */
    override val allowedMovesIterator: Iterator<Move> get() = if (movablePieceMask() == 0L) {
        legalMoves().iterator()
    } else {
        MoveIterator(TaggedValue(movablePieceMask(), 1), board)
    }

    fun movablePieceMask(): Long {
        var lastSq = board.countJumpsFrom(getActiveSide())
        val lastMoveSq = board.countMovesFrom(getActiveSide())
        var accum = 0L

        while (lastSq <= lastMoveSq) {
            board[lastSq]?.let { c ->
                c as CheckerPiece
                if (c.side == getActiveSide()) { //we found an active checker!
                    val cap = c.canCapture(board, 0L, lastSq)
                    // Captures are mandatory, so any capture disables the per-piece mask.
                    if (cap) return 0L //captures are mandatory, no mask

                    if (c.hasAdjacentEmpty(board, lastSq)) {
                        // For example, movable checkers on squares 5 and 9 give 0x20 | 0x200 =
                        // 0x220. Squares must be below 64.
                        accum = accum or (1L shl lastSq)
                    }
                }
            }

            lastSq++
        }

        return accum
    }

    override val forceableDraw: Boolean
        get() {
            if (winningSides.isNotEmpty()) { return false }

            // only kings left, both sides present and their counts differ by less than two

            var whiteCount = 0
            var darkCount = 0
            for (i in 0 until board.area) {
                board[i]?.let {
                    val c = it as CheckerPiece
                    if (!c.king) { return false }

                    if (c.side == darks) {
                        darkCount++
                    } else {
                        whiteCount++
                    }
                }
            }

            // For example, 2 kings against 1 counts as a draw, and 3 against 1 does not.
            return whiteCount > 0 && darkCount > 0 && abs(whiteCount - darkCount) < 2
        }

    override fun isActive(side: Side) = side == getActiveSide()

    override val activeSides: Set<Side> get() =
        if (!hasCaptures()) emptySides else if (getActiveSide() == whites) whiteSides else darkSides

    override val winningSides: Set<Side> get() {
        if (!hasCaptures()) {
            // A side that cannot move loses.
            return if (getActiveSide() == whites) darkSides else whiteSides
        }

        val prevSide = if (getActiveSide() == whites) darks else whites

        //does the opponent still have a checker on its squares?
        var lastSq = board.countJumpsFrom(prevSide)
        val lastMoveSq = board.countMovesFrom(prevSide)

        var opponentFound = false
        while (lastSq <= lastMoveSq) {
            val c = board[lastSq] as CheckerPiece?
            if (c != null && c.side != getActiveSide()) {
                opponentFound = true
                break
            }

            lastSq++
        }

        if (!opponentFound) {
            // The side to move can move (checked above) and the opponent has no checker, so the
            // side to move wins.
            return activeSides
        }

        var opposingCheckerCount = 0
        var opposingKingCount = 0
        var kingCount = 0
        var count = 0

        //count the checkers of both sides
        for (i in 0 until board.area) {
            board[i]?.let {
                val c = it as CheckerPiece
                if (c.side != getActiveSide()) {
                    opposingCheckerCount++
                    if (c.king) {
                        opposingKingCount++
                    }
                } else {
                    count++
                    if (c.king) {
                        kingCount++
                    }
                }

                if (count > 1 || opposingCheckerCount > 1) {
                    // With more than one checker on either side, no winner is declared.
                    return emptySides
                }
            }
        }

        // Here each side has exactly one checker. When exactly one of the two is a king, its owner
        // wins.
        if (kingCount == 1 && opposingKingCount == 0 || opposingKingCount == 1 && kingCount == 0) {
            var lastSq = board.countJumpsFrom(getActiveSide())
            val lastMoveSq = board.countMovesFrom(getActiveSide())

            while (lastSq <= lastMoveSq) {
                board[lastSq]?.let {
                    val c = it as CheckerPiece
                    // Whichever checker is found, a king means its side wins, otherwise the other
                    // side's checker is the king.
                    return setOf(
                        if (c.king) c.side else if (c.side == whites) darks else whites
                    )
                }

                lastSq++
            }

            // Reached only if no checker is found in the scanned range.
            throw IllegalStateException("Empty board")
        }

        return emptySides
    }

    /**
     * True when any active checker can capture or has an adjacent empty square, not only for
     * captures.
     */
    fun hasCaptures(): Boolean {
        var lastSq = board.countJumpsFrom(getActiveSide())
        val lastMoveSq = board.countMovesFrom(getActiveSide())

        while (lastSq <= lastMoveSq) { //can a checker of this color move?
            board[lastSq]?.let { c ->
                c as CheckerPiece
                if (c.side != getActiveSide()) return@let

                val cap = c.canCapture(board, 0L, lastSq)
                if (cap || c.hasAdjacentEmpty(board, lastSq)) {
                    return true
                }
            }

            if (lastSq == lastMoveSq) {
                return false
            }

            lastSq++
        }

        return false
    }


    fun generateMoves(): ArrayList<Move> {
        val moves = ArrayList<Move>(30)

        //look for checkers of active color on the board
        var lastSq = board.countJumpsFrom(getActiveSide())
        val lastMoveSq = board.countMovesFrom(getActiveSide())

        var tookCaptures = false
        while (lastSq <= lastMoveSq) {
            board[lastSq]?.let { c ->
                c as CheckerPiece
                if (c.side != getActiveSide()) return@let

                //we found an active checker!
                val cap = c.canCapture(board, 0L, lastSq)

                // Once a capture is found, checkers that cannot capture are skipped.
                if ((!tookCaptures || cap) && (cap || c.hasAdjacentEmpty(board, lastSq))) {
                    //we encountered a capture for the first time
                    if (!tookCaptures && cap && moves.isNotEmpty()) {
                        // Quiet moves collected before the first capture are dropped, since
                        // captures are mandatory.
                        moves.clear()
                    }

                    // The flag latches: once true it stays true for the rest of the scan.
                    if (!tookCaptures) { tookCaptures = cap }

                    if (tookCaptures) {
                        c.generateCaptures(board, 0L, lastSq, moves)
                    } else {
                        c.addQuietMoves(board, lastSq, moves)
                    }
                }
            }

            if (lastSq == lastMoveSq) {
                break
            }

            lastSq++
        }

        return moves
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other?.javaClass != javaClass) return false

        other as FreeNode

        // Depth and king flags are not compared, so a mutated node can equal a fresh one with the
        // same board and side.
        if (board != other.board) {
            return false
        }
        if (getActiveSide() != other.getActiveSide()) {
            return false
        }

        return true
    }

    override fun hashCode(): Int {
        //the lower 32 bits of the state combined with the board's hash
        return state.toInt() or board.hashCode()
    }

    override fun toString(): String {
        return "${FreeNode::class.java.simpleName}(activeSide=${getActiveSide()}, board=$board)"
    }

    companion object {
        private val emptySides = emptySet<Side>()
        private val whiteSides = setOf(whites)
        private val darkSides = setOf(darks)

        /**
         * Generates all capture sequences that continue from the given moves, without limiting
         * the length of the sequences.
         *
         * This function is allocation-heavy. You should only call this function for checkers that
         * have capture moves.
         *
         * @param piece the checker to begin look-aheads for
         * @param origin the board to build the states from
         * @param collection the moves to build off of
         * @param list the sequence made so far
         */
        @JvmStatic
        fun BuildCaptureTree(
            piece: Checker,
            origin: Board,
            collection: Collection<Move>,
            list: MutableList<Pair<Move, AbstractBoard>>
        ): ArrayList<List<Pair<Move, AbstractBoard>>> {

            val branches: ArrayList<List<Pair<Move, AbstractBoard>>> =
                ArrayList(collection.size + collection.size / 2)

            var someCaptureEncountered = false
            var idx = 0

            // A snapshot of the sequence taken before any move is appended, needed only when
            // several moves branch from it.
            val potentialSequenceWriteback = if (collection.size > 1) list.toMutableList() else null

            for (move in collection) {
                val position = idx++
                val board = origin.simulate(move) //the board after the move decides on a continuation
                val checker = board[move.targetSquare]!! as Checker //find the checker

                val srcBit = 1L shl move.sourceSquare
                // A capture continues only if the moved checker is still at the target square. The
                // source square is passed as the mask.
                val capture = checker == piece &&
                        (checker as CheckerPiece).canCapture(board, srcBit, move.targetSquare)

                //a non-capture move was encountered after a capture was encountered
                //discard these
                if (someCaptureEncountered && !capture) continue

                if (capture) {
                    someCaptureEncountered = true
                }

                val frame = Pair(move, board)

                //the first move extends the given sequence, the others extend copies of it
                val continuation =
                    if (position == 0) list else {
                        // With three moves, move 0 extends list in place, move 1 gets a copy of
                        // the snapshot, and move 2 takes the snapshot itself, since nothing else
                        // uses it afterwards.
                        if (collection.size == position + 1) potentialSequenceWriteback!!
                        else potentialSequenceWriteback!!.toMutableList()
                    }

                continuation.add(frame)

                if (capture) {
                    branches.addAll(BuildCaptureTree(
                        checker,
                        board,
                        checker.generateCaptures(
                            board,
                            srcBit,
                            move.targetSquare,
                            null //we are not generating from the top level
                        ),
                        continuation
                    ))
                } else {
                    // No further jump is possible, so the sequence ends with this frame.
                    branches.add(continuation)
                }
            }

            // Branches come out depth-first, so sequences sharing a prefix stay adjacent, which
            // buildTree relies on.
            return branches
        }
    }
}
