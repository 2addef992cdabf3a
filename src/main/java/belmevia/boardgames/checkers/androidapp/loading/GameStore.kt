/*
 * Injected singleton holding the current GameTable and online game id, both null until assigned.
 */
package belmevia.boardgames.checkers.androidapp.loading

import app.game.board.GameTable
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class GameStore @Inject constructor() {
    var currentGame: GameTable? = null
    var currentOnlineGameId: String? = null
}
