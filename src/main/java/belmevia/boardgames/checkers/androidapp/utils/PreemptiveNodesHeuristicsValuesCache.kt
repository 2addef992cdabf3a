/*
 * Bounded map from nodes to heuristic values behind NodeCache. get looks values up, and set stores
 * them until the size reaches 120% of maxSize. clean logs the entry count and empties the map.
 */
package belmevia.boardgames.checkers.androidapp.utils

import android.util.Log
import cache.HeuristicValue
import cache.NodeCache
import belmevia.boardgames.core.Node

class PreemptiveNodesHeuristicsValuesCache(maxSize: Int) : NodeCache {

    private val toleranceThreshold = (maxSize * 1.20).toInt() // 20% more

    private val nodesHeuristicValues = HashMap<Node<*, *, *, *>, HeuristicValue>(maxSize / 2)

    override fun clean() {
        Log.d(PreemptiveNodesHeuristicsValuesCache::class.simpleName, "Cleaning ${nodesHeuristicValues.size} entries")
        nodesHeuristicValues.clear()
    }

    override fun get(node: Node<*, *, *, *>): HeuristicValue? = nodesHeuristicValues[node]

    override fun set(node: Node<*, *, *, *>, heuristicValue: HeuristicValue) {
        // The size check comes before the write, so once the map is full even an existing node's
        // value is not updated.
        if (nodesHeuristicValues.size >= toleranceThreshold) return
        nodesHeuristicValues[node] = heuristicValue
    }
}
