/*
 * Answers an opponent's proposition for the bot, only when the bot holds a side and the proposer
 * is on the other side. Draw and undo requests get rule-based answers, and any other proposition
 * is accepted.
 */
package app.game

import ai.Difficulty
import app.game.GameSession.Companion.logger
import messages.GameRequest
import messages.InteractionEvent
import messages.PropositionSubmitted
import search.StatusMessage

/**
 * Reacts to [event] processing it by [bot], if it is still in the state where the event happened.
 */
class HandleInteractionTask(private val bot: GameSession, private val event: InteractionEvent) {
    suspend operator fun invoke() {
        // This is a smart cast: any event that is not a PropositionSubmitted throws
        // ClassCastException here.
        event as PropositionSubmitted
        val side = bot.side
        if (side != null && event.side != side) {
            val state = bot.state
            // A mismatch means the game has moved on since the bot last recorded its state, so the
            // task logs and does nothing.
            if (state != bot.game.states.value) {
                logger.warn(StatusMessage.OutdatedStateNoop)
                return
            }
            when (event.proposition) {
                // The bot accepts a draw only when suggestionLevel is set and at most 0. A null or
                // positive level rejects it.
                GameRequest.Draw -> if (bot.suggestionLevel.let { it != null && it <= 0 }) {
                    bot.game.accept(bot.player.actorKey, GameRequest.Draw)
                } else {
                    bot.game.reject(bot.player.actorKey, GameRequest.Draw)
                }
                // Only Expert bots refuse undo requests. Every other skill level accepts them.
                GameRequest.UndoLastChoice -> if (bot.settings.skillLevel == Difficulty.Expert) {
                    bot.game.reject(bot.player.actorKey, GameRequest.UndoLastChoice)
                } else {
                    bot.game.accept(bot.player.actorKey, GameRequest.UndoLastChoice)
                }

                else -> bot.game.accept(bot.player.actorKey, event.proposition)
            }
        }
    }
}
