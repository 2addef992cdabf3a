package app.game

import messages.GameRequest
import search.StatusMessage

internal suspend fun GameSession.forceDrawIfRelevant() {
    val suggestionLevel = suggestionLevel
    // A negative suggestionLevel submits a draw request, but only during this session's turn.
    if (suggestionLevel != null && suggestionLevel < 0 && turnActive) {
        GameSession.logger.info(StatusMessage.ForcingDraw)
        game.submit(player.actorKey, GameRequest.Draw)
    }
}

internal suspend fun GameSession.leave() {
    GameSession.logger.info(LeavingGame)
    // Set before leaving, so it stays true even if leave throws.
    ready = true
    game.leave(player.actorKey)
}

/**
 * Session action picked by kind: 0 and 3 choose a side, 1 forces a draw when relevant, 2 plays the
 * stored suggestion once a move is expected, 4 stands up, and any other kind leaves the game.
 */
class GameActionReference(private val session: GameSession, private val kind: Int) {
    suspend operator fun invoke() {
        when (kind) {
            0, 3 -> session.chooseSide()
            1 -> session.forceDrawIfRelevant()
            2 -> StateCheckAction(session)()
            4 -> session.tryStandUp()
            else -> session.leave()
        }
    }
}
