/*
 * Returns a value for a GameFragment chosen by index: 0 gives the advanced AI product id, 1 gives
 * the request's context cast to GameContext, and any other index gives the PGN replays product id.
 */
package belmevia.boardgames.checkers.androidapp.playing

import belmevia.boardgames.checkers.androidapp.R
import belmevia.boardgames.checkers.androidapp.loading.GameContext

class LazyGameProvider(private val fragment: GameFragment, private val index: Int) : () -> Any? {
    override fun invoke(): Any? = when (index) {
        0 -> fragment.requireContext().getString(R.string.technical_advanced_ai_product_id)
        1 -> fragment.args.loadingRequest.context as GameContext
        else -> fragment.requireContext().getString(R.string.technical_pgn_replays_product_id)
    }
}
