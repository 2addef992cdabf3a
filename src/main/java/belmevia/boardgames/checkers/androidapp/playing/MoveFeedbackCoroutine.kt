/*
 * Maps a board animation to feedback: board setup and simple moves each play their own sound, and
 * any animation not listed falls into the else branch and gets none.
 */
package belmevia.boardgames.checkers.androidapp.playing

import belmevia.boardgames.checkers.androidapp.R
import belmevia.boardgames.checkers.androidapp.board.BoardAnimation

/**
 * CoRo: Plays the sound for [animation] and vibrates on captures and shortcut moves
 */
internal suspend fun moveFeedback(animation: BoardAnimation, fragment: GameFragment) {
    when (animation) {
        BoardAnimation.BoardSetup -> {
            fragment.soundsPlayer.playSoundIfNeeded(R.raw.playing_board_setup)
        }
        BoardAnimation.SimpleMove -> {
            fragment.soundsPlayer.playSoundIfNeeded(R.raw.playing_simple_move)
        }
        // Shortcut moves share the capture sound and also vibrate, passing true to
        // vibrateIfNeeded.
        BoardAnimation.Capture,
        BoardAnimation.ShortcutMove -> {
            fragment.soundsPlayer.playSoundIfNeeded(R.raw.playing_capture)
            fragment.vibrator.vibrateIfNeeded(fragment.requireActivity(), true)
        }
        else -> { }
    }
}
