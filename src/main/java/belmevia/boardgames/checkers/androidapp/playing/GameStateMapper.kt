package belmevia.boardgames.checkers.androidapp.playing

import android.view.View
import evaluation.Evaluated
import evaluation.Initialized
import evaluation.RoundEnded

/**
 * Maps for the game screen's live data; kind 2 tells whether a round is being played from a
 * game state, any other kind turns that flag into the visibility of the active-game buttons.
 */
class GameStateMapper(private val kind: Int) : (Any?) -> Any {
    override fun invoke(value: Any?): Any = when (kind) {
        2 -> value != null && value !is Initialized && value !is RoundEnded
        else -> if (value == true) View.VISIBLE else View.INVISIBLE
    }
}
