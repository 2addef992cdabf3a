package search

import app.game.board.Side
import cache.HeuristicValue
import cache.NodeCache
import belmevia.boardgames.checkers.model.Move
import belmevia.boardgames.core.Node
import belmevia.boardgames.movessuggestion.WeightedMove
import mu.KotlinLogging
import kotlin.math.max
import kotlin.math.min

/**
 * Responsible for searching through possible game states to get best moves using minimax alpha-beta pruning.
 *
 * Values of nodes evaluated during a search are stored in a cache created for that search, so a node reached again at
 * the same or a lower depth isn't evaluated twice.
 *
 * Children are sorted with respect to heuristic value before they are searched, which can help with search speeds by
 * causing alpha-beta cuts earlier.
 *
 * Leaf nodes are evaluated with [nodesHeuristicEvaluator] for the side that this search is for. It is important to note
 * that these heuristic values will be stored in the cache together with the side they were evaluated for and are
 * negated when read for the other side.
 *
 * @param [nodesHeuristicEvaluator] Function which can be called to evaluate weight of given [Node] for caching at 0 depth
 * @param [iterativeDeepeningAwareNodesHeuristicValuesCache] Cache for storing heuristic values of evaluated leaf [Node]s
 * @param [specialPositionsHeuristicValues] Statically defined values for definitive positions, which are not searched
 * further
 * @param [preemptiveNodesHeuristicValuesCacheCreator] Used to provide each search with a fresh cache which only lives
 * for that search
 * @param [additionalSearchRequirementChecker] Function deciding whether a node at 0 depth is searched further
 * @param [additionalDepth] How far below 0 depth nodes may be searched further, between 1 and 5 inclusive
 */
