/*
 * Supplies a log message when invoked, chosen by mode: a MoveSearcher or AlphaBetaSearch search
 * summary, a product id read from a preferences fragment's resources, a notice that it is not this
 * side's turn, or a bonus-time request. The target is cast to the type its mode expects, so a
 * target of another type throws ClassCastException.
 */
package search

import evaluation.NextMoveExpected
import search2.AlphaBetaSearch
import kotlin.time.Duration
import belmevia.boardgames.checkers.androidapp.R
import belmevia.boardgames.checkers.androidapp.preferences.AiFragment
import belmevia.boardgames.checkers.androidapp.preferences.MainFragment

class SearchSummaryLog(private val target: Any?, private val mode: Int) : () -> Any {
    override fun invoke(): Any = when (mode) {
        0 -> "Completed search with the following summary " + (target as MoveSearcher).searchProgressObserver.summary()
        // The AlphaBetaSearch summary counts mutated nodes instead of alpha and beta cuts.
        1 -> "Completed search with the following summary " + (target as AlphaBetaSearch).progressObserver.summary()
        // Modes 2 and 3 return the product id itself rather than a message, and they need the
        // fragment to be attached.
        2, 3 -> productId()
        4 -> "Not my turn to play (active sides are: “${(target as NextMoveExpected).activeSides}”), noop"
        else -> "Requesting best moves with bonus time ${target as Duration?}"
    }

    private fun productId(): String = when (mode) {
        2 -> (target as AiFragment).requireContext().getString(R.string.technical_advanced_ai_product_id)
        else -> (target as MainFragment).requireContext().getString(R.string.technical_pgn_replays_product_id)
    }
}
