/*
 * Runs one search for an online opponent. It builds a search request from the game type number,
 * rating category, difficulty and rated flag. It then reports the configured opponent wait
 * duration through onWait before asking the games dispatcher for a new game.
 */
package belmevia.boardgames.checkers.androidapp.loading

import ai.Difficulty
import kotlin.time.Duration
import belmevia.boardgames.checkers.model.GameType
import belmevia.boardgames.onlinegames.searchingmodel.Game
import belmevia.boardgames.onlinegames.searchingmodel.GameSearchRequest

internal class GameSearchAction(
    private val gameType: GameType,
    private val ratingCategory: Int,
    private val difficulty: Difficulty,
    private val rated: Boolean,
    private val onWait: (Duration) -> Unit,
    private val remoteControllerProvider: RemoteGameConnector,
    private val onFound: () -> Unit) {

    suspend operator fun invoke(): Game? {
        val request = GameSearchRequest(gameType.type, ratingCategory, difficulty, rated)
        val opponentWaitDuration = remoteControllerProvider.remoteGamesSettingsProvider.getOpponentWaitDuration()
        onWait(opponentWaitDuration)
        // onFound runs whenever requestNewGame returns, even if it returns null.
        return remoteControllerProvider.gamesDispatcher.requestNewGame(request).also { onFound() }
    }
}
