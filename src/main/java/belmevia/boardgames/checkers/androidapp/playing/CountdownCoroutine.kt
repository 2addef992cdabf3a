package belmevia.boardgames.checkers.androidapp.playing

import kotlinx.coroutines.delay
import kotlin.time.Duration.Companion.seconds

/**
 * CoRo: Count down from the game's time limit in whole seconds, writing each value down to 1
 * to [turnCounter] once per second.
 */
internal suspend fun ViewModel.countdown() {
    // Throws when no time limit is set; 2.9 s truncates to 2.
    val start = game.settings.countdownDuration!!.inWholeSeconds.toInt()
    repeat(start) {
        // With start 3 this writes 3, 2, 1; 0 is never written.
        remainingCountdownDuration.value = start - it
        delay(1.seconds)
    }
}
