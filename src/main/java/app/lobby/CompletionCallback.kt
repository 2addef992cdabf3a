/*
 * Runs the step a game takes when a delayed timer fires, with the integer code choosing the step.
 * Each branch first checks that the game's current state still matches the phase the timer was set
 * for. If it does not match, the branch only logs a warning and leaves the game unchanged, so a
 * timer that fires late has no effect. Otherwise it moves the game on: it finishes the board
 * set-up, starts a new round, finishes a move, ends a turn by timeout, removes actors, or resumes
 * from a pause.
 */
package app.lobby

import app.game.board.Square
import errors.SetUpOptions
import errors.ShortcutHolder

import ai.ActorKicked
import errors.TerminationReason
import evaluation.BoardSetUpAnimating
import evaluation.CountingDownToNewRound
import evaluation.MoveAnimating
import evaluation.NextMoveExpected
import evaluation.Paused

/**
 * A wrapper class whose instances serve as callbacks upon completion of a delayed action.
 *
 * @param indexCode The integer code determining the callback's functionality.
 * @property game The game for which to run the callback.
 */
internal class CompletionCallback<P : Square, M : ShortcutHolder, S : SetUpOptions>(private val game: LocalGame<P, M, S>, private val indexCode: Int) {
    /**
     * Executes the callback.
     */
    suspend fun handleCompletion() {
        // Codes 0 to 4 each select one phase, and every other value, including negative ones, is
        // treated as the automatic end of a pause.
        when (indexCode) {
            // Board set-up animation
            0 -> {
                if (game.states.value !is BoardSetUpAnimating) {
                    val warnMessageProvider: () -> String = {
                        "Board is not being set up"
                    }
                    LocalGame.logger.warn(warnMessageProvider)
                } else {
                    // The set-up animation is finished only while the state is still
                    // BoardSetUpAnimating.
                    game.checkNotFinishedAndFinish()
                }
            }

            // Countdown to a new round
            1 -> {
                if (game.states.value !is CountingDownToNewRound) {
                    val warnMessageProvider: () -> String = {
                        "No new game is counting down"
                    }
                    LocalGame.logger.warn(warnMessageProvider)
                } else {
                    game.startNewRound()
                }
            }

            // Move animation
            2 -> {
                if (game.states.value !is MoveAnimating) {
                    val warnMessageProvider: () -> String = {
                        "No move is animating"
                    }
                    LocalGame.logger.warn(warnMessageProvider)
                } else {
                    game.finishRoundWithSkill()
                }
            }

            // Awaiting the next move
            3 -> {
                val value = game.states.value
                if (value !is NextMoveExpected) {
                    val warnMessageProvider: () -> String = {
                        "No next move is expected in $value"
                    }
                    LocalGame.logger.warn(warnMessageProvider)
                } else {
                    // The expired sides are the playable sides minus the active ones, so with
                    // playable sides {A, B, C} and active {B}, the round restarts with {A, C}
                    // marked as expired.
                    val expiredSides = game.playableSides - value.activeSides
                    game.startRound(expiredSides.toSet(), TerminationReason.Timeout)
                }
            }

            // Awaiting the kick of the actors of the active sides
            4 -> {
                // The state is read once and kept in a local value, so the type check and the loop
                // below both use the same snapshot.
                val value = game.states.value
                if (value !is NextMoveExpected) {
                    val warnMessageProvider: () -> String = {
                        "No actor kick is awaited in $value"
                    }
                    LocalGame.logger.warn(warnMessageProvider)
                } else {
                    for (side in value.activeSides) {
                        // The !! throws if an active side has no actor mapped to it.
                        val actor = game.actorBySide[side]!!
                        // The actor's name is found by matching ids, and first throws if no entry
                        // matches.
                        val name = game.actorsByName.entries.first { it.value.id == actor.id }.key
                        game.removeActor(actor, name, TerminationReason.Timeout)
                        // An ActorKicked event is set after each removal, so each active side
                        // yields its own event holding the attendees left at that point.
                        game._participationEvents.value = ActorKicked(game.currentAttendees(), actor)
                    }
                }
            }

            // Automatic end of a pause
            else -> {
                if (game.states.value !is Paused) {
                    val warnMessageProvider: () -> String = {
                        "The game is not paused"
                    }
                    LocalGame.logger.warn(warnMessageProvider)
                } else {
                    // Resuming is left to the game itself, and this branch only checks that the
                    // state is Paused.
                    game.resume()
                }
            }
        }
    }
}
