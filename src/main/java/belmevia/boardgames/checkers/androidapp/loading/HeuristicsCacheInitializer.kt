/*
 * Creates the heuristics cache and also stores it in the shared ObjectRef, so code holding that
 * reference sees the same instance the lambda returns.
 */
package belmevia.boardgames.checkers.androidapp.loading

import cache.NodeCache
import kotlin.jvm.internal.Ref
import belmevia.boardgames.checkers.androidapp.utils.PreemptiveNodesHeuristicsValuesCache

class HeuristicsCacheInitializer(private val cacheRef: Ref.ObjectRef<NodeCache>) :
    () -> PreemptiveNodesHeuristicsValuesCache {

    override fun invoke(): PreemptiveNodesHeuristicsValuesCache {
        val heuristicsCache = PreemptiveNodesHeuristicsValuesCache(100000)
        cacheRef.element = heuristicsCache
        return heuristicsCache
    }

}
