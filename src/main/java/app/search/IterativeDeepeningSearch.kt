/*
 * Searches moves for one side at a depth derived from the position and difficulty, and can run
 * shallower searches first. When a threshold is set and the depth reaches it, each depth from 1 up
 * to one below the target is searched on a freshly built node tree, and those results are dropped.
 * The final search builds its own tree, and its result is returned after the cleaner has run.
 */
package app.search

import ai.Difficulty
import app.game.board.Side
import app.game.board.SquareGrid
import errors.SetUpOptions
import belmevia.boardgames.checkers.model.Move
import belmevia.boardgames.core.Node
import belmevia.boardgames.movessuggestion.WeightedMove

class IterativeDeepeningSearch(
    private val movesSearcher: suspend (Node<*, *, Move, *>, Side, Int) -> Set<WeightedMove<Move>>,
    private val nodesBuilder: (SquareGrid, SetUpOptions?, Set<Side>) -> Node<*, *, Move, *>,
    private val skillLevelToSearchDepthConverter: (SquareGrid, Difficulty?) -> Int,
    private val cleaner: () -> Unit,
    private val threshold: Int?
) : suspend (SquareGrid, SetUpOptions?, Side, Difficulty?) -> Set<WeightedMove<Move>> {

    override suspend fun invoke(
        position: SquareGrid,
        setUp: SetUpOptions?,
        side: Side,
        difficulty: Difficulty?
    ): Set<WeightedMove<Move>> {
        // The threshold range is checked on every call, not at construction, so a bad value fails
        // only when a search is attempted.
        threshold?.also { t -> require(t in 3..10) { "Iterative deepening threshold must be between 3 and 10 inclusive but was $t" } }

        val depth = skillLevelToSearchDepthConverter(position, difficulty)

        // Shallower searches first once the depth reaches the threshold
        threshold?.also { t -> if (depth >= t) (1 until depth).forEach { nextDepth ->
            val nodes = nodesBuilder(position, setUp, setOf(side))
            // Results are discarded. For example, threshold 4 with depth 6 searches depths 1
            // through 5 before the real depth-6 search.
            movesSearcher(nodes, side, nextDepth)
        } }

        val nodes = nodesBuilder(position, setUp, setOf(side))
        // The cleaner runs only after the final search returns; an exception from the searcher
        // skips it.
        return movesSearcher(nodes, side, depth).also { cleaner() }
    }

    suspend fun search(position: SquareGrid, setUp: SetUpOptions?, side: Side, difficulty: Difficulty?) =
        invoke(position, setUp, side, difficulty)
}
