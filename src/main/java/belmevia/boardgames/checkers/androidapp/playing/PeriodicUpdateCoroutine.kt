package belmevia.boardgames.checkers.androidapp.playing

import kotlinx.coroutines.delay
import kotlin.time.Duration.Companion.seconds

/**
 * CoRo: Periodic polling, posting to [boardLive] every five seconds after an initial wait
 */
internal suspend fun ViewModel.periodicUpdate() {
    delay(3.seconds)
    // Loops until cancelled; the first post comes at 5 s, then every 5 s.
    while (true) {
        delay(2.seconds)
        hintTextTick.postValue(Unit)
        delay(3.seconds)
    }
}
