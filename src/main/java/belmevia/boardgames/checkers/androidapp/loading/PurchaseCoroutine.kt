/*
 * When invoked with a coroutine scope, hands the game type's type value, a fixed file, the game
 * and the callback to writeGameReconnectionFile.
 */
package belmevia.boardgames.checkers.androidapp.loading

import ai.Accreditation
import java.io.File

import kotlinx.coroutines.CoroutineScope

import belmevia.boardgames.checkers.androidapp.utils.writeGameReconnectionFile
import belmevia.boardgames.checkers.model.GameType
import belmevia.boardgames.onlinegames.searchingmodel.Game

class PurchaseCoroutine(
    private val gameType: GameType,
    private val host: RemoteGameConnector,
    private val game: Game,
    private val callback: Accreditation
) : suspend (CoroutineScope) -> Unit {
    override suspend operator fun invoke(scope: CoroutineScope) {
        writeGameReconnectionFile(
            gameType.type,
            File(host.context.filesDir, "last-game-online"),
            game,
            callback
        )
    }
}
