package search

/**
 * Counters of one MoveSearcher search; minDepth starts at the searched depth and only goes down.
 */
class Search(val depth: Int) {
    var cachedHits = 0
    var finished = false
    var limit = 0
    var minDepth = depth
    var completed = 0
    var visited = 0
    var betaCuts = 0
    var alphaCuts = 0
    var specialPositionHits = 0
    var evaluated = 0

    fun summary() = SearchSummary(
        limit, visited, evaluated, completed, alphaCuts, betaCuts, specialPositionHits, cachedHits, depth - minDepth, finished
    )

    override fun toString(): String = summary().toString()
}
