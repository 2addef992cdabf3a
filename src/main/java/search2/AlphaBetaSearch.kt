/*
 * Scores each root move of a checkers position with a depth-limited minimax, in which the side
 * passed to invoke maximizes and the other side minimizes. invoke checks its input, creates a
 * fresh cache and progress observer, and calls evaluate on each child. evaluate either recurses
 * through child nodes or, for mutable nodes, hands each allowed move to MoveScoreLambda, which
 * applies the move in place, calls back into evaluate and then undoes the move. Scores are kept in
 * the per-search NodeCache, and a stored score is reused only when it was computed at least as
 * deep as the current request. Leaves are scored by the MaterialEvaluator.
 */
package search2

import app.game.board.Side
import cache.HeuristicValue
import cache.NodeCache
import checkers.eval.MaterialEvaluator
import belmevia.boardgames.checkers.model.Move
import kotlin.jvm.internal.Ref
import belmevia.boardgames.checkers.androidapp.loading.CaptureMovePredicate
import belmevia.boardgames.checkers.androidapp.loading.HeuristicsCacheInitializer
import belmevia.boardgames.core.Node
import belmevia.boardgames.movessuggestion.WeightedMove
import mu.KLogger
import mu.KotlinLogging
import search.BoardFactory
import search.CachedValueLog
import search.EvaluatedNodeLog
import search.SearchResultLog
import search.SearchSummaryLog
import search.SearchingMovesLog

