/*
 * Posts the good-luck chat phrase as the bot's player, then switches off suggestions for the
 * session.
 */
package app.game

import messages.ChatPhrase

class SendGoodLuckTask(private val bot: GameSession) {
    suspend operator fun invoke() {
        with (bot) {
            game.send(player.actorKey, ChatPhrase.GoodLuck)
            suggestionsEnabled = false
        }
    }
}
