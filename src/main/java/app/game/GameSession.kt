/*
 * Runs one bot seat at a game table: it joins the table, follows four event flows and, on each
 * game state change, either starts a timed move search, ends the round or cancels the search in
 * progress. Game states and participation events update the shared fields only while holding the
 * mutex, and follow-up work goes through launchTask so it runs on the session's own scope. The
 * constructor blocks until JoinFullGameTask returns. player and the four subscriber jobs are
 * lateinit, so they must be assigned before onParticipation, the seat methods or
 * cancelSubscriptions read them. A move search ends in receiveSuggestion, and playSuggestedMove
 * later plays that stored suggestion or a random fallback.
 */
package app.game

import ai.Accreditation
import ai.ActorLeft
import ai.ActorSatDown
import ai.Difficulty
import ai.MessageSource
import ai.PlayerStandUp
import app.game.board.GameTable
import app.game.board.Side
import app.game.board.SquareGrid
import app.lobby.DebugMessage
import app.lobby.StateChangeLogMessage
import errors.SetUpOptions
import errors.ShortcutHolder
import evaluation.BoardSetUpAnimating
import evaluation.CountingDownToNewRound
import evaluation.Evaluated
import evaluation.Initialized
import evaluation.MoveAnimating
import evaluation.NextMoveExpected
import evaluation.RoundEnded
import belmevia.boardgames.checkers.androidapp.loading.SingleChildChecker
import belmevia.boardgames.movessuggestion.WeightedMove
import mu.KLogger
import mu.KotlinLogging
import search.SearchSummaryLog
import search.StatusMessage
import kotlin.jvm.internal.Ref
import kotlin.time.Duration
import kotlin.time.Duration.Companion.seconds
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeoutOrNull
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

/**
 * errorHandler receives the board, its options and the exception whenever move selection in
 * requestBestMove fails with anything other than cancellation.
 */
