package belmevia.boardgames.checkers.androidapp.playing

import belmevia.boardgames.checkers.androidapp.R

/**
 * Starts the in-game music if it is not already playing.
 */
suspend inline fun GameFragment.playingMusicStarter() {
    // Runs inline in the caller's coroutine, which suspends until it returns.
    soundsPlayer.playMusicIfNeeded(R.raw.playing, true)
}
