/*
 * Function object that, when called, returns a log line naming the cached heuristic weight reused
 * for a node at a given depth.
 */
package search

import cache.HeuristicValue
import belmevia.boardgames.core.Node

class CachedValueLog(private val cached: HeuristicValue, private val node: Node<*, *, *, *>, private val depth: Int, private val mode: Int) : () -> String {
    override fun invoke(): String {
        return "Using cached value ${cached.weight} for $node at depth $depth"
    }
}