class GameSession(
    val game: GameTable,
    val movesSuggester: suspend (SquareGrid, SetUpOptions?, Side, Difficulty?) -> Set<WeightedMove<*>>,
    val settings: BotSettings,
    val uniqueMoveDecider: SingleChildChecker,
    val errorHandler: suspend (SquareGrid, SetUpOptions?, Exception) -> Unit,
) {
    companion object {
        val logger: KLogger = KotlinLogging.logger {}
    }

    /**
     * Subscriptions, launched tasks and pendingMoveJob all run on this scope backed by
     * Dispatchers.Default.
     */
    val coroutineScope = CoroutineScope(Dispatchers.Default)
    /**
     * A kotlinx Mutex is not reentrant, so code already holding it, such as processState and
     * endRound, must not try to lock it again directly.
     */
    val mutex = Mutex()
    lateinit var player: Accreditation
    var ready: Boolean = false
    /**
     * This is false for RoundEnded, CountingDownToNewRound and Initialized and true for every
     * other state, and tryStandUp only acts while it is false.
     */
    var turnActive: Boolean = false
    var leaving: Boolean = false
    /**
     * While this job is active, processState starts no second search, and it is cancelled on
     * unhandled states, at round end and on leave.
     */
    var pendingMoveJob: Job? = null
    /**
     * This holds the board, options and move of the latest suggestion; processState reuses it when
     * both the board and the options match, and playSuggestedMove consumes and clears it.
     */
    var lastSuggestion: Triple<SquareGrid, SetUpOptions?, WeightedMove<*>?>? = null
    var suggestionLevel: Int? = null
    var state: Evaluated? = null
    var participation: MessageSource? = null
    lateinit var gameStatesSubscriber: Job
    lateinit var participationEventsSubscriber: Job
    lateinit var interactionEventsSubscriber: Job
    lateinit var forceableDrawsSubscriber: Job
    /**
     * When no side is forced, this starts as null and chooseSide fills it with a free seat.
     */
    var side: Side? = settings.forcedSide
    /**
     * This copies the starting side, and endRound resets it to null, which tryStandUp requires.
     */
    var activeSide: Side? = side
    var suggestionsEnabled = true
    var decisionsEnabled = true
    var moveDeciderReady = true

    init {
        // runBlocking holds the constructing thread until the join task completes.
        runBlocking { JoinFullGameTask(this@GameSession)() }
    }

    fun handleGameError(error: Throwable) {
        logger.error(error) { "Error while handling game event, leaving now" }
        leave("Error while handling game event, leaving now")
    }

    /**
     * Example: RoundEnded sets turnActive to false and calls endRound; Initialized sets it false
     * and cancels the pending search; NextMoveExpected sets it true and calls processState.
     */
    suspend fun onStateChanged(newState: Evaluated) {
        logger.debug(StateChangeLogMessage(newState, 2))
        mutex.withLock {
            state = newState
            turnActive = newState !is RoundEnded
                    && newState !is CountingDownToNewRound
                    && newState !is Initialized

            if (turnActive && suggestionsEnabled && settings.sendMessages) {
                // This is launched directly rather than through launchTask, and it fires on every
                // turn-active state change while both flags hold, not only once per round.
                coroutineScope.launch { SendGoodLuckTask(this@GameSession)() }
            }

            when (newState) {
                is MoveAnimating,
                is BoardSetUpAnimating,
                is CountingDownToNewRound,
                is NextMoveExpected -> processState()

                is RoundEnded -> endRound()

                else -> pendingMoveJob?.cancel("Game state changed")
            }
        }
    }

    suspend fun onParticipation(newParticipation: MessageSource) {
        logger.debug(EventLogMessage(newParticipation, 0))
        mutex.withLock {
            participation = newParticipation
            when (newParticipation) {
                is ActorSatDown -> {
                    // Only another actor sitting down triggers the follow-up action.
                    if (newParticipation.actorId != player.actorId) {
                        launchTask { GameActionReference(this@GameSession, 3)() }
                    }
                }

                is ActorLeft -> {
                    val msg = newParticipation.message
                    // Example: one player and zero observers give 1, which makes the session
                    // leave.
                    val numActors = msg.players.size + msg.observers.size
                    // nobody but this actor remains at the table
                    if (numActors == 1)
                        leave("No more players left, leaving now")
                }

                is PlayerStandUp -> {
                    if (newParticipation.playerId != player.actorId) {
                        launchTask { GameActionReference(this@GameSession, 4)() }
                    }
                }

                else -> logger.debug(EventLogMessage(newParticipation, 1))
            }
        }
    }

    /**
     * Each flow gets its own handler index from 0 to 3 and its own FlowErrorHandler, and the job
     * returned by launchIn is kept so cancelSubscriptions can stop it. The game parameter shadows
     * the property of the same name.
     */
    fun subscribeEvents(game: GameTable) {
        gameStatesSubscriber = game.states
            .onEach { EventHandlerReference(this@GameSession, 0)(it) }
            .catch { FlowErrorHandler(0, this@GameSession)(this, it) }
            .launchIn(coroutineScope)
        participationEventsSubscriber = game.participationEvents
            .onEach { EventHandlerReference(this@GameSession, 1)(it) }
            .catch { FlowErrorHandler(1, this@GameSession)(this, it) }
            .launchIn(coroutineScope)
        interactionEventsSubscriber = game.interactionEvents
            .onEach { EventHandlerReference(this@GameSession, 2)(it) }
            .catch { FlowErrorHandler(2, this@GameSession)(this, it) }
            .launchIn(coroutineScope)
        forceableDrawsSubscriber = game.forceableDraws
            .onEach { EventHandlerReference(this@GameSession, 3)(it) }
            .catch { FlowErrorHandler(3, this@GameSession)(this, it) }
            .launchIn(coroutineScope)
    }

    suspend fun playSuggestedMove() {
        // If the state is wrong or the side is inactive, this returns before clearing
        // lastSuggestion, so the suggestion survives for a later call.
        val currentState = state as? NextMoveExpected
        if (currentState == null) {
            logger.warn(IncompatibleState)
            return
        }

        val side1 = side
        if (side1 == null || side1 !in currentState.activeSides) {
            logger.warn(SearchSummaryLog(currentState, 4))
            return
        }

        // A missing level is only logged, and the move is still played.
        if (suggestionLevel == null) {
            logger.warn(StatusMessage.UnknownTendency)
        }

        // The stored suggestion's move and weight come first; otherwise a random allowed move
        // whose shortcut flag is false is paired with a null weight.
        var moveToPlay: Pair<ShortcutHolder, Int?>? = lastSuggestion?.third?.let { Pair(it.move, it.weight) }
        if (moveToPlay == null) {
            moveToPlay = currentState.allowedMoves
                .filterNot(ShortcutHolder::shortcut)
                .randomOrNull()
                ?.let { Pair(it, null) }
        }

        if (moveToPlay != null) {
            logger.info(DebugMessage(moveToPlay, this, 1))
            game.play(player.actorKey, moveToPlay.first)
        } else {
            // The session surrenders when there are no allowed moves or when every allowed move is
            // a shortcut and no suggestion exists.
            logger.warn(StatusMessage.NoMovesSurrender)
            game.surrender(player.actorKey)
        }

        lastSuggestion = null
    }

    suspend fun requestBestMove(
        position: SquareGrid,
        specifics: SetUpOptions?,
        duration: Duration?
    ) {
        // This local side shadows the property, and with no seat there is nothing to search for.
        val side = side ?: return
        logger.info(SearchSummaryLog(duration, 5))
        val message = "Best moves request is for board $position and specifics $specifics"
        if (settings.traceMovesSearchAtInfoLevel)
            logger.info { message }
        else
            logger.debug { message }

        // When the checker reports a single possible move, no search is run and StateCheckAction
        // is launched instead.
        if (uniqueMoveDecider.check(position, specifics, side)) {
            logger.info(StatusMessage.UniqueMovePlayed)
            launchTask { StateCheckAction(this@GameSession)() }
            return
        }

        val startTime = System.currentTimeMillis()
        // Example: a 5 s request timeout plus a 2 s move animation gives a 7 s budget;
        // NextMoveExpected passes a null duration, which adds zero.
        val maxRequestDuration = settings.movesRequestTimeout + (duration ?: 0.seconds)

        if (settings.traceMovesSearchAtInfoLevel)
            logger.info(maxRequestDuration.TimeoutMessage)
        else
            logger.debug(maxRequestDuration.TimeoutMessage)

        val bestMove = try {
            // A timeout yields null rather than throwing, and a null best move is still handed on
            // to receiveSuggestion below.
            withTimeoutOrNull(maxRequestDuration, moveSelector(position, specifics))
        } catch (exception: CancellationException) {
            throw exception
        } catch (exception: Exception) {
            // On failure no suggestion is delivered, and the session leaves after the handler
            // runs.
            errorHandler(position, specifics, exception)
            leave("Error while , leaving now")
            return
        }

        if (bestMove == null) {
            logger.warn(StatusMessage.MoveRequestTimedOut)
        }

        // This shadows the duration parameter with the elapsed wall time in milliseconds.
        val duration = System.currentTimeMillis() - startTime

        if (settings.traceMovesSearchAtInfoLevel)
            logger.info(MoveFoundLogMessage(bestMove, duration))
        else
            logger.debug(MoveFoundLogMessageAlt(bestMove, duration))

        launchTask {
            // The result, which may be null, is passed in a Ref.ObjectRef to receiveSuggestion
            // through launchTask.
            receiveSuggestion(this@GameSession, Ref.ObjectRef<WeightedMove<*>?>().also { it.element = bestMove }, position, specifics)
        }
    }

    /**
     * If sitting down fails, the session sends an optional farewell message and then leaves.
     */
    suspend fun trySitDown(side: Side) {
        logger.info(side.SittingDownAggressively)
        try {
            game.sitDown(player.actorKey, side)
        } catch (exception: Exception) {
            val message = "Failed at sitting down as “$side”, leaving now"
            logger.error(exception) { message }
            if (settings.sendMessages)
                coroutineScope.launch { SendGottaGoTask(this@GameSession)() }
            leave(message)
        }
    }

    suspend fun chooseSide() {
        if (side != null)
            return

        // A participation snapshot that differs from the flow's current value is treated as stale,
        // and the session skips sitting down.
        if (participation != game.participationEvents.value) {
            logger.warn(StatusMessage.OutdatedStateSitDown)
            return
        }

        val occupied = participation!!.message.players.keys
        // Example: with playable sides [A, B] and A among the players' keys, B is chosen.
        val candidateSide = game.playableSides.firstOrNull { it !in occupied }

        if (candidateSide == null) {
            logger.warn(StatusMessage.NoSeatsLeft)
            return
        }

        logger.debug(candidateSide.SittingDown)

        game.sitDown(player.actorKey, candidateSide)
        // side is set only after sitDown returns, so an exception leaves it null.
        side = candidateSide
    }

    suspend fun tryStandUp() {
        // The session stands up only while seated, outside an active turn and round, and not
        // already leaving.
        if (activeSide == null && !turnActive && !leaving && side != null) {
            game.standUp(player.actorKey)
            side = null
        }
    }

    /**
     * This is called under the mutex from onStateChanged. Animating and countdown states supply
     * the upcoming board together with their animation or countdown length as extra search time,
     * while NextMoveExpected supplies the current board with no extra time.
     */
    fun processState() {
        val side1 = side
        if (side1 == null) {
            val message = "Game “${game.name}” started without me, leaving now"
            logger.warn { message }
            leave(message)
            return
        }

        val position: SquareGrid
        val activeSides: Set<Side>
        val specifics: SetUpOptions?
        val duration: Duration?
        val currentState = state
        when (currentState) {
            is CountingDownToNewRound -> {
                position = currentState.startingBoard
                activeSides = currentState.startingActiveSides
                specifics = currentState.startingSpecifics
                duration = game.settings.countdownDuration
            }

            is MoveAnimating -> {
                position = currentState.nextBoard
                activeSides = currentState.nextActiveSides
                specifics = currentState.nextSpecifics
                duration = game.settings.moveAnimationDuration
            }

            is BoardSetUpAnimating -> {
                position = currentState.nextBoard
                activeSides = currentState.nextActiveSides
                specifics = currentState.nextSpecifics
                duration = game.settings.boardSetUpAnimationDuration
            }

            is NextMoveExpected -> {
                position = currentState.evaluation
                activeSides = currentState.activeSides
                specifics = currentState.specifics
                duration = null
            }

            else -> throw RuntimeException("Unexpected state “${currentState!!::class.java.simpleName}”")
        }

        if (side1 !in activeSides) {
            logger.debug(StatusMessage.NotMyTurnNoop)
            return
        }

        if (pendingMoveJob?.isActive == true) {
            logger.debug(StatusMessage.MoveSuggestionOngoing)
            return
        }

        // a suggestion for this board and specifics already exists
        lastSuggestion?.let {
            // With a matching suggestion, the move is acted on only when input is expected now;
            // during animations the suggestion simply waits.
            if (it.first == position && it.second == specifics) {
                if (currentState is NextMoveExpected) {
                    launchTask { GameActionReference(this@GameSession, 2)() }
                }
                return
            }
        }

        // The job is stored so that state changes, round end and leave can cancel the search.
        pendingMoveJob = coroutineScope.launch {
            TimedActionLambda(this@GameSession, position, specifics, duration)()
        }
    }

    /**
     * This resets all per-round fields and re-enables the three flags; it runs under the mutex
     * from onStateChanged.
     */
    fun endRound() {
        turnActive = false
        activeSide = null
        pendingMoveJob?.cancel("Round ended")
        lastSuggestion = null
        suggestionLevel = null
        suggestionsEnabled = true
        decisionsEnabled = true
        moveDeciderReady = true
        if (settings.sendMessages)
            coroutineScope.launch { GoodGameSendAction(this@GameSession)() }
    }

    fun leave(cancellation: String) {
        // leaving is set first so that tryStandUp refuses to act from this point on.
        leaving = true
        cancelSubscriptions(cancellation)
        // The scope itself is not cancelled here, so this final action still runs.
        launchTask { GameActionReference(this@GameSession, 5)() }
    }

    /**
     * The caller gets the Job, and the action is wrapped in LockedInvokeAction.
     */
    fun launchTask(action: suspend () -> Unit) = coroutineScope.launch {
        LockedInvokeAction(this@GameSession, action)()
    }

    /**
     * Every subscriber field must already be assigned, or reading a lateinit property throws
     * UninitializedPropertyAccessException.
     */
    fun cancelSubscriptions(cancellation: String) {
        gameStatesSubscriber.cancel(cancellation)
        participationEventsSubscriber.cancel(cancellation)
        interactionEventsSubscriber.cancel(cancellation)
        forceableDrawsSubscriber.cancel(cancellation)
        pendingMoveJob?.cancel(cancellation)
    }
}
