/*
 * Action that empties three caches in order: the nodes cache, the iterative-deepening heuristic
 * values cache, and the preemptive cache held in a shared reference.
 */
package belmevia.boardgames.checkers.androidapp.loading

import kotlin.jvm.internal.Ref
import belmevia.boardgames.checkers.androidapp.utils.IterativeDeepeningNodesHeuristicsValuesCache
import belmevia.boardgames.core.NodesCache
import cache.NodeCache

data class ClearCachesAction(
    private val nodesCache: NodesCache,
    private val heuristicsValuesCache: IterativeDeepeningNodesHeuristicsValuesCache,
    private val preemptiveCacheRef: Ref.ObjectRef<NodeCache>
) : () -> Unit {

    override fun invoke() {
        nodesCache.clean()
        heuristicsValuesCache.clean()
        // The reference is read only when the action runs, so the last stored cache is the one
        // cleaned. If nothing was stored, the first two caches are already empty when this throws.
        val preemptiveCache = preemptiveCacheRef.element
            ?: throw UninitializedPropertyAccessException(
                "lateinit property preemptiveNodesHeuristicValuesCache has not been initialized"
            )
        preemptiveCache.clean()
    }
}
