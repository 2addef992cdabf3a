/*
 * Declares, as suspending calls, the actions a party can take at a game table, on behalf of one or
 * more sides given by sides; several calls report a Boolean result.
 */
package belmevia.boardgames.checkers.androidapp.playing

import app.game.board.Side
import belmevia.boardgames.checkers.model.Move
import messages.ChatPhrase
import messages.GameRequest

interface PlayerDelegate {

  val sides: Set<Side>

  suspend fun isRepresenting(actorId: String): Boolean

  suspend fun sitDown(side: Side): Boolean

  suspend fun standUp()

  suspend fun play(move: Move): Boolean

  suspend fun undo(): Boolean

  suspend fun accept(proposition: GameRequest): Boolean

  suspend fun reject(proposition: GameRequest)

  suspend fun draw()

  suspend fun surrender()

  suspend fun leave()

  suspend fun replay()

  suspend fun send(standardMessage: ChatPhrase)
}
