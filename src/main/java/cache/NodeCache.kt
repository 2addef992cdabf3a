/*
 * Maps search nodes to heuristic values through index operators.
 */
package cache

import belmevia.boardgames.core.Node

interface NodeCache {

    operator fun get(node: Node<*, *, *, *>): HeuristicValue?

    operator fun set(node: Node<*, *, *, *>, value: HeuristicValue)

    fun clean()
}
