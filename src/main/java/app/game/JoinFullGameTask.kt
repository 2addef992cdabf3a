/*
 * Joins a game while holding the session mutex. It subscribes to the game's events, joins with an
 * identity built from the settings, and stores the current state and participation in the session.
 * It then launches one follow-up task: the join-game action when a side is forced, otherwise a
 * game action only if players are already listed. An AppException is logged, makes the bot leave,
 * and is rethrown to the caller.
 */
package app.game

import app.game.GameSession.Companion.logger
import ai.AppException
import ai.Identification
import kotlinx.coroutines.sync.withLock

/**
 * Joins the game that is already full.
 */
class JoinFullGameTask(private val bot: GameSession) {
    suspend operator fun invoke() {
        logger.info(bot.JoiningGame)
        try {
            bot.mutex.withLock {
                bot.game.also { game ->
                    bot.subscribeEvents(game)

                    bot.player = game.join(
                        Identification(
                            bot.settings.name,
                            0,
                            bot.settings.skillLevel,
                            client = bot.settings.representingClient,
                            human = bot.settings.joinAsHuman,
                            countryCode = bot.settings.representingCountryCode
                        )
                    )
                    bot.state = game.states.value
                    bot.participation = game.participationEvents.value
                }
                if (bot.settings.forcedSide != null) {
                    bot.launchTask(bot.JoinGameAction)
                } else {
                    // The `!!` relies on participation having been assigned inside the block
                    // above.
                    if (bot.participation!!.message.players.isNotEmpty()) {
                        bot.launchTask { GameActionReference(bot, 0)() }
                    }
                }
            }
        } catch (e: AppException) {
            val error = "Failed at joining a full game ${bot.game.name}"
            logger.error(e) { error }
            bot.leave(error)
            throw e
        }
    }
}
