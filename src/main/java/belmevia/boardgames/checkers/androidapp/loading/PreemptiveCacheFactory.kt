/*
 * Factory that creates a preemptive heuristic values cache with capacity argument 100000 and
 * records it in a shared reference.
 */
package belmevia.boardgames.checkers.androidapp.loading

import cache.NodeCache
import kotlin.jvm.internal.Ref
import belmevia.boardgames.checkers.androidapp.utils.PreemptiveNodesHeuristicsValuesCache

data class PreemptiveCacheFactory(
    private val cacheRef: Ref.ObjectRef<NodeCache>
) : () -> PreemptiveNodesHeuristicsValuesCache {

    override fun invoke(): PreemptiveNodesHeuristicsValuesCache {
        val cache = PreemptiveNodesHeuristicsValuesCache(100000)
        // The cache-clearing actions read this reference later, so they clean the most recently
        // created cache.
        cacheRef.element = cache
        return cache
    }
}
