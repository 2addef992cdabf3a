/*
 * Waits ViewModel.autoMoveDelay and then plays the first allowed move flagged as a shortcut, but
 * only if the state it was created with is still the view model's current state. The check and the
 * move run together under stateMutex on the view model's dispatcher.
 */
package belmevia.boardgames.checkers.androidapp.playing

import evaluation.Evaluated
import evaluation.NextMoveExpected
import app.board.GameException
import belmevia.boardgames.checkers.model.Move
import kotlinx.coroutines.delay
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext

class DelayedShortcutLambda(private val viewModel: ViewModel, private val currentState: Evaluated) {
    suspend operator fun invoke() {
        delay(ViewModel.autoMoveDelay)

        withContext(viewModel.dispatcher) {
            viewModel.stateMutex.withLock {
                // Any state change during the delay turns this into a no-op.
                if (currentState == viewModel.currentState) {
                    try {
                        with(currentState as NextMoveExpected) {
                            viewModel.playerDelegate.play(allowedMoves.first { move -> move.shortcut } as Move)
                        }
                    } catch (e: GameException) {
                        // ignored
                    }
                }
            }
        }
    }
}
