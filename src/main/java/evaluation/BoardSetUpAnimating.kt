/*
 * Carries a change from a previous grid to a next grid, together with the sides active next and
 * optional set-up options; only the next grid goes to the Evaluated constructor. Equality and
 * hashing cover all four fields in the same order, so equal instances hash alike.
 */
package evaluation

import app.game.board.Side
import app.game.board.SquareGrid
import errors.SetUpOptions

class BoardSetUpAnimating(
    val previousBoard: SquareGrid,
    val nextBoard: SquareGrid,
    val nextActiveSides: Set<Side>,
    val nextSpecifics: SetUpOptions?
) : Evaluated(nextBoard) {

    override fun equals(other: Any?): Boolean {
        return if (this === other) {
            true
        } else if (other !is BoardSetUpAnimating) {
            false
        } else if (this.previousBoard != other.previousBoard) {
            false
        } else if (this.nextBoard != other.nextBoard) {
            false
        } else if (this.nextActiveSides != other.nextActiveSides) {
            false
        } else if (this.nextSpecifics != other.nextSpecifics) {
            false
        } else {
            true
        }
    }

    override fun hashCode(): Int {
        var result = previousBoard.hashCode()
        result = 31 * result + nextBoard.hashCode()
        result = 31 * result + nextActiveSides.hashCode()
        // A null nextSpecifics adds 0; equals still tells it apart from options whose hash happens
        // to be 0.
        result = 31 * result + (nextSpecifics?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "BoardSetUpAnimating(previousBoard=$previousBoard, nextBoard=$nextBoard, nextActiveSides=$nextActiveSides, nextSpecifics=$nextSpecifics)"
    }
}
