/*
 * Suspending countdown that updates the view model's remaining seconds and percentage once per
 * second, then waits a second; a duration under one second runs no ticks.
 */
package belmevia.boardgames.checkers.androidapp.loading

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlin.time.Duration
import kotlin.time.Duration.Companion.seconds

data class CountdownCoroutine(
    private val duration: Duration,
    private val model: ViewModel
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val lastSecond = duration.inWholeSeconds.toInt()
        for (second in 1..lastSecond) {
            // For a 10-second duration, tick 3 sets loadingProgress to 7 and the last tick sets it
            // to 0.
            model.loadingProgress.value = duration.inWholeSeconds.toInt() - second
            // Integer division truncates, so a 3-second countdownDuration gives 33 on tick 1.
            model.countdownValue.value = second * 100 / model.countdownDuration.inWholeSeconds.toInt()
            delay(1.seconds)
        }
    }
}
