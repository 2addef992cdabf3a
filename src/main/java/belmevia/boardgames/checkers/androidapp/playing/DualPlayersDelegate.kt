package belmevia.boardgames.checkers.androidapp.playing

import android.util.Log
import ai.Accreditation
import ai.Difficulty
import ai.Identification
import ai.Platform
import app.game.board.GameTable
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.delay
import belmevia.boardgames.checkers.model.darks
import belmevia.boardgames.checkers.model.whites
import messages.GameRequest
import kotlin.time.Duration
import kotlin.time.Duration.Companion.milliseconds

/**
 * Type that handles two human players using same device to play.
 * */
class DualPlayersDelegate(
    private val game: GameTable,
    private val whiteResponse: CompletableDeferred<Accreditation>,
    private val darkResponse: CompletableDeferred<Accreditation>
) {
    companion object {
        val arbitraryDelay: Duration = 250.milliseconds
    }

    private suspend fun joinWhite(whitePlayerName: String) {
        Log.i(DualPlayersDelegate::class.simpleName, "Joining $game as $whitePlayerName for $whites")

        val accreditation = game.join(Identification(whitePlayerName, 0, Difficulty.Intermediate, platform = Platform.Android, advertiseName = true))
        // Sitting down needs the actorId that join returns, so join must come first.
        game.sitDown(accreditation.actorId, whites)
        game.submit(accreditation.actorId, GameRequest.NewRound)

        // Completed only after seating and the NewRound request, so anything awaiting this
        // accreditation sees a seated player. A second complete call is ignored and the first
        // accreditation stays.
        whiteResponse.complete(accreditation)
    }

    private suspend fun joinDark(darkPlayerName: String) {
        Log.i(DualPlayersDelegate::class.simpleName, "Joining $game as $darkPlayerName for $darks")

        val accreditation = game.join(Identification(darkPlayerName, 0, Difficulty.Intermediate, platform = Platform.Android, advertiseName = true))
        game.sitDown(accreditation.actorId, darks)
        game.submit(accreditation.actorId, GameRequest.NewRound)

        darkResponse.complete(accreditation)
    }

    private suspend fun drawForWhite() {
        // Suspends until joinWhite completes whiteResponse. If that never happens, no draw request
        // is sent.
        val whiteAccreditation = whiteResponse.await()
        game.submit(whiteAccreditation.actorId, GameRequest.Draw)
    }

    private suspend fun drawForDark() {
        val darkAccreditation = darkResponse.await()
        game.submit(darkAccreditation.actorId, GameRequest.Draw)
    }

    private suspend fun newRoundForWhite() {
        val whiteAccreditation = whiteResponse.await()
        game.submit(whiteAccreditation.actorId, GameRequest.NewRound)
    }

    private suspend fun newRoundForDark() {
        val darkAccreditation = darkResponse.await()
        game.submit(darkAccreditation.actorId, GameRequest.NewRound)
    }

    private suspend fun acceptUndo(accepterAccreditation: Accreditation) {
        // Waits arbitraryDelay (250 ms) before accepting the undo for the accepter.
        delay(arbitraryDelay)
        game.accept(accepterAccreditation.actorId, GameRequest.UndoLastChoice)
    }
}
