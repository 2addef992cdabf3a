package cache

import belmevia.boardgames.core.Node

/**
 * A cache that stores nothing: every lookup misses.
 */
internal object NoHeuristicCache : NodeCache {

    override fun get(node: Node<*, *, *, *>): HeuristicValue? {
        return null
    }

    /**
     * Discards the value, so the next get still returns null.
     */
    override fun set(node: Node<*, *, *, *>, heuristicValue: HeuristicValue) {
    }

    override fun clean() {
    }
}
