/*
 * Function object that, when called, returns a log line naming a node, its evaluated value and the
 * side that value was scored for.
 */
package search

import app.game.board.Side
import belmevia.boardgames.core.Node

class EvaluatedNodeLog(private val node: Node<*, *, *, *>, private val value: Int, private val side: Side, private val mode: Int) : () -> String {
    override fun invoke(): String {
        return "Evaluated node $node with value $value for “$side”"
    }
}
