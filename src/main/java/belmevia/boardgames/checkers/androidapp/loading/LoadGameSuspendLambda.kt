/*
 * Wraps one remote connection attempt as a callable object: invoking it runs connectWithTimeout
 * with the stored connector, game, mode, difficulty and accreditation on the IO dispatcher and
 * returns its result.
 */
package belmevia.boardgames.checkers.androidapp.loading

import ai.Accreditation
import ai.Difficulty
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import belmevia.boardgames.checkers.model.GameType
import belmevia.boardgames.onlinegames.searchingmodel.Game

class LoadGameSuspendLambda(
    private val loader: RemoteGameConnector,
    private val gameType: GameType,
    private val game: Game,
    private val mode: Int,
    private val settingsHolder: Difficulty,
    private val extras: Accreditation,
) {

    suspend operator fun invoke(): Any? {
        return withContext(Dispatchers.IO) {
            connectWithTimeout(loader, extras, game, mode, settingsHolder, gameType)
        }
    }
}
