package belmevia.boardgames.checkers.androidapp.loading

import belmevia.boardgames.checkers.androidapp.R

/**
 * operator invoke lets an instance be called like a suspend function.
 */
class PlayLoadingMusicLambda(private val fragment: ProgressFragment) {
    suspend operator fun invoke() {
        fragment.soundsPlayer.playMusicIfNeeded(R.raw.loading, false)
    }
}
