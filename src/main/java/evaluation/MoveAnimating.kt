/*
 * Carries one move as a change of grids: the grid before and after, the move, the side making it,
 * the sides active next and optional options. The after grid goes to the Evaluated constructor,
 * and unlike Initialized this class does not override evaluation.
 */
package evaluation

import app.game.board.Side
import app.game.board.SquareGrid
import errors.SetUpOptions
import errors.ShortcutHolder

class MoveAnimating(
    val previousBoard: SquareGrid,
    val nextBoard: SquareGrid,
    val move: ShortcutHolder,
    val nextActiveSides: Set<Side>,
    val performingSide: Side,
    val nextSpecifics: SetUpOptions?
) : Evaluated(nextBoard) {

    /**
     * All six fields must match, including performingSide, so the same move between the same
     * boards made by a different side gives unequal instances.
     */
    override fun equals(other: Any?): Boolean {
        return if (this === other) {
            true
        } else if (other !is MoveAnimating) {
            false
        } else if (this.previousBoard != other.previousBoard) {
            false
        } else if (this.nextBoard != other.nextBoard) {
            false
        } else if (this.move != other.move) {
            false
        } else if (this.nextActiveSides != other.nextActiveSides) {
            false
        } else if (this.performingSide != other.performingSide) {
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
        result = 31 * result + move.hashCode()
        result = 31 * result + nextActiveSides.hashCode()
        result = 31 * result + performingSide.hashCode()
        // Six fields fold in with factor 31; a null nextSpecifics contributes 0.
        result = 31 * result + (nextSpecifics?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "MoveAnimating(previousBoard=$previousBoard, nextBoard=$nextBoard, move=$move, nextActiveSides=$nextActiveSides, performingSide=$performingSide, nextSpecifics=$nextSpecifics)"
    }
}
