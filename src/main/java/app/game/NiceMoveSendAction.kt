/*
 * Sends the nice-move chat phrase as the player, then turns decision-making off for the session.
 */
package app.game

import messages.ChatPhrase

class NiceMoveSendAction(private val delegate: GameSession) {
    suspend operator fun invoke() {
        delegate.game.send(delegate.player.actorKey, ChatPhrase.NiceMove)
        delegate.decisionsEnabled = false
    }
}
