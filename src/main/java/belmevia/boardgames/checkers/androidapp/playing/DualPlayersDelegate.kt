/*
 * Lets two people on one device play both sides of a GameTable. On construction it joins the table
 * twice, seats one accreditation per side and asks for a new round, then publishes each
 * accreditation through its own CompletableDeferred. Each action that reaches the table (play,
 * surrender, undo, draw and replay) suspends on the deferred for the side involved, so a call made
 * before joining finishes waits instead of failing. Draw and replay are submitted for both sides,
 * while undo is submitted by one side and later accepted by the other.
 */
package belmevia.boardgames.checkers.androidapp.playing

import android.util.Log
import ai.Accreditation
import ai.Difficulty
import ai.Identification
import ai.Platform
import app.game.board.GameTable
import app.game.board.Side
import evaluation.CountingDownToNewRound
import evaluation.Initialized
import evaluation.MoveAnimating
import evaluation.NextMoveExpected
import evaluation.RoundEnded
import belmevia.boardgames.checkers.model.Move
import belmevia.boardgames.checkers.model.darks
import belmevia.boardgames.checkers.model.whites
import kotlin.time.Duration
import kotlin.time.Duration.Companion.milliseconds
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import messages.ChatPhrase
import messages.GameRequest

class DualPlayersDelegate(private val game: GameTable, whitePlayerName: String, darkPlayerName: String) :
    PlayerDelegate {

    companion object {

        private val awaitTimeout: Duration = 300.milliseconds

        /**
         * Pause in notifyUndo before the active side accepts an undo.
         */
        val arbitraryDelay: Duration = 250.milliseconds

    }

    /**
     * Completed only after awaitWhitePlayer has joined, seated and requested a round, so any await
     * on it yields an already seated accreditation.
     */
    private val whiteResponse: CompletableDeferred<Accreditation> = CompletableDeferred()
    private val darkResponse: CompletableDeferred<Accreditation> = CompletableDeferred()

    init {
        // The two sides join in independent coroutines, so neither waits for the other, and the
        // order in which they finish is not fixed.
        CoroutineScope(Dispatchers.Default).launch {
            awaitWhitePlayer(whitePlayerName)
        }

        CoroutineScope(Dispatchers.Default).launch {
            awaitDarkPlayer(darkPlayerName)
        }
    }

    /**
     * Incoming requests are never accepted here; undo acceptance is done internally by notifyUndo.
     */
    override suspend fun accept(request: GameRequest): Boolean =
        false

    override suspend fun draw() {
        val state = game.states.value
        // Draw is a no-op when no round is in progress.
        if (state is Initialized || state is CountingDownToNewRound || state is RoundEnded) {
            return
        }

        // Each side submits its own Draw in a separate coroutine, so draw returns without waiting
        // for either accreditation.
        CoroutineScope(Dispatchers.Default).launch {
            offerDrawFromWhite()
        }
        CoroutineScope(Dispatchers.Default).launch {
            offerDrawFromDark()
        }
    }

    /**
     * This delegate always covers both sides.
     */
    override val sides: Set<Side>
        get() = setOf(whites, darks)

    /**
     * Any name counts, since both players act through this delegate.
     */
    override suspend fun isRepresenting(name: String): Boolean =
        true

    override suspend fun leave() {
        
    }

    override suspend fun play(move: Move): Boolean {
        Log.d(DualPlayersDelegate::class.simpleName, "Playing $move")

        val state = game.states.value
        // Moves are refused with false unless the table is waiting for one.
        if (state !is NextMoveExpected) {
            Log.w(DualPlayersDelegate::class.simpleName, "Could not play because game state is " + state::class.java.simpleName)
            return false
        }

        // The first active side picks whose key plays the move. For example, activeSides starting
        // with darks sends it under the dark key. The result of game.play is not checked, so true
        // only means the move was submitted.
        val isWhite = state.activeSides.first() == whites
        val response = if (isWhite) {
            whiteResponse.await()
        } else {
            darkResponse.await()
        }
        game.play(response.actorKey, move)
        return true
    }

    override suspend fun reject(request: GameRequest) {

    }

    override suspend fun replay() {
        val state = game.states.value
        if (state !is RoundEnded) {
            return
        }

        CoroutineScope(Dispatchers.Default).launch {
            replayFromWhite()
        }
        CoroutineScope(Dispatchers.Default).launch {
            replayFromDark()
        }
    }

    override suspend fun send(phrase: ChatPhrase) {

    }

    /**
     * Seating is done in awaitWhitePlayer and awaitDarkPlayer, not through this call.
     */
    override suspend fun sitDown(side: Side): Boolean =
        false

    override suspend fun standUp() {

    }

    override suspend fun surrender() {
        // Surrender is sent for the side to move, or for the side whose move is animating. In
        // other states it does nothing.
        val activeSide = when(val state = game.states.value) {
            is NextMoveExpected -> state.activeSides.first()
            is MoveAnimating -> state.performingSide
            else -> return
        }

        val response = if (activeSide == whites) {
            whiteResponse.await()
        } else {
            darkResponse.await()
        }
        game.surrender(response.actorKey)
    }

    override suspend fun undo(): Boolean {
        val activeSide = when(val state = game.states.value) {
            is NextMoveExpected -> state.activeSides.first()
            is MoveAnimating -> state.performingSide
            else -> return false
        }

        // The request is submitted by the side that is not currently active
        val initiator = if (activeSide == darks) {
            // Example: if whites are active, darks initiate and `other` is the white
            // accreditation.
            whiteResponse.await()
        } else {
            darkResponse.await()
        }
        // `other` is the active side, which must accept the undo.
        val other = if (activeSide == whites) {
            whiteResponse.await()
        } else {
            darkResponse.await()
        }

        val response = game.submit(initiator.actorKey, GameRequest.UndoLastChoice)
        // Acceptance is launched only if the table took the request. It runs in its own coroutine,
        // so undo returns before the delay ends.
        if (response) {
            CoroutineScope(Dispatchers.Default).launch {
                notifyUndo(other)
            }
        }

        return response
    }

    private suspend fun awaitWhitePlayer(whitePlayerName: String) {
        Log.i(DualPlayersDelegate::class.simpleName, "Joining $game as $whitePlayerName for $whites")

        val accreditation = game.join(Identification(whitePlayerName, 0, Difficulty.Intermediate, client = Platform.Android, human = true))
        // Sitting down needs the actor key that join returns, so join must come first.
        game.sitDown(accreditation.actorKey, whites)
        // Each side asks for a new round after sitting, so both requests reach the table.
        game.submit(accreditation.actorKey, GameRequest.NewRound)

        // Waiters suspended in play, surrender, undo, draw or replay resume from here.
        whiteResponse.complete(accreditation)
    }

    private suspend fun awaitDarkPlayer(darkPlayerName: String) {
        Log.i(DualPlayersDelegate::class.simpleName, "Joining $game as $darkPlayerName for $darks")

        val accreditation = game.join(Identification(darkPlayerName, 0, Difficulty.Intermediate, client = Platform.Android, human = true))
        game.sitDown(accreditation.actorKey, darks)
        game.submit(accreditation.actorKey, GameRequest.NewRound)

        darkResponse.complete(accreditation)
    }

    private suspend fun offerDrawFromWhite() {
        // Suspends until awaitWhitePlayer completes whiteResponse. If that never happens, no draw
        // request is sent.
        val whiteAccreditation = whiteResponse.await()
        game.submit(whiteAccreditation.actorKey, GameRequest.Draw)
    }

    private suspend fun offerDrawFromDark() {
        val darkAccreditation = darkResponse.await()
        game.submit(darkAccreditation.actorKey, GameRequest.Draw)
    }

    private suspend fun replayFromWhite() {
        // Replay mirrors draw: each side submits NewRound once its accreditation is ready.
        val whiteAccreditation = whiteResponse.await()
        game.submit(whiteAccreditation.actorKey, GameRequest.NewRound)
    }

    private suspend fun replayFromDark() {
        val darkAccreditation = darkResponse.await()
        game.submit(darkAccreditation.actorKey, GameRequest.NewRound)
    }

    private suspend fun notifyUndo(accepterAccreditation: Accreditation) {
        // Waits 250 ms before the active side accepts the undo that the other side submitted.
        delay(arbitraryDelay)
        game.accept(accepterAccreditation.actorKey, GameRequest.UndoLastChoice)
    }
}
