/*
 * Counts down one side's clock in one-second steps, posting a tick after each step. It stops once
 * the side's time is missing or no longer positive.
 */
package belmevia.boardgames.checkers.androidapp.playing

import app.game.board.Side
import kotlin.time.Duration.Companion.seconds
import kotlinx.coroutines.delay

internal class ClockTickerTask(
    private val viewModel: ViewModel,
    private val side: Side,
) {
    suspend operator fun invoke() {
        var playerTime = viewModel.sidePlayers[side]
        while (playerTime != null && playerTime.isPositive()) {
            delay(1.seconds)
            // The map is read again on every step, so time changed elsewhere is picked up. For
            // example, 3s gives three ticks.
            viewModel.sidePlayers[side] = viewModel.sidePlayers[side]!! - 1.seconds
            viewModel.clockTickLive.postValue(Unit)
            playerTime = viewModel.sidePlayers[side]
        }
    }
}
