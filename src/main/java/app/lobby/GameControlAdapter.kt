package app.lobby

import app.game.board.Square
import errors.SetUpOptions
import errors.ShortcutHolder

import app.game.board.SquareGrid
import app.game.board.Side
import evaluation.CountingDownToNewRound
import evaluation.NextMoveExpected
import evaluation.Paused
import kotlin.time.Duration
import kotlin.time.DurationUnit
import kotlin.time.toDuration
import kotlinx.datetime.Clock
import kotlinx.datetime.Instant
import messages.GameRequest

/**
 * A wrapper class whose instances serve as the action to execute on a game control state.
 *
 * @param kind What to do when invoked.
 * @property game The game for which to perform the action.
 */
internal class GameControlAdapter<P : Square, M : ShortcutHolder, S : SetUpOptions>(
    private val kind: Int,
    private val game: LocalGame<P, M, S>
) :
    () -> Unit {
    /**
     * Starts a new round or counts down to the start of a new round.
     */
    private fun prepareForNewRound() {
        val delay: Duration? = game.settings.countdownDuration
        if (delay === null) {
            game.startNewRound()
        } else {
            // The current state is stored before it is overwritten below. The countdown also reads
            // its evaluation from states.value, which still holds the old state until the
            // assignment completes.
            game.savedState = game.states.value
            val newRoundNode = game.gameInitializer.newRoundNode
            game._states.value = CountingDownToNewRound(
                previousBoard = game.states.value.evaluation,
                startingBoard = newRoundNode.board,
                startingActiveSides = newRoundNode.activeSides,
                startingSpecifics = newRoundNode.specifics
            )
            // Completes the countdown to the new round once the delay has passed.
            game.scheduleTimeout(
                callback = CompletionCallback(game, 1)::handleCompletion,
                duration = delay
            )
        }
    }


    /**
     * Pauses the game.
     */
    private fun pause() {
        // This cast throws if the game is not waiting for a move, so pausing is only valid in that
        // state.
        val state = game.states.value as NextMoveExpected
        val board: SquareGrid = state.board
        val activeSides = state.activeSides
        val allowedMoves = state.allowedMoves
        val now: Instant = Clock.System.now()

        val options = game.options
        // Without a turn duration no clock is running, so nothing is deducted. For example, a last
        // move at 10,000 ms and now at 13,500 ms gives 3.5 s elapsed.
        val elapsed: Duration = if (options.turnDuration === null) {
            0.toDuration(DurationUnit.MILLISECONDS)
        } else {
            (now.toEpochMilliseconds() - game.lastMoveTime.toEpochMilliseconds()).toDuration(DurationUnit.MILLISECONDS)
        }
        // Only active sides lose the elapsed time, so 60 s becomes 56.5 s. Sides with a null
        // remaining time stay null.
        val updatedRemainingTimes: Map<Side, Duration?> = game.history.last().third
            .mapValues { (side, remainingTime) ->
                remainingTime?.minus(
                    if (side in state.activeSides) {
                        elapsed
                    } else {
                        Duration.ZERO
                    }
                )
            }
        game._states.value = Paused(board, activeSides, allowedMoves, updatedRemainingTimes, state.specifics)
        // Ends the pause automatically once the maximum pause duration has passed.
        game.scheduleTimeout(callback = CompletionCallback(game, 5)::handleCompletion, duration = options.maximumPauseDuration)
    }

    /**
     * Resumes the game.
     */
    private fun resume() {
        game.resume()
    }

    /**
     * Undoes the last choice.
     */
    private fun undo() {
        val history = game.history
        val lastPause = history.last()
        // This throws if no side has a pending undo request.
        val priorRequest: Pair<Side, GameRequest> = game.pendingChoices.first { (_, request) ->
            request == GameRequest.UndoLastChoice
        }
        val undoIndex: Int = game.lastBranchIndex(priorRequest.first)
        val restoredEntry = history[undoIndex]

        // Everything after undoIndex is dropped so the restored entry becomes the last one. Turns
        // are recomputed only after this truncation.
        history.subList(undoIndex + 1, history.size).clear()
        game.recountTurns()
        // lastPause was read before the truncation, so its board is the one that was just removed.
        game.setUpBoard(restoredEntry.first, lastPause.first.board)
    }

    override fun invoke() {
        // Codes: 0 starts a new round, 1 pauses, 2 resumes, and any other value undoes.
        when (kind) {
            0 -> prepareForNewRound()
            1 -> pause()
            2 -> resume()
            else -> undo()
        }
    }
}
