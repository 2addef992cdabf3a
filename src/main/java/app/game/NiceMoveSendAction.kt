package app.game

import messages.ChatPhrase

class NiceMoveSendAction(private val delegate: AiPlayerDelegate) {
    suspend operator fun invoke() {
        // Decisions are disabled only after sending; a throwing send leaves them enabled.
        delegate.game.send(delegate.player.id, ChatPhrase.NiceMove)
        delegate.decisionsEnabled = false
    }
}
