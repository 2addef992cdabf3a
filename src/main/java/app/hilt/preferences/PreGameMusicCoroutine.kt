/*
 * Plays the pre_game raw resource through the fragment's soundsPlayer; play is suspend, so it must
 * run inside a coroutine.
 */
package app.hilt.preferences

import belmevia.boardgames.checkers.androidapp.R
import belmevia.boardgames.checkers.androidapp.preferences.GeneralAestheticsFragment

internal class PreGameMusicCoroutine(private val fragment: GeneralAestheticsFragment) {

    suspend fun play() {
        fragment.soundsPlayer.playMusicIfNeeded(R.raw.pre_game, false, true)
    }
}
