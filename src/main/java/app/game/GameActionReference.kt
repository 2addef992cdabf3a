package app.game

import messages.GameRequest
import search.StatusMessage

internal suspend fun GameSession.forceDrawIfRelevant() {
    val suggestionLevel = suggestionLevel
    // A negative suggestionLevel submits a draw request, but only during this session's turn.
    if (suggestionLevel != null && suggestionLevel < 0 && turnActive) {
        GameSession.logger.info(StatusMessage.DrawForcingActive)
        game.submit(player.name, GameRequest.Draw)
    }
}

internal suspend fun GameSession.leave() {
    GameSession.logger.info(LeavingGame)
    // Set before leaving, so it stays true even if leave throws.
    ready = true
    game.leave(player.name)
}