class MoveSearcher(
    private val nodesHeuristicEvaluator: (Node<*, *, Move, *>, Side) -> Int,
    internal val iterativeDeepeningAwareNodesHeuristicValuesCache: NodeCache,
    private val specialPositionsHeuristicValues: Map<Node<*, *, *, *>, HeuristicValue>,
    private val preemptiveNodesHeuristicValuesCacheCreator: () -> NodeCache,
    private val additionalSearchRequirementChecker: (Move, Node<*, *, Move, *>) -> Boolean,
    private val additionalDepth: Int?,
) : suspend (Node<*, *, Move, *>, Side, Int) -> Set<WeightedMove<Move>> {

    /**
     * Assigned at the start of every invoke, so reading it before the first search throws.
     */
    private lateinit var preemptiveNodesHeuristicValuesCache: NodeCache
    internal lateinit var searchProgressObserver: Search

    // Whether statistics of each search are recorded
    private val observing: Boolean = false

    // Number of counted visits after which nodes are no longer searched further
    private val upperBound: Int? = null

    // When set, preview children are used for nodes at least this far below the starting depth
    private val depthOffset: Int? = null

    // Nodes at this depth or lower use preview children
    private var previewThreshold = -200

    companion object {
        private val logger = KotlinLogging.logger {}
    }

    init {
        if (additionalDepth != null) {
            require(additionalDepth in 1..5) { "Additional search depth must be between 1 and 5 inclusive but was $additionalDepth" }
        }
    }

    private suspend fun evaluateNode(
        side: Side,
        key: Move,
        node: Node<*, *, Move, *>,
        depth: Int,
        alpha: Int,
        beta: Int
    ): Int {
        // Used to store result in cache after determining entry weight
        var nodeWeight: Int? = null

        val preemptiveEval = preemptiveNodesHeuristicValuesCache.get(node)
        // A cached weight is reused only if it was computed at least as deep as this visit needs.
        // A weight from depth 1 does not answer a visit at depth 2.
        if (preemptiveEval != null && depth <= preemptiveEval.evaluationDepth) {
            logger.debug { "Using cached weight ${preemptiveEval.weight} of $node from depth ${preemptiveEval.evaluationDepth} at depth $depth" }
            if (observing) searchProgressObserver.cachedHits++

            // Store result
            nodeWeight = preemptiveEval.weight

            // Don't evaluate weight if found in cache
            return nodeWeight
        } else if (!searchProgressObserver.finished) {
            // Nodes at -additionalDepth, or at 0 without one, are never expanded. Below 0 the
            // search continues until that depth, but at depth 0 it continues only if the checker
            // allows it. With additionalDepth 2, nodes at -1 expand and nodes at -2 take leaf
            // values.
            if (depth > 0 || (additionalDepth != null && depth != -additionalDepth)) {
                if (depth == 0) {
                    if (additionalSearchRequirementChecker(key, node)) {
                        // limit only grows while observing, so the bound can stop expansion only
                        // when statistics are recorded.
                        if (upperBound == null || upperBound > searchProgressObserver.limit) {
                            if (node.allowedMovesIterator.hasNext()) {
                                // Special positions are definitive. They take their static value
                                // in leafValue instead of being searched.
                                if (!specialPositionsHeuristicValues.containsKey(node)) {
                                    // Nodes where side is active are maximized and all others
                                    // minimized, so every weight is from side's point of view.
                                    nodeWeight = if (node.isActive(side)) {
                                        maximize(side, node, depth, alpha, beta)
                                    } else {
                                        minimize(side, node, depth, alpha, beta)
                                    }
                                }
                            }
                        }
                    }
                } else {
                    if (upperBound == null || upperBound > searchProgressObserver.limit) {
                        if (node.allowedMovesIterator.hasNext()) {
                            if (!specialPositionsHeuristicValues.containsKey(node)) {
                                nodeWeight = if (node.isActive(side)) {
                                    maximize(side, node, depth, alpha, beta)
                                } else {
                                    minimize(side, node, depth, alpha, beta)
                                }
                            }
                        }
                    }
                }
            }
        }

        // Node was not searched further, use its leaf value
        val searched = nodeWeight != null
        nodeWeight = nodeWeight ?: leafValue(side, node)

        // Store result for future use. A searched weight outside the window is only a bound.
        if (!searched || (nodeWeight > alpha && nodeWeight < beta)) {
            preemptiveNodesHeuristicValuesCache.set(
                node = node,
                value = HeuristicValue(side, depth, nodeWeight),
            )
        }

        if (observing) {
            with(searchProgressObserver) {
                minDepth = min(minDepth, depth)
                completed++

                // Mark search as finished if limit reached
                if (!finished && upperBound != null && upperBound <= searchProgressObserver.limit) {
                    // Once finished, evaluateNode stops expanding nodes, and every remaining node
                    // takes a cached or leaf value.
                    finished = true
                }
            }
        }

        return nodeWeight
    }

    /**
     * Recursive helper function for finding highest weight for a node
     */
    private suspend fun maximize(side: Side, node: Node<*, *, Move, *>, depth: Int, alpha: Int, beta: Int): Int {
        var maxAlpha = alpha
        // Uses the same magnitude as the root window bounds. The first child's result always
        // replaces it.
        var maxWeight: Int = -1_000_000

        val children = if (previewThreshold >= depth) {
            node.previewChildren()
        } else {
            node.children
        }

        // Try the children with the highest heuristic value first
        children.entries.sortedWith { first, second ->
            nodesHeuristicEvaluator(second.value, side).compareTo(nodesHeuristicEvaluator(first.value, side))
        }.forEachIndexed { index, (key, moveNode) ->
            val updatedDepth = depth - (if (moveNode.isActive(node.activeSides.first())) 0 else 1)

            // Depth drops by one only when the child's active side differs from this node's first
            // active side. A side moving twice in a row stays at the same depth, so depth 3 stays
            // 3.
            val result = evaluateNode(
                side = side,
                key = key,
                node = moveNode,
                depth = updatedDepth,
                alpha = maxAlpha,
                beta = beta,
            )

            maxWeight = max(maxWeight, result)
            if (observing) {
                if (previewThreshold >= depth) {
                    searchProgressObserver.visited++
                } else {
                    searchProgressObserver.limit++
                }
            }

            // A cut only counts while children remain
            if (index + 1 < children.size && maxWeight >= beta) {
                logger.debug { "Beta cut at $node with alpha $maxAlpha (initially $alpha) and beta $beta" }
                if (observing) {
                    searchProgressObserver.betaCuts++
                }
                return maxWeight
            }
            // Alpha is raised only after the cut check, so the raised bound applies only to later
            // siblings.
            maxAlpha = max(maxAlpha, result)
        }

        // On the last child the loop ends with the same maxWeight a cut would return. The index
        // check only keeps that case out of betaCuts.
        return maxWeight
    }

    /**
     * Recursive helper function for finding lowest weight for a node
     */
    private suspend fun minimize(side: Side, node: Node<*, *, Move, *>, depth: Int, alpha: Int, beta: Int): Int {
        var minBeta = beta
        var minWeight: Int = 1_000_000

        val children = if (previewThreshold >= depth) {
            node.previewChildren()
        } else {
            node.children
        }

        // Try the children with the lowest heuristic value first
        children.entries.sortedWith { first, second ->
            nodesHeuristicEvaluator(first.value, side).compareTo(nodesHeuristicEvaluator(second.value, side))
        }.forEachIndexed { index, (key, moveNode) ->
            val updatedDepth = depth - (if (moveNode.isActive(node.activeSides.first())) 0 else 1)

            val result = evaluateNode(
                side = side,
                key = key,
                node = moveNode,
                depth = updatedDepth,
                alpha = alpha,
                beta = minBeta,
            )

            minWeight = min(minWeight, result)
            if (observing) {
                if (previewThreshold >= depth) {
                    searchProgressObserver.visited++
                } else {
                    searchProgressObserver.limit++
                }
            }

            // A cut only counts while children remain
            if (index + 1 < children.size && minWeight <= alpha) {
                logger.debug { "Alpha cut at $node with alpha $alpha and beta $minBeta (initially $beta)" }
                if (observing) {
                    searchProgressObserver.alphaCuts++
                }
                return minWeight
            }
            // Beta is lowered only after the cut check, so the lowered bound applies only to later
            // siblings.
            minBeta = min(minBeta, result)
        }

        return minWeight
    }

    private fun leafValue(side: Side, node: Node<*, *, Move, *>): Int {
        return if (specialPositionsHeuristicValues.containsKey(node)) {
            // Non-null because containsKey was checked just above.
            val specialValue = specialPositionsHeuristicValues[node]!!
            searchProgressObserver.specialPositionHits++
            if (specialValue.evaluatedSide == side) {
                specialValue.weight
            } else {
                -specialValue.weight
            }
        } else {
            val heuristicValue = iterativeDeepeningAwareNodesHeuristicValuesCache.get(node)

            return if (heuristicValue == null) {
                val heuristicResult = nodesHeuristicEvaluator(node, side)
                logger.debug { "Evaluated $node to $heuristicResult for $side" }

                // Stored for the evaluating side at depth 0. A later read for the other side
                // negates it, as below.
                iterativeDeepeningAwareNodesHeuristicValuesCache.set(node, HeuristicValue(side, 0, heuristicResult))
                if (observing) searchProgressObserver.evaluated++

                heuristicResult
            } else {
                if (heuristicValue.evaluatedSide == side) {
                    heuristicValue.weight
                } else {
                    -heuristicValue.weight
                }
            }
        }
    }

    /**
     * Searches for current best moves to current depth level
     */
    override suspend fun invoke(node: Node<*, *, Move, *>, side: Side, depth: Int): Set<WeightedMove<Move>> {
        require(depth in 1..10) { "Search depth must be between 1 and 10 inclusive but was $depth" }
        // The root side must be active, so its children are that side's own moves and the depth of
        // each root child is based on side directly.
        require(node.isActive(side)) { "Side $side is not active, active sides are (${node.activeSides})" }
        require(node.children.isNotEmpty()) { "Starting node must have at least one move" }

        logger.info { "Searching moves for $side at depth $depth" }

        // The cache, threshold and progress observer must all be assigned before any child is
        // evaluated, since evaluateNode reads all three.
        preemptiveNodesHeuristicValuesCache = preemptiveNodesHeuristicValuesCacheCreator()
        // Example: with depth 6 and depthOffset 2 the threshold is 4, so nodes searched at depth 4
        // or lower use preview children instead of full children.
        previewThreshold = depth - (depthOffset ?: (depth - 200))
        searchProgressObserver = Search(depth)

        val result = mutableSetOf<WeightedMove<Move>>()

        val children = if (previewThreshold >= depth) {
            node.previewChildren()
        } else {
            node.children
        }

        // Every root move is searched with the full window, independent of its siblings, so each
        // move gets its own weight rather than only the best move being ranked.
        children.forEach { (key, moveNode) ->
            val updatedDepth = depth - (if (moveNode.isActive(side)) 0 else 1)

            val weight = evaluateNode(
                side = side,
                key = key,
                node = moveNode,
                depth = updatedDepth,
                alpha = -1_000_000,
                beta = 1_000_000
            )

            val moveResult = WeightedMove(
                key,
                weight,
            )

            if (observing) {
                if (previewThreshold >= depth) {
                    searchProgressObserver.visited++
                } else {
                    searchProgressObserver.limit++
                }
            }
            result.add(moveResult)
        }

        logger.info { "Found moves $result" }
        if (observing) logger.info { "Search statistics: $searchProgressObserver" }

        return result
    }
}
