/*
 * Action that empties the nodes cache and then the preemptive cache held in the shared reference
 * that PreemptiveCacheFactory fills.
 */
package belmevia.boardgames.checkers.androidapp.loading

import kotlin.jvm.internal.Ref
import cache.NodeCache
import belmevia.boardgames.core.NodesCache

data class ClearCachesWithHeuristicsAction(
    private val nodesCache: NodesCache,
    private val preemptiveCacheRef: Ref.ObjectRef<NodeCache>
) : () -> Unit {

    override fun invoke() {
        nodesCache.clean()
        // If no cache was stored yet, this throws after the nodes cache has already been cleaned.
        val preemptiveCache = preemptiveCacheRef.element
            ?: throw UninitializedPropertyAccessException(
                "lateinit property preemptiveNodesHeuristicValuesCache has not been initialized"
            )
        preemptiveCache.clean()
    }
}
