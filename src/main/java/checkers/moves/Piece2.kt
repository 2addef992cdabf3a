/*
 * Models a checkers piece whose integer kind picks one of several rule sets, and answers move
 * questions for it on an AbstractBoard: whether a capture exists, which captures and quiet moves
 * exist, which empty squares it reaches, and whether it can move at all. Moves come from
 * MoveTables as precomputed Move objects, indexed by origin, landing and, for captures, victim
 * square. Several methods take a Long mask of squares to treat as already used in the current
 * capture sequence, and hasCapture and generateCaptures read it the same way so their answers
 * agree. For the sliding kinds 0 and 4, generateCaptures plays each candidate capture on the board
 * with applyMove and calls hasCapture to rank the landings, then calls setMove, so the board is
 * changed during the call.
 */
package checkers.moves

import app.game.board.Side
import boards.AbstractBoard
import checkers.moves.Directions.diagonalDirections
import checkers.setup.CheckersPiece
import checkers.setup.TaggedValue
import belmevia.boardgames.checkers.model.Move
import belmevia.boardgames.checkers.model.MoveDirection
import belmevia.boardgames.checkers.model.whites

//kind selects the movement and capture rules; kinds 0 and 4 slide along whole diagonals, 1, 2 and 3 are not kings
class Piece2 private constructor(override val side: Side, val kind: Int, val directions: Array<MoveDirection>) : CheckersPiece {

    /**
     * Gives the piece all four diagonals, so quiet moves, targets, hasMove and the captures of
     * kinds 0, 2, 3 and 4 look every way.
     */
    constructor(side: Side, kind: Int) : this(side, kind,
            arrayOf(MoveDirection.TopLeft, MoveDirection.TopRight, MoveDirection.BottomRight, MoveDirection.BottomLeft))

    /**
     * Limits directions to the two in the pair, in that order, so every method that reads
     * directions only looks those two ways.
     */
    constructor(side: Side, forwardDirections: Pair<MoveDirection, MoveDirection>, kind: Int) :
            this(side, kind, arrayOf(forwardDirections.first, forwardDirections.second))

    /**
     * Says whether at least one capture exists from the square without building any moves; each
     * branch matches the same branch of generateCaptures, and only kind 0 and the fallback kind
     * read occupied.
     */
    fun hasCapture(board: AbstractBoard, occupied: Long, from: Int): Boolean {
        return when (kind) {
            0 -> {
                directions.any { dir ->
                    var nextPos: Int? = from
                    var next: CheckersPiece? = null
                    // The scan moves one square at a time until it meets a piece, leaves the
                    // board, or lands on a square set in occupied. The bit for from is tested
                    // before the first step, so a from square set in occupied gives no capture in
                    // that direction.
                    while (nextPos != null && next == null && occupied and (1L shl nextPos) == 0L) {
                        nextPos = board.neighborIndex(nextPos, dir)
                        next = nextPos?.let { board[it] as CheckersPiece? }
                    }
                    // The first piece met must be an enemy that is not in occupied, with an empty
                    // square right behind it; nextPos cannot be null here because next was read
                    // from it.
                    if (next != null && next.side != side) {
                        val victimPos = nextPos!!
                        occupied and (1L shl victimPos) == 0L &&
                                board.neighborIndex(victimPos, dir)?.let { index -> board[index] == null } == true
                    } else {
                        false
                    }
                }
            }
            // Kind 2 only jumps an adjacent enemy that is not a king, and lands on the empty
            // square just beyond it.
            2 -> {
                directions.any { due ->
                    board.neighborIndex(from, due)?.let { potential ->
                        board[potential]?.let { it as CheckersPiece }?.let { victim ->
                            victim.side != side && !victim.king && board.neighborIndex(potential, due)?.let { further ->
                                board[further] == null
                            } == true
                        } == true
                    } == true
                }
            }
            // Kind 3 makes the same one-step jump, but it can take any enemy, king or not.
            3 -> {
                directions.any { due ->
                    board.neighborIndex(from, due)?.let { potential ->
                        board[potential]?.let { it as CheckersPiece }?.let { victim ->
                            victim.side != side && board.neighborIndex(potential, due)?.let { further ->
                                board[further] == null
                            } == true
                        } == true
                    } == true
                }
            }
            // Kind 4 scans like kind 0 but ignores occupied, so only pieces that are really on the
            // board stop the scan.
            4 -> {
                directions.any { dir ->
                    var nextPos: Int? = from
                    var next: CheckersPiece? = null
                    while (nextPos != null && next == null) {
                        nextPos = board.neighborIndex(nextPos, dir)
                        next = nextPos?.let { board[it] as CheckersPiece? }
                    }
                    if (next != null && next.side != side) {
                        val victimPos = nextPos!!
                        board.neighborIndex(victimPos, dir)?.let { index -> board[index] == null } == true
                    } else {
                        false
                    }
                }
            }
            else -> {
                // The fallback kind checks every direction in diagonalDirections instead of its
                // own directions, and it rejects an adjacent victim whose square is set in
                // occupied.
                diagonalDirections.any { die ->
                    board.neighborIndex(from, die)?.let { potential ->
                        (1L shl potential) and occupied == 0L && board[potential]?.let { it as CheckersPiece }?.let { victim ->
                            victim.side != side && board.neighborIndex(potential, die)?.let { further ->
                                board[further] == null
                            } == true
                        } == true
                    } == true
                }
            }
        }
    }