class AlphaBetaSearch(
    nodesHeuristicEvaluator: MaterialEvaluator,
    preemptiveNodesHeuristicValuesCacheCreator: HeuristicsCacheInitializer,
    additionalSearchRequirementChecker: CaptureMovePredicate,
    additionalDepth: Int?
) : suspend (Node<*, *, Move, *>, Side, Int) -> Set<WeightedMove<Move>> {
    /**
     * The constructor arguments are held through their function types, so each one is called
     * directly as a function below.
     */
    val evaluator: (Node<*, *, Move, *>, Side) -> Int = nodesHeuristicEvaluator
    val cacheFactory: () -> NodeCache = preemptiveNodesHeuristicValuesCacheCreator
    val searchRequirementChecker: (Move, Node<*, *, Move, *>) -> Boolean = additionalSearchRequirementChecker
    val observing = false
    val useMutation = true
    /**
     * Null stops the search at depth 0; otherwise the check in init keeps it between 1 and 5.
     */
    val additionalDepth: Int?
    val bound: Int? = null
    val referenceDepth: Int? = null
    /**
     * invoke recomputes this; with referenceDepth null it becomes depth - (depth - 200) = 200, so
     * threshold >= depth holds for every accepted depth and children come from previewChildren.
     */
    var threshold = -200

    /**
     * Both are assigned by invoke, so evaluate must only run inside a search that invoke started.
     */
    lateinit var progressObserver: SearchProgressObserver
    lateinit var cache: NodeCache

    init {
        require(additionalDepth == null || additionalDepth in 1..5) {
            "Additional search depth must be between 1 and 5 inclusive but was $additionalDepth"
        }

        this.additionalDepth = additionalDepth
    }

    fun evaluate(
        side: Side,
        move: Move,
        node: Node<*, *, Move, *>,
        depth: Int,
    ): Int {
        // A mutated node is copied before it is used as a key, because MoveScoreLambda keeps
        // changing that same node; an entry is reused only if it is at least as deep as requested,
        // e.g. a depth-3 entry serves a depth-2 request but not a depth-4 one.
        cache
            .get(if (node.mutated) node.copy() else node)
            ?.takeIf { it.evaluationDepth >= depth }
            ?.let {
                logger.debug(CachedValueLog(it, node, depth, 1))

                if (observing) progressObserver.cacheHits++
                return it.weight
            }

        // a null result means the node is scored by the heuristic evaluator
        val score = when {
            // Once the bound has been flagged, every later node falls through to the heuristic
            // evaluator.
            progressObserver.boundReached -> null
            // Below depth 0 the search continues only where the checker accepted the move at depth
            // 0, and it stops at -additionalDepth, or at 0 when there is no additional depth.
            depth == -(additionalDepth ?: 0) -> null
            depth == 0 && !searchRequirementChecker(move, node) -> null
            bound != null && bound <= progressObserver.searchedMoves -> null
            // A position with no allowed moves is scored by the evaluator.
            !node.allowedMovesIterator.hasNext() -> null
            // The searching side takes the maximum here; positions where it is not active take the
            // minimum in the else branch.
            node.isActive(side) -> {
                var value = -1000000
                // Immutable nodes, or all nodes when useMutation is false, are expanded into child
                // nodes; mutable nodes are searched in place.
                if (!useMutation || !node.mutable) {
                    val children = if (node.mutated || threshold >= depth) {
                        node.previewChildren()
                    } else node.children
                    for ((m, child) in children) {
                        // A child whose parent's first active side is still active keeps the same
                        // depth, so a turn that continues with the same side uses no depth; only a
                        // change of side costs one ply.
                        value = maxOf(
                            value,
                            evaluate(
                                side,
                                m,
                                child,
                                depth - if (child.isActive(node.activeSides.first())) 0 else 1
                            )
                        )
                        if (observing)
                            if (threshold >= depth)
                                progressObserver.previewedMoves++
                            else progressObserver.searchedMoves++
                    }
                } else {
                    // MoveScoreLambda applies each remaining allowed move to this node, scores it
                    // with a recursive evaluate call, undoes it, and folds the maximum into best.
                    val allowedMoves = node.allowedMovesIterator
                    val best = Ref.IntRef()
                    best.element = -1000000
                    allowedMoves.forEachRemaining(Function1Consumer(1, MoveScoreLambda(node, best, this, side, depth, 0)))
                    value = best.element
                }
                value
            }
            else -> {
                var value = 1000000
                if (!useMutation || !node.mutable) {
                    val children = if (node.mutated || threshold >= depth) {
                        node.previewChildren()
                    } else node.children
                    for ((m, child) in children) {
                        value = minOf(
                            value,
                            evaluate(
                                side,
                                m,
                                child,
                                depth - if (child.isActive(node.activeSides.first())) 0 else 1
                            )
                        )
                        if (observing)
                            if (threshold >= depth)
                                progressObserver.previewedMoves++
                            else progressObserver.searchedMoves++
                    }
                } else {
                    val allowedMoves = node.allowedMovesIterator
                    val best = Ref.IntRef()
                    best.element = 1000000
                    // Mode 1 makes MoveScoreLambda keep the minimum.
                    allowedMoves.forEachRemaining(Function1Consumer(0, MoveScoreLambda(node, best, this, side, depth, 1)))
                    value = best.element
                }
                value
            }
        } ?: evaluator(node, side).let {
            boardFactory.logger.debug(EvaluatedNodeLog(node, it, side, 1))

            if (observing) progressObserver.evaluatedNodes++
            it
        }

        // Evaluator scores are stored as well, with the current depth (negative in the additional
        // search), so later lookups can compare depths.
        cache.set(if (node.mutated) node.copy() else node, HeuristicValue(weight = score, evaluatedSide = side, evaluationDepth = depth))

        if (observing) {
            progressObserver.visitedNodes++
            progressObserver.minDepth = minOf(progressObserver.minDepth, depth)
            // The flag is set once searchedMoves reaches bound and is not cleared for the rest of
            // this search.
            if (!progressObserver.boundReached)
                if (bound != null && bound <= progressObserver.searchedMoves)
                    progressObserver.boundReached = true
        }

        return score
    }

    override suspend operator fun invoke(
        node: Node<*, *, Move, *>,
        side: Side,
        depth: Int,
    ): Set<WeightedMove<Move>> {
        require(depth in 1..10) { "Search depth must be between 1 and 10 inclusive but was $depth" }
        require(node.isActive(side)) { "Side $side is not active, active sides are (${node.activeSides})" }
        require(node.children.isNotEmpty()) { "Starting node must have at least one move" }

        logger.info(SearchingMovesLog(side, depth, 1))

        // Each search starts with a fresh cache and observer, so no scores carry over between
        // calls.
        cache = cacheFactory()
        threshold = depth - (referenceDepth ?: (depth - 200))
        progressObserver = SearchProgressObserver(depth)

        val weightedMoves = mutableSetOf<WeightedMove<Move>>()
        val children = if (node.mutated || threshold >= depth) {
            node.previewChildren()
        } else node.children
        // Each root move is scored from its child, keeping the depth when side is still active in
        // that child, and the results are collected into a set.
        children.forEach { (m, child) ->
            WeightedMove(
                move = m,
                weight = evaluate(side, m, child, depth - if (child.isActive(side)) 0 else 1)
            ).also {
                if (observing)
                    if (threshold >= depth)
                        progressObserver.previewedMoves++
                    else progressObserver.searchedMoves++
            }.also(weightedMoves::add)
        }

        logger.info(SearchResultLog(1, weightedMoves))
        if (observing)
            logger.info(SearchSummaryLog(this, 1))

        return weightedMoves
    }

    companion object {

        private val boardFactory = BoardFactory(1, 0)
        private val logger: KLogger = KotlinLogging.logger {}
    }
}
