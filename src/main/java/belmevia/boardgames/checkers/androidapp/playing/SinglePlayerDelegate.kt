/*
 * Adapts a local player to a shared GameTable: it joins the table in the background at
 * construction, then forwards that player's moves, requests, chat and seat changes under the actor
 * key returned by the join. Every game call first awaits the join result, so calls made before
 * joining finishes suspend instead of failing. A mutex serializes the calls that read the game
 * state or the chosen side, so a state check and the action it guards are not interleaved with
 * another such call. A successful sit-down proposes a new round after a fixed delay.
 */
package belmevia.boardgames.checkers.androidapp.playing

import android.util.Log
import ai.Accreditation
import ai.Difficulty
import ai.Identification
import ai.Platform
import app.game.board.GameTable
import app.game.board.Side
import errors.UnexpectedSideException
import evaluation.CountingDownToNewRound
import evaluation.Initialized
import evaluation.NextMoveExpected
import evaluation.RoundEnded
import kotlin.time.Duration
import kotlin.time.Duration.Companion.milliseconds
import kotlin.time.DurationUnit
import kotlin.time.toDuration
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import belmevia.boardgames.checkers.model.Move
import belmevia.boardgames.checkers.model.darks
import belmevia.boardgames.checkers.model.whites
import messages.ChatPhrase
import messages.GameRequest

/**
 * The position argument is passed on to the join as the player's ranking.
 */
class SinglePlayerDelegate(
    private val game: GameTable,
    playerId: String,
    name: String,
    skillLevel: Difficulty,
    position: Int,
) : PlayerDelegate {

    private val mutex = Mutex()

    // Completed once the player has been registered; every game call waits for it.
    private val playerInfo = CompletableDeferred<Accreditation>()
    /**
     * Seat held by this delegate, or null while unseated; set either from the table's player list
     * at join time or by sitDown.
     */
    private var side: Side? = null

    override val sides: Set<Side>
        get() = side?.let { setOf(it) } ?: emptySet()

    init {
        // The join runs in a scope tied to no lifecycle, so the constructor returns at once and
        // playerInfo completes later.
        CoroutineScope(Dispatchers.Default).launch {
            initializePlayer(name, position, skillLevel, playerId)
        }
    }

    override suspend fun accept(request: GameRequest) =
        game.accept(playerInfo.await().actorKey, request)

    override suspend fun draw() {
        mutex.withLock {
            // Outside a running round the draw request is silently dropped.
            if (isGameOn()) {
                game.submit(playerInfo.await().actorKey, GameRequest.Draw)
            }
        }
    }

    override suspend fun isRepresenting(actorId: String): Boolean =
        playerInfo.await().actorId == actorId

    override suspend fun leave() {
        game.leave(playerInfo.await().actorKey)
    }

    override suspend fun play(move: Move): Boolean {
        Log.d(SinglePlayerDelegate::class.simpleName, "Playing $move")
        mutex.withLock {
            val state = game.states.value
            // A move is only forwarded when the game is waiting for a move and this delegate's
            // side is among the active sides; otherwise the method returns false.
            if (state !is NextMoveExpected) {
                Log.w(SinglePlayerDelegate::class.simpleName, "Could not play because game state is ${state::class.java.simpleName}")
                return false
            }
            return if (state.activeSides.contains(side)) {
                game.play(playerInfo.await().actorKey, move)
                true
            } else {
                Log.w(SinglePlayerDelegate::class.simpleName, "Could not play because $side are not active")
                false
            }
        }
    }

    override suspend fun reject(request: GameRequest) {
        game.reject(playerInfo.await().actorKey, request)
    }

    override suspend fun replay() {
        mutex.withLock {
            // A new round is requested only after the current one has ended.
            if (game.states.value !is RoundEnded) {
                return@withLock
            }
            game.submit(playerInfo.await().actorKey, GameRequest.NewRound)
        }
    }

    override suspend fun send(phrase: ChatPhrase) {
        game.send(playerInfo.await().actorKey, phrase)
    }

    /**
     * Refuses if the side is already taken in the latest participation snapshot or this delegate
     * already sits; the side is set before the table call and cleared again if the table rejects
     * it with UnexpectedSideException.
     */
    override suspend fun sitDown(requested: Side): Boolean {
        mutex.withLock {
            if (game.participationEvents.value.message.players.containsKey(requested)) {
                Log.w(SinglePlayerDelegate::class.simpleName, "$requested already taken")
                return false
            }
            if (side != null) {
                Log.w(SinglePlayerDelegate::class.simpleName, "Already have side $side")
                return false
            }
            side = requested
            try {
                game.sitDown(playerInfo.await().actorKey, requested)
            } catch (e: UnexpectedSideException) {
                Log.e(SinglePlayerDelegate::class.simpleName, "$requested already taken", e)
                side = null
                return false
            }
            // Launched separately so sitDown returns true and releases the mutex without waiting
            // out the delay before the round proposal.
            CoroutineScope(Dispatchers.Default).launch {
                afterSitDown()
            }
            return true
        }
    }

    override suspend fun standUp() {
        mutex.withLock {
            // Standing up while unseated is a no-op; the side is cleared before the table is told.
            if (side == null) {
                return
            }
            side = null
            game.standUp(playerInfo.await().actorKey)
        }
    }

    override suspend fun surrender() {
        mutex.withLock {
            if (isGameOn()) {
                game.surrender(playerInfo.await().actorKey)
            }
        }
    }

    override suspend fun undo(): Boolean =
        mutex.withLock {
            // Returns the table's answer to the undo request, or false when no round is running.
            if (isGameOn()) {
                game.submit(playerInfo.await().actorKey, GameRequest.UndoLastChoice)
            } else {
                false
            }
        }

    private fun isGameOn(): Boolean {
        val state = game.states.value
        // Any state other than these three counts as a running game.
        return state !is Initialized && state !is CountingDownToNewRound && state !is RoundEnded
    }

    private suspend fun initializePlayer(name: String, ranking: Int, skillLevel: Difficulty, playerId: String) {
        Log.i(SinglePlayerDelegate::class.simpleName, "Joining $game as $name")

        // Completing playerInfo releases every call suspended on await.
        playerInfo.complete(game.join(Identification(name, ranking, skillLevel, playerId, Platform.Android, true)).also { actor ->
            // The side this player already occupies, if any.
            game.participationEvents.value.message.players.filterValues {
                it.id == actor.actorId
            }.keys.singleOrNull()?.let { side = it }

            val players = game.participationEvents.value.message.players
            // Example: if the only seated player holds whites, this player takes darks; if the
            // only occupied key is anything else, it takes whites. The launched sitDown awaits
            // playerInfo, which completes right after this block.
            if (side == null && players.size == 1) {
                // Alone at the table: take the side that is still free.
                CoroutineScope(Dispatchers.Default).launch {
                    sitDown(if (players.keys.first() == whites) darks else whites)
                }
            }
        })
    }

    private suspend fun afterSitDown() {
        // coroutineScope keeps afterSitDown suspended until the proposal has been submitted.
        coroutineScope {
            launch { proposeNewRound() }
        }
    }

    private suspend fun proposeNewRound() {
        // Waits 3000 ms before submitting the new-round request, without holding the mutex.
        delay(arbitraryDelay)
        Log.i(SinglePlayerDelegate::class.simpleName, "Proposing new round")
        val actor = playerInfo.await()

        game.submit(actor.actorKey, GameRequest.NewRound)
    }

    private companion object {

        val moveDelay: Duration = 200.toDuration(DurationUnit.MILLISECONDS)

        val arbitraryDelay = 3000.milliseconds
    }
}
