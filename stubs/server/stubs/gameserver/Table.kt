// Stand-in for the online game server, which is not here: one hosted game table. The table itself is
// the app's own app.lobby.LocalGame over the app's engine (the initializer GameLoader.createInitializer
// gives for the game type); a seat left empty is taken by a stand-in player that plays the first legal
// move the engine allows.
package stubs.gameserver

import ai.Accreditation
import ai.Difficulty
import ai.Identification
import ai.Platform
import app.game.board.Side
import app.lobby.LocalGame
import belmevia.boardgames.checkers.androidapp.loading.GameLoader
import belmevia.boardgames.checkers.androidapp.utils.NodesCache
import belmevia.boardgames.checkers.model.GameType
import belmevia.boardgames.checkers.model.Move
import belmevia.boardgames.checkers.model.Piece
import belmevia.boardgames.checkers.model.Specifics
import belmevia.boardgames.core.GameInitializer
import belmevia.boardgames.onlinegames.searchingmodel.FriendsGameCreationRequest
import evaluation.Evaluated
import evaluation.Initialized
import evaluation.NextMoveExpected
import evaluation.RoundEnded
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.drop
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import messages.GameRequest
import messages.InteractionEvent
import messages.PropositionSubmitted
import mu.KotlinLogging
import java.util.concurrent.CopyOnWriteArrayList

internal class Table(
    val server: GameServer,
    val id: String,
    val gameType: GameType,
    /** Null for a public table. */
    val friends: FriendsGameCreationRequest?,
) {
    @Suppress("UNCHECKED_CAST")
    val initializer = GameLoader.createInitializer(gameType, NodesCache(60)) as GameInitializer<Piece, Move, Specifics>
    val game = LocalGame(id, gameType.type, server.options, server.settings, initializer, server::rate)
    val wire = Wire(game.playableSides)
    val connections = CopyOnWriteArrayList<Connection>()
    @Volatile var standIn: StandInPlayer? = null
    @Volatile var humansJoined = 0
    private val mutex = Mutex()

    val gameOver: Boolean get() = (game.states.value as? RoundEnded)?.gameEnded == true

    /** A public table where one human waits alone: the next human searching that type is sent here. */
    val open: Boolean get() = friends == null && standIn == null && humansJoined == 1 && game.states.value is Initialized

    fun isPresent(accreditation: Accreditation): Boolean =
        game.participationEvents.value.message.let { attendees ->
            (attendees.players.values + attendees.observers).any { it.id == accreditation.actorId }
        }

    /** With no wait set, the stand-in takes its seat before the first human joins a public table. */
    suspend fun beforeHumanJoins() = mutex.withLock {
        if (friends == null && standIn == null && humansJoined == 0 && server.standInDelay == kotlin.time.Duration.ZERO) {
            addStandIn()
        }
    }

    fun afterHumanJoined() {
        humansJoined++
        if (standIn != null) return
        server.scope.launch {
            delay(if (friends == null) server.standInDelay else server.friendsStandInDelay)
            mutex.withLock {
                val attendees = game.participationEvents.value.message
                if (standIn == null && connections.isNotEmpty() && !gameOver &&
                    attendees.players.size < game.playableSides.size &&
                    attendees.players.size + attendees.observers.size < game.settings.maximumAttendees
                ) {
                    addStandIn()
                }
            }
        }
    }

    internal suspend fun addStandIn() {
        try {
            standIn = StandInPlayer(this).also { it.join() }
        } catch (e: Exception) {
            logger.warn(e) { "Stand-in player could not join table $id" }
        }
    }

    fun connectionClosed(connection: Connection) {
        connections.remove(connection)
        val accreditation = connection.accreditation
        if (accreditation != null && !connection.left && !gameOver && isPresent(accreditation)) {
            // Kept for a while so that the app can reconnect with its accreditation.
            server.scope.launch {
                delay(server.reconnectGrace)
                if (connections.none { it.accreditation?.actorKey == accreditation.actorKey }) {
                    try {
                        game.leave(accreditation.actorKey)
                    } catch (e: Exception) {
                        logger.debug { "Leaving for a lost connection failed: $e" }
                    }
                    cleanUp()
                }
            }
        } else {
            cleanUp()
        }
    }

    private fun cleanUp() {
        val attendees = game.participationEvents.value.message
        val humansLeft = (attendees.players.values + attendees.observers).any { it.human }
        if (connections.isEmpty() && (gameOver || !humansLeft)) {
            standIn?.stop()
            server.tables.remove(id)
            logger.debug { "Table $id closed" }
        }
    }

    companion object {
        private val logger = KotlinLogging.logger {}
    }
}

/**
 * Sits on the free side (the one that does not start, when it can), accepts every proposition but a
 * draw, and plays the first legal move of the engine's node (children first, shortcuts last, as
 * LocalGame lists them) after a short pause.
 */
internal class StandInPlayer(private val table: Table) {
    private val game = table.game
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.Default)
    private lateinit var accreditation: Accreditation
    private var side: Side? = null
    private var moveJob: Job? = null

    suspend fun join() {
        accreditation = game.join(Identification(NAME, table.server.ratings[NAME] ?: 1500, Difficulty.Intermediate, null, Platform.System, false, null))
        val starting = table.initializer.newRoundNode.activeSides
        val free = game.playableSides.filter { it !in game.participationEvents.value.message.players }
        val chosen = free.firstOrNull { it !in starting } ?: free.first()
        game.sitDown(accreditation.actorKey, chosen)
        side = chosen
        scope.launch(start = CoroutineStart.UNDISPATCHED) { game.states.collect { onState(it) } }
        scope.launch(start = CoroutineStart.UNDISPATCHED) {
            game.interactionEvents.drop(game.interactionEvents.replayCache.size).collect { onInteraction(it) }
        }
        // Sitting down late, beside a seated player: propose the round that player may already have asked for.
        val state = game.states.value
        if (game.participationEvents.value.message.players.size == game.playableSides.size &&
            (state is Initialized || (state is RoundEnded && !state.gameEnded))
        ) {
            scope.launch { act { game.submit(accreditation.actorKey, GameRequest.NewRound) } }
        }
    }

    private fun onState(state: Evaluated) {
        moveJob?.cancel()
        if (state is NextMoveExpected && side in state.activeSides) {
            moveJob = scope.launch {
                delay(table.server.standInMoveDelay)
                val move = state.allowedMoves.firstOrNull { !it.shortcut } ?: state.allowedMoves.firstOrNull()
                act {
                    if (move != null) game.play(accreditation.actorKey, move) else game.surrender(accreditation.actorKey)
                }
            }
        }
    }

    private fun onInteraction(event: InteractionEvent) {
        if (event is PropositionSubmitted && event.side != side) {
            scope.launch {
                act {
                    if (event.proposition == GameRequest.Draw) game.reject(accreditation.actorKey, event.proposition)
                    else game.accept(accreditation.actorKey, event.proposition)
                }
            }
        }
    }

    private suspend fun act(action: suspend () -> Unit) {
        try {
            action()
        } catch (e: Exception) {
            logger.debug { "Stand-in player action refused: $e" }
        }
    }

    fun stop() {
        scope.cancel()
    }

    companion object {
        const val NAME = "Stand-in player"
        private val logger = KotlinLogging.logger {}
    }
}
