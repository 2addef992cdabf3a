/*
 * Sorts map entries by the heuristic weight of each entry's node. The weight is read from the
 * searcher's iterative-deepening cache and seen from a fixed side.
 */
package search

import app.game.board.Side
import belmevia.boardgames.core.Node

class NodeOrderComparator(private val searcher: MoveSearcher, private val side: Side, private val mode: Int) : java.util.Comparator<Map.Entry<*, Node<*, *, *, *>>> {
    // Mode 0 sorts by descending weight, any other mode by ascending weight
    override fun compare(first: Map.Entry<*, Node<*, *, *, *>>, second: Map.Entry<*, Node<*, *, *, *>>) =
        if (mode == 0) compareValues(weight(second.value), weight(first.value))
        else compareValues(weight(first.value), weight(second.value))

    private fun weight(node: Node<*, *, *, *>): Int {
        // A node missing from the cache weighs 0, so it sorts between positive and negative
        // weights.
        val existingValue = searcher.iterativeDeepeningAwareNodesHeuristicValuesCache[node] ?: return 0
        val weight = existingValue.weight
        // A weight cached for another side is negated; for example, 5 cached for the opponent
        // counts as -5 here.
        return if (existingValue.evaluatedSide == side) weight else -weight
    }
}