    /**
     * ORs into the holder's Long one bit for each empty square the piece can reach without
     * capturing, with the bit index equal to the square index. The holder is never cleared, so
     * targets build up across calls. Sliding from a square whose next two squares are empty and
     * whose third is occupied sets exactly those two bits.
     */
    fun collectTargets(board: AbstractBoard, from: Int, squaresTargetsHolder: TaggedValue) {
        when (kind) {
            0, 4 ->
                directions.forEach { d ->
                    var to = board.neighborIndex(from, d)
                    while (to != null && board[to] == null) {
                        squaresTargetsHolder.value = squaresTargetsHolder.value or (1L shl to)
                        to = board.neighborIndex(to, d)
                    }
                }
            else -> directions.forEach { d ->
                board.neighborIndex(from, d)?.let { to ->
                    if (board[to] == null) {
                        squaresTargetsHolder.value = squaresTargetsHolder.value or (1L shl to)
                    }
                }
            }
        }
    }

    /**
     * Adds captures from the square to collection, or to a new list when collection is null, and
     * returns that same collection, so callers can gather the captures of several pieces into one
     * list.
     */
    fun generateCaptures(board: AbstractBoard, occupied: Long, from: Int, collection: MutableCollection<Move>?): Collection<Move> {
        when (kind) {
            0 -> {
                val result = collection ?: ArrayList<Move>(6)
                directions.forEach { dir ->
                    //find the first piece potentially attackable
                    var nextPos: Int? = from
                    var next: CheckersPiece? = null
                    // This is the same first-piece scan as in hasCapture kind 0, so both agree on
                    // which piece is the candidate victim.
                    while (nextPos != null && next == null && occupied and (1L shl nextPos) == 0L) {
                        nextPos = board.neighborIndex(nextPos, dir)
                        next = nextPos?.let { board[it] as CheckersPiece? }
                    }
                    next?.let { next ->
                        //only attack enemy piece
                        if (next.side != side) {
                            val victimPos = nextPos!!
                            if (occupied and (1L shl victimPos) == 0L) {
                                //now that we have a valid enemy piece we jump over it and check all valid positions after it
                                var after = board.neighborIndex(victimPos, dir)
                                // Adding the victim's square to the mask makes the follow-up
                                // hasCapture stop at that square, so the same piece cannot be
                                // counted as a second victim from the landing.
                                val aggregate: Long = occupied or (1L shl victimPos)
                                var truncated = 0L
                                var united = 0L
                                // Every empty square past the victim is a possible landing. Each
                                // one is tried by applying the capture, asking hasCapture from
                                // that landing, and then calling setMove with the victim's king
                                // flag before the next square is tried.
                                while (after != null && board[after] == null) {
                                    val move = MoveTables.captureMoves[from][after][victimPos]
                                    board.applyMove(move)
                                    if (hasCapture(board, aggregate, after)) {
                                        truncated = truncated or (1L shl after)
                                    } else {
                                        united = united or (1L shl after)
                                    }
                                    board.setMove(move, next.king)
                                    after = board.neighborIndex(after, dir)
                                }
                                //landings that allow a further capture take precedence over the others
                                if (truncated != 0L) {
                                    (truncated.countTrailingZeroBits()..63 - truncated.countLeadingZeroBits()).forEach { pos ->
                                        if (truncated and (1L shl pos) != 0L) {
                                            // Bits are walked from the lowest set bit to the
                                            // highest. If truncated holds squares 2 and 4, the
                                            // trailing zeros give 2 and 63 minus 59 leading zeros
                                            // gives 4, so squares 2, 3 and 4 are tested and moves
                                            // to 2 and 4 are added.
                                            result.add(MoveTables.captureMoves[from][pos][victimPos])
                                        }
                                    }
                                } else if (united != 0L) {
                                    (united.countTrailingZeroBits()..63 - united.countLeadingZeroBits()).forEach { pos ->
                                        if (united and (1L shl pos) != 0L) {
                                            // When no landing allows a further capture, every
                                            // reachable landing is kept and all of them are added.
                                            result.add(MoveTables.captureMoves[from][pos][victimPos])
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
                return result
            }
            // Kind 2 captures only in its own directions and only enemies that are not kings, as
            // in hasCapture kind 2; occupied is not read.
            2 -> {
                val result = collection ?: ArrayList<Move>(2)
                directions.forEach innerOuter@{ due ->
                    board.neighborIndex(from, due)?.let { potential ->
                        //make sure a piece is present
                        val validation = board[potential]?.let { it as CheckersPiece } ?: return@innerOuter
                        //ensure the potential capture captures an opponent that is not a king
                        if (validation.side != side && !validation.king) {
                            board.neighborIndex(potential, due)?.let { further ->
                                //ensure the move lands on an open space
                                if (board[further] == null) {
                                    //add the landing move
                                    result.add(MoveTables.captureMoves[from][further][potential])
                                }
                            }
                        }
                    }
                }
                return result
            }
            // Kind 3 is kind 2 without the king test; here too occupied plays no part.
            3 -> {
                val result = collection ?: ArrayList<Move>(2)
                directions.forEach innerOuter@{ due ->
                    board.neighborIndex(from, due)?.let { potential ->
                        //make sure a piece is present
                        val validation = board[potential]?.let { it as CheckersPiece } ?: return@innerOuter
                        //ensure the potential capture actually captures an opponent
                        if (validation.side != side) {
                            board.neighborIndex(potential, due)?.let { further ->
                                //ensure the move lands on an open space
                                if (board[further] == null) {
                                    //add the landing move
                                    result.add(MoveTables.captureMoves[from][further][potential])
                                }
                            }
                        }
                    }
                }
                return result
            }
            4 -> {
                val result = collection ?: ArrayList<Move>(6)
                directions.forEach { dir ->
                    //find the first piece potentially attackable
                    var nextPos: Int? = from
                    var next: CheckersPiece? = null
                    while (nextPos != null && next == null) {
                        nextPos = board.neighborIndex(nextPos, dir)
                        next = nextPos?.let { board[it] as CheckersPiece? }
                    }
                    next?.let { next ->
                        //only attack enemy piece
                        if (next.side != side) {
                            val victimPos = nextPos!!
                            var after = board.neighborIndex(victimPos, dir)
                            // These masks are Int values with one bit per landing square, unlike
                            // the Long masks of kind 0.
                            var truncated = 0
                            var nearest = 0
                            while (after != null && board[after] == null) {
                                val move = MoveTables.captureMoves[from][after][victimPos]
                                board.applyMove(move)
                                // The continuation test passes an empty mask, so squares jumped
                                // earlier in the sequence are not excluded here.
                                if (hasCapture(board, 0L, after)) {
                                    truncated = truncated or (1 shl after)
                                } else if (nearest == 0) {
                                    nearest = 1 shl after
                                }
                                board.setMove(move, next.king)
                                after = board.neighborIndex(after, dir)
                            }
                            //landings that allow a further capture take precedence, otherwise only the nearest landing is kept
                            if (truncated != 0) {
                                (truncated.countTrailingZeroBits()..31 - truncated.countLeadingZeroBits()).forEach { pos ->
                                    if ((1 shl pos) and truncated != 0) {
                                        result.add(MoveTables.captureMoves[from][pos][victimPos])
                                    }
                                }
                            } else if (nearest != 0) {
                                // When no landing allows a further capture, only that nearest
                                // square is offered. For nearest = 1 shl 9, countTrailingZeroBits
                                // gives back 9, the index of the landing square.
                                result.add(MoveTables.captureMoves[from][nearest.countTrailingZeroBits()][victimPos])
                            }
                        }
                    }
                }
                return result
            }
            else -> {
                // The fallback kind tries all of diagonalDirections, takes any adjacent enemy
                // whose square is not in occupied, and needs the square just beyond it to be
                // empty.
                val result = collection ?: ArrayList<Move>(2)
                diagonalDirections.forEach innerOuter@{ die ->
                    board.neighborIndex(from, die)?.let { potential ->
                        //skip squares already captured in this sequence
                        if ((1L shl potential) and occupied != 0L) return@innerOuter
                        board[potential]?.let { it as CheckersPiece }?.let { victim ->
                            //ensure the potential capture actually captures an opponent
                            if (victim.side == side) return@innerOuter
                            board.neighborIndex(potential, die)?.let { further ->
                                //ensure the move lands on an open space
                                if (board[further] != null) return@innerOuter
                                //add the landing move
                                result.add(MoveTables.captureMoves[from][further][potential])
                            }

                        }
                    }
                }
                return result
            }
        }
    }

    /**
     * Adds non-capturing moves from MoveTables.simpleMoves to list and returns the same list.
     * Sliding kinds add every empty square up to the first blocker, and other kinds add only the
     * adjacent empty square.
     */
    fun addQuietMoves(board: AbstractBoard, from: Int, list: ArrayList<Move>): Collection<Move> {
        when (kind) {
            0, 4 -> directions.forEach { d ->
                var nextMove = board.neighborIndex(from, d)
                while (nextMove != null && board[nextMove] == null) {
                    list.add(MoveTables.simpleMoves[from][nextMove])
                    nextMove = board.neighborIndex(nextMove, d)
                }
            }
            else -> directions.forEach { d ->
                board.neighborIndex(from, d)?.let { nextMove ->
                    if (board[nextMove] == null) {
                        list.add(MoveTables.simpleMoves[from][nextMove])
                    }
                }
            }
        }
        return list
    }

    /**
     * Only one step is checked for every kind. A slider can move at all exactly when its first
     * square is empty, so this is true exactly when addQuietMoves would add something. Captures
     * are not considered.
     */
    fun hasMove(board: AbstractBoard, from: Int): Boolean {
        return directions.any { d ->
            board.neighborIndex(from, d)?.let { nextMove ->
                board[nextMove] == null
            } == true
        }
    }

    /**
     * Any kind outside 1 to 3, not only 0 and 4, counts as a king.
     */
    override val king: Boolean
        get() = when (kind) {
            1, 2, 3 -> false
            else -> true
        }

    /**
     * Men print as one letter and kings add K; any side other than whites prints as D.
     */
    override fun toString(): String = when (kind) {
        1, 2, 3 -> if (side != whites) "D" else "W"
        else -> if (side != whites) "DK" else "WK"
    }
}
