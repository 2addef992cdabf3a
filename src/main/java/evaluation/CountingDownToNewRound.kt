/*
 * Pairs the grid from before with the grid a new round starts on, plus the starting active sides
 * and optional options; the starting grid, not the previous one, goes to the Evaluated
 * constructor.
 */
package evaluation

import app.game.board.Side
import app.game.board.SquareGrid
import errors.SetUpOptions

class CountingDownToNewRound(
    val previousBoard: SquareGrid,
    val startingBoard: SquareGrid,
    val startingActiveSides: Set<Side>,
    val startingSpecifics: SetUpOptions?
) : Evaluated(startingBoard) {

    /**
     * Fields are compared in declared order and the first mismatch returns false; they are the
     * same fields hashed below, which keeps equals and hashCode consistent.
     */
    override fun equals(other: Any?): Boolean {
        return if (this === other) {
            true
        } else if (other !is CountingDownToNewRound) {
            false
        } else if (this.previousBoard != other.previousBoard) {
            false
        } else if (this.startingBoard != other.startingBoard) {
            false
        } else if (this.startingActiveSides != other.startingActiveSides) {
            false
        } else if (this.startingSpecifics != other.startingSpecifics) {
            false
        } else {
            true
        }
    }

    override fun hashCode(): Int {
        var result = previousBoard.hashCode()
        result = 31 * result + startingBoard.hashCode()
        result = 31 * result + startingActiveSides.hashCode()
        // Null options hash as 0.
        result = 31 * result + (startingSpecifics?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "CountingDownToNewRound(previousBoard=$previousBoard, startingBoard=$startingBoard, startingActiveSides=$startingActiveSides, startingSpecifics=$startingSpecifics)"
    }
}
