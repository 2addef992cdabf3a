/*
 * Generates captures, quiet moves and target squares for one checker piece. A king slides any
 * distance along its four directions, and a man steps one square along its forward, Left and Right
 * directions. The kind chosen by the constructor selects the branch in every method. Each method
 * casts the board to AbstractBoard for neighbor lookups and indexing, and squares are bit
 * positions in Long masks. generateCaptures changes the board with applyMove and setMove around
 * each canCapture probe, so the board is back in its starting position only once each probe has
 * been undone.
 */
package checkers.rules

import app.game.board.Side
import rensator.AbstractBoard
import checkers.setup.TaggedValue
import checkers.setup2.Board
import belmevia.boardgames.checkers.model.Move
import belmevia.boardgames.checkers.model.MoveDirection
import belmevia.boardgames.checkers.model.whites

class CheckerPiece:checkers.setup2.CheckerPiece {
    /**
     * 0 marks a king and 1 a man; king and toString both derive from it.
     */
    private val kind: Int
    override val side:Side
    /**
     * Scan order for every method; a man has no backward entry here, so it neither moves nor
     * captures backwards.
     */
    private val directions:Array<MoveDirection>
    constructor(side: Side){
        kind = 0
        this.side = side
        this.directions = arrayOf(MoveDirection.Top, MoveDirection.Right, MoveDirection.Bottom, MoveDirection.Left)
    }

    constructor(side: Side, forwardDirection:MoveDirection){
        kind = 1
        this.side  = side
        this.directions = arrayOf(forwardDirection, MoveDirection.Left, MoveDirection.Right)
    }

    // Checks if this piece can capture given the occupied bitmap and location
    fun canCapture(board:Board, occupied:Long, square:Int):Boolean{
        // The occupied mask marks squares whose pieces were already jumped in the current capture
        // sequence; only the king branch reads it.
        val b = board as AbstractBoard
        when(kind){
            0->{

                directions.forEach {
                    // Find first occupied square
                    var s:Int? = square
                    var piece: checkers.setup2.CheckerPiece? = null

                    // Walks outward until it meets a piece, runs off the edge, or reaches a square
                    // set in occupied; a piece of either side ends the scan, so a friendly piece
                    // blocks that direction.
                    while(s!=null && piece == null && (occupied and (1L shl s))==0L) {
                        s = b.neighbor(s, it)
                        if(s!=null) piece = b[s]
                    }

                    // Check capturable
                    if(piece!=null && piece.side!=this.side && (occupied and (1L shl s!!))==0L ){
                        // Get landing square
                        val finalS = b.neighbor(s, it)

                        // Example: neighbor empty, next square an opposing piece outside the mask,
                        // square beyond it empty, so the result is true; a piece directly behind
                        // the victim gives false for that direction.
                        if(finalS!=null && b[finalS]==null){
                            return true
                        }
                    }
                }
                return false
            }
            else -> {
                // A man looks only at the adjacent square in each of its directions and ignores
                // occupied.
                directions.forEach {
                    val s = b.neighbor(square, it)

                    // Check capturable
                    if(s!=null && b[s]!=null && b[s]?.side!=this.side ){
                        // Get landing square
                        val finalS = b.neighbor(s, it)

                        if(finalS!=null && b[finalS]==null) return true
                    }
                }
                return false
            }
        }
    }


    /**
     * Sets a bit in squaresTargetsHolder.value for each empty square this piece could move to;
     * existing bits are kept, so one holder can collect the targets of several pieces, and
     * occupied squares are never marked.
     */
    fun markAttacks(board: Board, square:Int,
                        squaresTargetsHolder:TaggedValue){

        val b = board as AbstractBoard

        when(kind) {
            0 -> {
                directions.forEach{
                    var s = b.neighbor(square, it)

                    // A king marks empty squares until it meets the first piece or the edge.
                    while(s!=null && b[s]==null){
                        squaresTargetsHolder.value =  squaresTargetsHolder.value or (1L shl s)
                        s = b.neighbor(s, it)
                    }
                }
            }

            else -> {
                directions.forEach{
                    val s = b.neighbor(square, it)
                    if(s!=null && b[s]==null){
                        squaresTargetsHolder.value =  squaresTargetsHolder.value or (1L shl s)
                    }
                }
            }
        }

    }

