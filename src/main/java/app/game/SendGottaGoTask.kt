/*
 * Posts the gotta-go chat phrase to the game as the bot's player.
 */
package app.game

import messages.ChatPhrase

class SendGottaGoTask(private val bot: GameSession) {
    suspend operator fun invoke() {
        bot.game.send(bot.player.actorKey, ChatPhrase.GottaGo)
    }
}
