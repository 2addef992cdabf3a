/*
 * Under the session mutex, sends the good-game phrase as the player only while the session isn't
 * ready.
 */
package app.game

import kotlinx.coroutines.sync.withLock
import messages.ChatPhrase

class GoodGameSendAction(private val delegate: GameSession) {
    suspend operator fun invoke() {
        delegate.mutex.withLock {
            if (!delegate.ready) delegate.game.send(delegate.player.actorKey, ChatPhrase.GoodGame)
        }
    }
}