    // Generates a first level capture
    // Returns the collection with the captures added
    fun generateCaptures(board: Board, occupied:Long, square:Int, collection:MutableCollection<Move>?):MutableCollection<Move>{
        // Builds single jumps only and does not extend the sequence; if collection is null a new
        // list is created, otherwise moves are appended to the given collection, which is
        // returned.
        val b = board as AbstractBoard

        when(kind) {
            0 -> {
                // Anticipated maximum should be 6
                val moveMap:MutableCollection<Move> = collection ?: ArrayList<Move>(6)

                directions.forEach {
                    // Find first occupied square
                    var s:Int? = square
                    var piece: checkers.setup2.CheckerPiece? = null

                    // Same scan as in canCapture, ending at the first piece, the edge or a masked
                    // square.
                    while(s!=null && piece == null && (occupied and (1L shl s))==0L) {
                        s = b.neighbor(s, it)
                        if(s!=null) piece = b[s]
                    }

                    // Check capturable
                    if(piece!=null && piece.side!=this.side && (occupied and (1L shl s!!))==0L ){
                        // Get first landing square
                        var finalS = b.neighbor(s, it)
                        // Adds the victim to the mask so the probe below neither scans past it nor
                        // takes it again.
                        val capturedMask = occupied or (1L shl s)
                        // Landing-square bitmasks: leafMoves holds those that end the sequence,
                        // leafCapture those that allow another capture.
                        var leafMoves = 0L
                        var leafCapture = 0L

                        // Try every free landing square behind the captured piece
                        while(finalS!=null && b[finalS]==null){
                            // Check the move on the board
                            val m = MoveTables.jumpMoves[square][finalS][s]

                            // Push the move to the board
                            board.applyMove(m)

                            // The jump is now on the board, so this probe checks for a follow-up
                            // capture from the landing square.
                            if(canCapture(board, capturedMask, finalS)){
                                leafCapture =  leafCapture or (1L shl finalS)
                            }else{
                                leafMoves =  leafMoves or (1L shl finalS)
                            }

                            // Take the move back, restoring the captured piece
                            board.setMove(m, piece.king)

                            finalS = b.neighbor(finalS, it)
                        }

                        // Landing squares that allow a further capture take precedence
                        if(leafCapture!=0L){
                            // Iterates from the lowest to the highest set bit; for example,
                            // leafCapture with bits 20 and 27 gives start 20 and finish 63 - 36 =
                            // 27, and only 20 and 27 pass the bit test.
                            val start = leafCapture.countTrailingZeroBits()
                            val finish = 63 - leafCapture.countLeadingZeroBits()

                            // This can't happen but yeah
                            if(start<=finish)
                                (start..finish).forEach{

                                    if((leafCapture and (1L shl it))!=0L){
                                        // Add a leaf if required
                                        moveMap.add(MoveTables.jumpMoves[square][it][s!!])
                                    }
                                }
                        }else if (leafMoves!=0L){
                            // Reached only when no landing square continues the capture, so every
                            // landing square is added.
                            val start = leafMoves.countTrailingZeroBits()
                            val finish = 63 - leafMoves.countLeadingZeroBits()

                            // This can't happen but yeah
                            if(start<=finish)
                                (start..finish).forEach{

                                    if((leafMoves and (1L shl it))!=0L){
                                        // Add a leaf if required
                                        moveMap.add(MoveTables.jumpMoves[square][it][s!!])
                                    }
                                }
                        }
                    }
                }

                return moveMap

            }
            else -> {
                // Anticipated maximum should be 2
                val moveMap:MutableCollection<Move> = collection ?: ArrayList<Move>(2)

                // A man jumps an adjacent opposing piece onto the empty square directly behind it,
                // with no follow-up check and no mask.
                directions.forEach {
                    val s = b.neighbor(square, it)

                    // Check capturable
                    if(s!=null && b[s]!=null && b[s]?.side!=this.side ){
                        // Get landing square
                        val finalS = b.neighbor(s, it)

                        if(finalS!=null && b[finalS]==null){
                            moveMap.add(MoveTables.jumpMoves[square][finalS][s])
                        }
                    }
                }
                return moveMap
            }
        }
    }

    /**
     * Appends non-capturing moves to list and returns that same list; a king adds every empty
     * square in each direction up to the first piece, and a man adds only adjacent empty squares
     * in its three directions.
     */
    fun addQuietMoves(board:Board, square:Int, list: ArrayList<Move>):ArrayList<Move> {
        val b = board as AbstractBoard

        when(kind) {
            0 -> {
                directions.forEach{
                    // Now add all moves which are allowed
                    var m = b.neighbor(square, it)

                    while(m!=null && b[m]==null){
                        list.add(MoveTables.simpleMoves[square][m])
                        m = b.neighbor(m, it)
                    }
                }

                return list
            }

            else -> {
                directions.forEach{
                    val s = b.neighbor(square, it)

                    if(s!=null && b[s]==null){
                        list.add(MoveTables.simpleMoves[square][s])
                    }
                }

                return list
            }
        }

    }

    /**
     * True when any neighbor in this piece's own directions is empty, so a man ignores the square
     * behind it; a direction with no neighbor, as at the edge, is skipped.
     */
    fun hasAdjacentEmpty(board:Board, square:Int):Boolean{
        val b = board as AbstractBoard

        directions.forEach {
            val s = b.neighbor(square, it)
            if(s != null) {
                if(b[s] == null )return true
            }
        }

        return false
    }

    /**
     * True only for pieces built with the side-only constructor.
     */
    override val king:Boolean
        get() = kind == 0
    override fun toString(): String {
        return when(kind){

            // Side is compared with whites: whites gives W and any other side gives D, with K
            // appended for a king.
            0-> if(side==whites) "WK" else "DK"
            else -> if(side==whites) "W" else "D"
        }
    }
}
