package belmevia.boardgames.checkers.androidapp.playing

import ai.Actor
import androidx.lifecycle.MediatorLiveData

/**
 * Publishes the ranking of the given player, or null when there is none.
 */
class PlayerScoreMapper(private val liveData: MediatorLiveData<Int?>, private val mode: Int) :
    (Actor?) -> Unit {
    override fun invoke(actor: Actor?) {
        with(liveData) {
            value =
                when (mode) {
                    // A null actor publishes null instead of keeping the previous ranking.
                    0 -> actor?.ranking
                    else -> actor?.ranking
                }
        }
    }
}
