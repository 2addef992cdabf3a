package search2

/**
 * Counters of one AlphaBetaSearch search; minDepth starts at the searched depth and only goes down.
 */
class SearchProgressObserver(val depth: Int) {
    var cacheHits = 0
    var boundReached = false
    var searchedMoves = 0
    var previewedMoves = 0
    var evaluatedNodes = 0
    var visitedNodes = 0
    var minDepth = depth
    var mutatedMoves = 0

    fun summary() = MutationSearchSummary(
        searchedMoves, previewedMoves, evaluatedNodes, visitedNodes, mutatedMoves, cacheHits, depth - minDepth, boundReached
    )

    override fun toString(): String = summary().toString()
}
