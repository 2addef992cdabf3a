/*
 * Holds a cached evaluation of one side at a depth with a weight; equality and hashing use all
 * three fields, so the two always agree.
 */
package cache

import app.game.board.Side

class HeuristicValue(
    val evaluatedSide: Side,
    val evaluationDepth: Int,
    val weight: Int
) {

    override fun equals(other: Any?): Boolean {
        return if (this === other) {
            true
        } else if (other !is HeuristicValue) {
            false
        } else if (this.evaluatedSide != other.evaluatedSide) {
            false
        } else if (this.evaluationDepth != other.evaluationDepth) {
            false
        } else if (this.weight != other.weight) {
            false
        } else {
            true
        }
    }

    override fun hashCode(): Int {
        var result = evaluatedSide.hashCode()
        // Each step multiplies by 31 before adding; with side hash h, depth 2 and weight 5 the
        // result is 961h + 67, wrapping silently on Int overflow.
        result = 31 * result + evaluationDepth
        result = 31 * result + weight
        return result
    }

    override fun toString(): String {
        return "HeuristicValue(evaluatedSide=$evaluatedSide, evaluationDepth=$evaluationDepth, weight=$weight)"
    }
}
