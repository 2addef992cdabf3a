package search

import bot.BotPlayer
import explorer.Explorer
import kotlin.time.Duration
import belmevia.boardgames.checkers.androidapp.R
import belmevia.boardgames.checkers.androidapp.preferences.AiFragment
import belmevia.boardgames.checkers.androidapp.preferences.MainFragment

/**
 * The mode decides how target is cast, so a target of the wrong type for its mode throws
 * ClassCastException on invoke.
 */
class LazyMessage(private val target: Any, private val mode: Int) : () -> Any {
    /**
     * Modes other than 0 to 4 treat target as a Duration.
     */
    override fun invoke(): Any = when (mode) {
        0 -> {
            val observer = (target as MoveSearcher).searchProgressObserver
            "Completed search with the following summary " + SearchSummary(
                observer.visitedNodes,
                observer.evaluatedNodes,
                observer.cachedValues,
                observer.alphaCuts,
                observer.betaCuts,
                observer.maxDepth,
                observer.minDepth,
                observer.branchingFactor,
                observer.endTime - observer.startTime,
                observer.bestMoves
            )
        }
        // The Explorer summary omits min depth and branching factor, which the MoveSearcher form
        // includes.
        1 -> {
            val observer = (target as Explorer).searchProgressObserver
            "Completed search with the following summary " + search.SearchSummary(
                observer.visitedNodes,
                observer.evaluatedNodes,
                observer.cachedValues,
                observer.alphaCuts,
                observer.betaCuts,
                observer.maxDepth,
                observer.endTime - observer.startTime,
                observer.bestMoves
            )
        }
        2, 3 -> productId()
        4 -> "Not my turn to play (active sides are: “${(target as BotPlayer).activeSides}”), noop"
        else -> "Requesting best moves with bonus time ${target as Duration}"
    }

    /**
     * Mode 2 needs an AiFragment, mode 3 a MainFragment; requireContext throws if the fragment is
     * not attached.
     */
    private fun productId(): String = when (mode) {
        2 -> (target as AiFragment).requireContext().getString(R.string.technical_advanced_ai_product_id)
        else -> (target as MainFragment).requireContext().getString(R.string.technical_pgn_replays_product_id)
    }
}
