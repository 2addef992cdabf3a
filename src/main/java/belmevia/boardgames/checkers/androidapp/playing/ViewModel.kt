/*
 * Drives the playing screen for the game that GameStore marks as current, taking the mode, skill
 * level and remote context from the fragment's saved-state arguments and the smartplay and
 * appearance choices from preferences. Init blocks collect the game's flows in viewModelScope:
 * states go to applyGameState, and interaction and participation events go to handleProposal and
 * handleParticipation. These handlers update the many LiveData fields the UI observes, such as
 * clocks, scores, autoplay jobs, animations, history and the game log built by addLogEntry. Each
 * handler first checks closed under closeMutex, so once it is set no further updates are applied.
 * Properties and init blocks run in declaration order, so every init block is placed after the
 * fields it reads.
 */
package belmevia.boardgames.checkers.androidapp.playing

import android.content.Context
import android.view.View
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.asLiveData
import androidx.lifecycle.distinctUntilChanged
import androidx.lifecycle.map
import androidx.lifecycle.viewModelScope
import app.billing.DispatchLambda
import app.board.GameConnection
import app.game.board.Side
import dagger.hilt.android.lifecycle.HiltViewModel
import dagger.hilt.android.qualifiers.ApplicationContext
import messages.GameRequest
import messages.InteractionEvent
import messages.PropositionAccepted
import messages.PropositionRejected
import messages.PropositionSubmitted
import messages.StandardMessageSent
import javax.inject.Inject
import kotlin.math.max
import kotlin.time.Duration
import kotlin.time.DurationUnit
import kotlin.time.toDuration
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext
import kotlinx.datetime.Clock
import belmevia.boardgames.checkers.androidapp.ApplicationVersionProvider
import belmevia.boardgames.checkers.androidapp.CreateFriendsGameContext
import belmevia.boardgames.checkers.androidapp.GameMode
import belmevia.boardgames.checkers.androidapp.JoinExistingGameContext
import belmevia.boardgames.checkers.androidapp.R
import belmevia.boardgames.checkers.androidapp.board.BaseViewModel
import belmevia.boardgames.checkers.androidapp.board.BoardAnimation
import belmevia.boardgames.checkers.androidapp.database.Provider
import belmevia.boardgames.checkers.androidapp.diagnostics.ErrorsReporter
import belmevia.boardgames.checkers.androidapp.gamelog.ActorContext
import belmevia.boardgames.checkers.androidapp.gamelog.Entry
import belmevia.boardgames.checkers.androidapp.gamelog.EntryOrigin
import belmevia.boardgames.checkers.androidapp.gamelog.StandardMessageContext
import belmevia.boardgames.checkers.androidapp.loading.GameContext
import belmevia.boardgames.checkers.androidapp.loading.GameStore
import belmevia.boardgames.checkers.androidapp.loading.ObserverCallbackAdapter
import belmevia.boardgames.checkers.androidapp.replays.PgnReplaysRecorder
import belmevia.boardgames.checkers.androidapp.statistics.RoundResult
import belmevia.boardgames.checkers.model.darks as Darks
import belmevia.boardgames.checkers.model.GameType
import belmevia.boardgames.checkers.model.Move
import belmevia.boardgames.checkers.model.whites as Whites
import ai.Actor
import app.lobby.Position
import app.lobby.LocalGame
import app.lobby.SnapshotCollector
import ai.ActorJoined
import ai.ActorKicked
import ai.ActorLeft
import ai.MessageSource
import ai.Attendees
import ai.ActorSatDown
import ai.PlayerStandUp
import errors.TerminationReason
import app.hilt.preferences.AppPreferences
import app.hilt.preferences.EnumValueParsers
import evaluation.NextMoveExpected
import evaluation.Evaluated
import evaluation.MoveAnimating
import evaluation.CountingDownToNewRound
import evaluation.RoundEnded
import evaluation.BoardSetUpAnimating
import evaluation.Initialized

/**
 * Construction throws IllegalStateException when GameStore has no current game. The gamelog
 * ViewModel contract is met by the overridden gameSummary, showLogByDefault, showLog and
 * logEntries fields and by toggleLogVisibility.
 */
@HiltViewModel
class ViewModel @Inject constructor(
    @ApplicationContext context: Context,
    state: SavedStateHandle,
    gameStore: GameStore,
    playersDelegates: PlayersDelegatesProvider,
    preferences: AppPreferences,
    databaseRepositories: Provider,
    applicationVersionProvider: ApplicationVersionProvider,
    val avatarsProvider: AvatarsProvider,
    val errorsReporter: ErrorsReporter
) : BaseViewModel(
    game = gameStore.currentGame ?: throw IllegalStateException("No current game"),
    preferences = preferences
), belmevia.boardgames.checkers.androidapp.gamelog.ViewModel {

    /**
     * Running score of the locally represented actor. resetScores seeds it from that actor's
     * ranking, and each remote RoundEnded adds the local side's variation, floored at zero. For
     * example, 5 plus -8 gives max(0, -3) = 0.
     */
    var localScore = 0

    /**
     * Set by handleParticipation while fewer than two players are seated, and cancelled as soon as
     * both seats are taken.
     */
    var waitingJob: Job? = null

    /**
     * In the code shown, this holds the clock ticker started for NextMoveExpected. applyGameState
     * cancels it on every state, so at most one ticker from this view model runs at a time.
     */
    var aiJob: Job? = null

    /**
     * Holds the countdown launched for CountingDownToNewRound. Any other state cancels it.
     */
    var processingJob: Job? = null

    /**
     * Holds the delayed automatic move. It is cancelled on every state update, so a move scheduled
     * for an older state is never played against a newer one.
     */
    var autoplayJob: Job? = null

    /**
     * Last state passed to applyGameState, written under stateMutex.
     */
    var currentState: Evaluated? = null

    /**
     * Set by requestExit just before it launches PauseGameAction.
     */
    var exiting = false

    /**
     * Read under closeMutex at the start of applyGameState, handleProposal and
     * handleParticipation. Once true, each of them returns without doing anything.
     */
    var closed = false

    val roundResultsRepository = databaseRepositories.roundResultsRepository

    /**
     * Each of these reparses the navigation arguments and casts the loading request context to
     * GameContext. Any other context type throws ClassCastException during construction.
     */
    val gameMode = (GameFragmentArgs.fromSavedStateHandle(state).loadingRequest.context as GameContext).gameMode

    val skillLevel = (GameFragmentArgs.fromSavedStateHandle(state).loadingRequest.context as GameContext).skillLevel

    val remoteContext = (GameFragmentArgs.fromSavedStateHandle(state).loadingRequest.context as GameContext).remoteContext

    /**
     * Its sides set and isRepresenting are used throughout to tell the local user's actions apart
     * from other actors'.
     */
    val playerDelegate = playersDelegates.getDelegate(
        game,
        gameMode,
        GameFragmentArgs.fromSavedStateHandle(state).loadingRequest.context as GameContext
    )

    /**
     * A LinkedHashSet keeps insertion order and ignores duplicate actors.
     */
    val pendingKeys = LinkedHashSet<Actor>()

    val selectionMutex = Mutex()

    val applicationVersion = applicationVersionProvider.getApplicationVersion()

    /**
     * clear runs the rejection on this dispatcher. Remote games use IO and other modes use
     * Default.
     */
    val dispatcher: CoroutineDispatcher = if (gameMode == GameMode.Remote) Dispatchers.IO else Dispatchers.Default

    /**
     * Guards writes to currentState.
     */
    val stateMutex = Mutex()

    /**
     * Read once at construction, so a later change to the preference does not affect this
     * instance. In applyGameState it enables autoplay whenever exactly one candidate move exists.
     */
    val autoplayOnSingleMoves = preferences.sharedPreferences.getBoolean(
        preferences.context.getString(R.string.preferences_smartplay_autoplay_on_single_moves_key),
        preferences.context.resources.getBoolean(R.bool.preferences_smartplay_autoplay_on_single_moves_default_value)
    )

    /**
     * Only considered when the state has a previousMove, which lets a capture continuation be
     * played automatically.
     */
    val continueCaptures = preferences.sharedPreferences.getBoolean(
        preferences.context.getString(R.string.preferences_smartplay_continue_captures_key),
        preferences.context.resources.getBoolean(R.bool.preferences_smartplay_continue_captures_default_value)
    )

    /**
     * Guards reads of closed in the three event handlers.
     */
    val closeMutex = Mutex()

    val pendingEvents = ArrayList<Any>()

    val interactionFlag = MutableLiveData(false)

    /**
     * True only for a LocalGame whose flags map holds true under "AI_A". Any other game type, or a
     * missing key, gives false.
     */
    val aiAvailable = (game as? LocalGame<*, *, *>)?.flags?.get("AI_A") ?: false

    /**
     * SharedPreferences returns the non-null default when the key is absent, so the non-null
     * assertion holds unless a null was stored.
     */
    val pointOfView = EnumValueParsers.parsePov(
        preferences.sharedPreferences.getString(
            preferences.context.getString(R.string.preferences_aesthetics_pov_key),
            preferences.context.getString(R.string.preferences_aesthetics_pov_default_value)
        )!!
    )

    /**
     * Holds a proposition from another side while the local user holds a seat. Every new state
     * clears it.
     */
    val relevantProposition = MutableLiveData<GameRequest?>()

    val interactive = MutableLiveData(false)

    /**
     * Set true through waitingJob and false once both seats are filled.
     */
    val waitingForOpponent = MutableLiveData(false)

    /**
     * A string resource shown as a snackbar, cleared once shown.
     */
    val movesLive = MutableLiveData<Int?>()

    @JvmField
    val hintTextTick = MutableLiveData<Unit>()

    @JvmField
    val unrecoverableError = MutableLiveData(false)

    @JvmField
    val gameEnded = MutableLiveData(false)

    /**
     * Counts captures made by the single local side during the current streak. Board setup resets
     * it to zero.
     */
    val capturedCount = MutableLiveData(0)

    /**
     * Starts from the game's current value, and the collector set up in a later init block then
     * keeps it in step.
     */
    @JvmField
    val forceableDraws = MutableLiveData(game.forceableDraws.value)

    /**
     * True once to offer a forceable draw in a snackbar; cleared after it is shown.
     */
    val summaryLive = MutableLiveData<Boolean?>()

    val hint = MutableLiveData<Any?>()

    val suggestion = MutableLiveData<Any?>()

    val notificationLive = MutableLiveData<StandardMessageNotification?>()

    val boardAnimationLive = MutableLiveData<BoardAnimation?>()

    /**
     * Per-side totals. resetScores sets them back to 0 and 0, and remote RoundEnded states add to
     * them.
     */
    val scores = MutableLiveData(mapOf(Whites to 0, Darks to 0))

    /**
     * On a remote RoundEnded this holds the local side's ranking variation, and it is set to null
     * at the start of each RoundEnded.
     */
    val drawOffersLive = MutableLiveData<Int?>(null)

    /**
     * Published with the updated localScore alongside drawOffersLive.
     */
    val resultLive = MutableLiveData<Int?>(null)

    /**
     * When true, the interaction and participation collectors are never started.
     */
    val duelMode = gameMode == GameMode.Duel

    @JvmField
    val remoteMode = gameMode == GameMode.Remote

    /**
     * True when either a turn or a round duration is set. It gates the clock refresh in
     * applyGameState.
     */
    @JvmField
    val hasOptions = game.options.turnDuration != null || game.options.roundDuration != null

    val aiInfo = MutableLiveData<Any?>()

    /**
     * Both sides start with the game's time options. This is replaced by state.remainingDurations
     * on each NextMoveExpected when the game has a clock.
     */
    var sidePlayers = mutableMapOf<Side, Duration?>(Whites to (game.options.turnDuration ?: game.options.roundDuration), Darks to (game.options.turnDuration ?: game.options.roundDuration))

    /**
     * Emitted after each clock refresh so the remaining-duration mediators recompute.
     */
    val clockTickLive = MutableLiveData<Unit>()

    /**
     * Must be declared before the first init block, which adds it as a mediator source; otherwise
     * it would still be null there. distinctUntilChanged keeps repeated values from re-triggering
     * those mediators.
     */
    val gameActive: LiveData<Boolean> = gameStates
        .map { GameStateMapper(2)(it) as Boolean }
        .distinctUntilChanged()

    /**
     * This and the five fields below are declared without initializers, so Kotlin requires the
     * next init block to assign each one.
     */
    @JvmField
    val topSideLeavable: LiveData<Boolean?>

    @JvmField
    val topRemainingDuration: LiveData<Long?>

    @JvmField
    val topPlayerRanking: LiveData<Int?>

    @JvmField
    val bottomSideLeavable: LiveData<Boolean?>

    @JvmField
    val bottomRemainingDuration: LiveData<Long?>

    @JvmField
    val bottomPlayerRanking: LiveData<Int?>

    /**
     * Builds one mediator per value for the top and bottom seats. Each mediator recomputes when
     * any of its sources emits and is exposed through distinctUntilChanged.
     */
    init {
        // A single LiveData is shared by both seat mediators because each asLiveData call would
        // start its own collector.
        val participationEvents = game.participationEvents.asLiveData()

        val topSeat = MediatorLiveData<Boolean?>()
        topSeat.addSource(gameActive, ObserverCallbackAdapter(22, LiveDataUpdater(topSeat, this, 11)))
        topSeat.addSource(topSide, ObserverCallbackAdapter(23, LiveDataUpdater(topSeat, this, 12)))
        topSeat.addSource(participationEvents, ObserverCallbackAdapter(24, LiveDataUpdater(topSeat, this, 13)))
        topSideLeavable = topSeat.distinctUntilChanged()

        val topStatusSource = MediatorLiveData<Long?>()
        topStatusSource.addSource(clockTickLive, ObserverCallbackAdapter(25, LiveDataUpdater(topStatusSource, this, 9)))
        topStatusSource.addSource(topSide, ObserverCallbackAdapter(26, LiveDataUpdater(topStatusSource, this, 10)))
        topRemainingDuration = topStatusSource.distinctUntilChanged()

        val topScoreSource = MediatorLiveData<Int?>()
        // Player changes go through PlayerScoreMapper, while score changes go through
        // LiveDataUpdater; both write into the same mediator.
        topScoreSource.addSource(topPlayer, ObserverCallbackAdapter(27, { PlayerScoreMapper(topScoreSource, 1)(it as Actor?) }))
        topScoreSource.addSource(scores, ObserverCallbackAdapter(28, LiveDataUpdater(topScoreSource, this, 8)))
        topPlayerRanking = topScoreSource.distinctUntilChanged()

        val bottomSeat = MediatorLiveData<Boolean?>()
        bottomSeat.addSource(gameActive, ObserverCallbackAdapter(29, LiveDataUpdater(bottomSeat, this, 5)))
        bottomSeat.addSource(bottomSide, ObserverCallbackAdapter(0, LiveDataUpdater(bottomSeat, this, 6)))
        bottomSeat.addSource(participationEvents, ObserverCallbackAdapter(15, LiveDataUpdater(bottomSeat, this, 7)))
        bottomSideLeavable = bottomSeat.distinctUntilChanged()

        val bottomStatusSource = MediatorLiveData<Long?>()
        bottomStatusSource.addSource(clockTickLive, ObserverCallbackAdapter(16, LiveDataUpdater(bottomStatusSource, this, 3)))
        bottomStatusSource.addSource(bottomSide, ObserverCallbackAdapter(17, LiveDataUpdater(bottomStatusSource, this, 4)))
        bottomRemainingDuration = bottomStatusSource.distinctUntilChanged()

        val bottomScoreSource = MediatorLiveData<Int?>()
        bottomScoreSource.addSource(bottomPlayer, ObserverCallbackAdapter(18, { PlayerScoreMapper(bottomScoreSource, 0)(it as Actor?) }))
        bottomScoreSource.addSource(scores, ObserverCallbackAdapter(19, LiveDataUpdater(bottomScoreSource, this, 2)))
        bottomPlayerRanking = bottomScoreSource.distinctUntilChanged()
    }

    /**
     * Derived from gameActive, which is already distinct, so it only emits when the active state
     * flips.
     */
    @JvmField
    val activeGameToolbarButtonsVisibility: LiveData<Int> = gameActive
        .map { GameStateMapper(3)(it) as Int }

    @JvmField
    val sidePickingDisabled = MutableLiveData(false)

    /**
     * Filled from the game's snapshots for local games on each NextMoveExpected, and emptied on
     * RoundEnded.
     */
    val history = MutableLiveData<List<Position>>()

    /**
     * Pairs a string resource with a number. It starts at the waiting summary with 0, is set by
     * summarize on NextMoveExpected, and goes back to waiting on RoundEnded.
     */
    override val gameSummary = MutableLiveData<Pair<Int, Int>>(R.string.playing_game_summary_waiting to 0)

    override val showLogByDefault = preferences.isGameLogShown

    /**
     * Starts from the same preference as showLogByDefault and is flipped by toggleLogVisibility.
     */
    override val showLog = MutableLiveData(preferences.isGameLogShown)

    override val logEntries = MutableLiveData<List<Entry>>(ArrayList())

    /**
     * Mutable backing list for logEntries. addLogEntry publishes a fresh copy each time, so
     * observers never hold the list that is being appended to.
     */
    val entries = ArrayList<Entry>()

    /**
     * Reset to zero whenever the state is not CountingDownToNewRound.
     */
    @JvmField
    val remainingCountdownDuration = MutableLiveData(0)

    @JvmField
    val countdownVisible = MutableLiveData(false)

    /**
     * Each upstream value is cast to RoundEnded before mapping, so the flow feeding it is expected
     * to emit only RoundEnded values.
     */
    val victoryLive = SwitchingFlow(game.states, 0).asLiveData()
        .map { RoundResultMapper(this, 0).apply(it as RoundEnded) as RoundEndOutcome }

    /**
     * Set true on every RoundEnded.
     */
    val defeatLive = MutableLiveData(false)

    val defeatSummaryLive = SwitchingFlow(game.states, 1).asLiveData()
        .map { RoundResultMapper(this, 1).apply(it as RoundEnded) as Int }

    /**
     * Assigned in the next init block from defeatLive and victoryLive.
     */
    val messagesLive: LiveData<Boolean?>

    /**
     * Placed after victoryLive and defeatLive because the mediator registers both as sources.
     */
    init {
        val roundResult = MediatorLiveData<Boolean?>()
        roundResult.addSource(defeatLive, ObserverCallbackAdapter(20, LiveDataUpdater(roundResult, this, 0)))
        roundResult.addSource(victoryLive, ObserverCallbackAdapter(21, LiveDataUpdater(roundResult, this, 1)))
        messagesLive = roundResult.distinctUntilChanged()
    }

    /**
     * Taken from the move animation duration in milliseconds, or 0 when unset.
     */
    @JvmField
    val turnTimeLimit = game.settings.moveAnimationDuration?.inWholeMilliseconds ?: 0L

    /**
     * Taken from the board set-up animation duration in milliseconds, or 0 when unset.
     */
    @JvmField
    val moveTimeLimit = game.settings.boardSetUpAnimationDuration?.inWholeMilliseconds ?: 0L

    @JvmField
    val autoplayOnDoubleTapSources = preferences.sharedPreferences.getBoolean(
        preferences.context.getString(R.string.preferences_smartplay_autoplay_on_sources_doubletap_key),
        preferences.context.resources.getBoolean(R.bool.preferences_smartplay_autoplay_on_sources_doubletap_default_value)
    )

    @JvmField
    val autoplayOnDoubleTapTargets = preferences.sharedPreferences.getBoolean(
        preferences.context.getString(R.string.preferences_smartplay_autoplay_on_targets_doubletap_key),
        preferences.context.resources.getBoolean(R.bool.preferences_smartplay_autoplay_on_targets_doubletap_default_value)
    )

    @JvmField
    val onSpotsChanged = DispatchLambda(this, 1)

    @JvmField
    val onGameEnded = MoveHandlerLambda(this, 0)

    @JvmField
    val onPlayerChanged = SideActionInvoker(this, 1)

    @JvmField
    val onSideChanged = SideActionInvoker(this, 0)

    /**
     * Assigned in the next init block once the storage key and the existing moves are known.
     */
    val replayRecorder: PgnReplaysRecorder

    init {
        // Remote games started by creating or joining a friends game share the private key, and
        // every other remote game uses the public one.
        val replayKey = when (gameMode) {
            GameMode.Ai -> {
                "last-replay-ai"
            }

            GameMode.Duel -> {
                "last-replay-duel"
            }

            GameMode.Remote -> {
                if (
                    remoteContext is CreateFriendsGameContext
                    || remoteContext is JoinExistingGameContext
                ) {
                    "last-replay-private-online"
                } else {
                    "last-replay-public-online"
                }
            }
        }

        // runBlocking holds the constructing thread until the snapshots are collected, so the
        // recorder starts with the moves already played. A non-local game starts with an empty
        // list.
        val localGame = game as? LocalGame<*, *, *>
        val moves = localGame
            ?.let { runBlocking { SnapshotCollector(it).collect() } }
            ?.map { it.move as Move }
            ?: emptyList()

        replayRecorder = PgnReplaysRecorder(context, replayKey, viewModelScope, game, moves)
    }

    /**
     * Written only through setBusy.
     */
    val busyFlag = MutableLiveData(false)

    /**
     * Reset to false on every RoundEnded.
     */
    val drawPromptShown = MutableLiveData(false)

    /**
     * All collectors run in viewModelScope and stop when it is cancelled. This block comes after
     * every field the handlers touch.
     */
    init {
        // Because onEach suspends, states are handled one at a time: applyGameState, including its
        // IO save, finishes before the next state is applied.
        game.states
            .onEach { applyGameState(it) }
            .launchIn(viewModelScope)

        // Draw changes are handled by ForceableDrawsHandler rather than by a handler in this
        // class.
        game.forceableDraws
            .onEach(ForceableDrawsHandler(this)::invoke)
            .launchIn(viewModelScope)

        // A remote game's lost connection is shown as the unrecoverable error.
        (game as? GameConnection)?.closedFlow
            ?.onEach { unrecoverableError.value = it }
            ?.launchIn(viewModelScope)

        // Other actors' events only matter when the game is not a local duel.
        if (!duelMode) {
            game.interactionEvents
                .onEach { handleProposal(it) }
                .launchIn(viewModelScope)

            game.participationEvents
                .onEach { handleParticipation(it) }
                .launchIn(viewModelScope)
        }

        // Launched separately so neither call delays the collectors above.
        viewModelScope.launch { showGameInformation() }

        viewModelScope.launch { boardRotation() }
    }

    /**
     * Runs once per state, in the order the states arrive. Every state first cancels the previous
     * ticker and autoplay and clears the pending proposition; the rest depends on the subtype.
     */
    suspend fun applyGameState(state: Evaluated) {
        // Ignore any game state updates once closed.
        closeMutex.withLock { if (closed) return }

        // The state is recorded before any of the per-type handling below.
        stateMutex.withLock { currentState = state }

        // Stops the ticker from the previous NextMoveExpected before a new one can be started.
        aiJob?.cancel("State update")

        // Stops a pending automatic move so it cannot apply to a stale state.
        autoplayJob?.cancel("State update")

        // A pending proposition does not carry over into a new state.
        relevantProposition.value = null

        // Every state except the countdown hides the countdown, zeroes it and stops its job.
        if (state !is CountingDownToNewRound) {
            countdownVisible.value = false

            remainingCountdownDuration.value = 0

            processingJob?.cancel("State update")
        }

        if (state is NextMoveExpected) {
            gameSummary.value = summarize(state)

            if (hasOptions) {
                // Replaces the remaining durations, and the tick makes the top and bottom duration
                // mediators pick them up.
                sidePlayers = state.remainingDurations.toMutableMap()
                clockTickLive.value = Unit

                // Only the first side in state.activeSides gets a clock ticker job.
                val side = state.activeSides.first()
                // Stored in aiJob so the next state's cancel stops this ticker.
                aiJob = viewModelScope.launch { ClockTickerTask(this@ViewModel, side)() }
            }

            // Play the only available move automatically, if enabled.
            if (
                state.allowedMoves.filter { (it as Move).shortcut }.size == 1
                && (state.previousMove != null && continueCaptures || autoplayOnSingleMoves)
            ) {
                // && binds tighter than ||. For example, with autoplayOnSingleMoves false,
                // continueCaptures true and a previousMove, exactly one shortcut move is played
                // automatically.
                autoplayJob = viewModelScope.launch { DelayedShortcutLambda(this@ViewModel, state)() }
            } else {
                // Reached when the number of shortcut moves is not exactly one. For example, with
                // no shortcut moves and one plain move, that plain move is autoplayed under the
                // same preference test.
                state.allowedMoves.filter { !(it as Move).shortcut }.also { moves ->
                    if (
                        moves.size == 1
                        && (state.previousMove != null && continueCaptures || autoplayOnSingleMoves)
                    ) {
                        autoplayJob = viewModelScope.launch { DelayedMoveCoroutine(this@ViewModel, state).execute() }
                    }
                }
            }

            // Copying the property into a local makes the smart cast to LocalGame possible.
            val game = game

            if (game is LocalGame<*, *, *>) {
                // Suspends, not blocks, the main thread until the history is read: the game's lock
                // may be held by an emit that waits for this thread's event collector.
                history.value = SnapshotCollector(game).collect()
            }
        } else if (state is RoundEnded) {
            // A finished round resets the summary, history, draw prompt and the two remote-result
            // fields before scoring.
            gameSummary.value = R.string.playing_game_summary_waiting to 0

            defeatLive.value = true

            history.value = emptyList()

            drawPromptShown.value = false

            gameEnded.value = state.gameEnded

            drawOffersLive.value = null

            resultLive.value = null

            // Only remote games accumulate scores. Each side's round score is added to its running
            // total, and a side missing from state.rankingVariations adds 0.
            if (gameMode == GameMode.Remote) {
                // Example: scores {Whites 3, Darks 1} with variations {Whites 2} gives {Whites 5,
                // Darks 1}.
                scores.value = scores.value!!.entries
                    .associate { (side, score) -> side to score + (state.rankingVariations[side] ?: 0) }

                // Only the local side's variation changes localScore. If getLocalSide returns
                // null, for example once interactive is true, no entry matches and both fields
                // stay null.
                state.rankingVariations.entries
                    .firstOrNull { it.key == getLocalSide() }
                    ?.let { (_, value) ->
                        localScore = max(0, value + localScore)

                        drawOffersLive.value = value
                        resultLive.value = localScore
                    }
            }

            // The result is saved on IO, and this function does not return until it is saved, so
            // the next state waits.
            withContext(Dispatchers.IO) { RoundResultSaver(this@ViewModel, state)() }
        } else if (state is CountingDownToNewRound) {
            countdownVisible.value = true

            // Kept in processingJob so any later non-countdown state cancels it.
            processingJob = viewModelScope.launch { countdown() }
        } else if (state is BoardSetUpAnimating) {
            // A new board starts the capture streak from zero.
            boardAnimationLive.value = BoardAnimation.BoardSetup

            capturedCount.value = 0

            viewModelScope.launch { boardSetupLogCoroutine() }
        } else if (state is MoveAnimating) {
            val move = state.move as Move

            // A move with a captureSquare is animated as a capture even if it is also a shortcut.
            val animation = if (move.captureSquare != null) {
                BoardAnimation.Capture
            } else {
                if (move.shortcut) {
                    BoardAnimation.ShortcutMove
                } else {
                    BoardAnimation.SimpleMove
                }
            }

            boardAnimationLive.value = animation

            // Only counted when the local user holds exactly one side and that side is moving. A
            // capture adds 1, a shortcut adds the opponent pieces removed (for example 5 before
            // and 3 after gives +2), and a plain move subtracts the previous count to get 0.
            if (playerDelegate.sides.size == 1 && playerDelegate.sides.contains(state.performingSide)) {
                val previousCount = capturedCount.value ?: 0

                val countDelta = if (move.captureSquare != null) {
                    1
                } else if (move.shortcut) {
                    // Opponent pieces removed by the shortcut move.
                    (0 until state.previousBoard.size)
                        .filter { state.previousBoard.get(it).let { piece -> piece != null && piece.side != state.performingSide } }
                        .size -
                        (0 until state.nextBoard.size)
                            .filter { state.nextBoard.get(it).let { piece -> piece != null && piece.side != state.performingSide } }
                            .size
                } else {
                    -previousCount
                }

                capturedCount.value = previousCount + countDelta
            } else if (capturedCount.value != 0) {
                capturedCount.value = 0
            }

            // Launched so logging does not delay the state handling.
            viewModelScope.launch { LogMoveEntryJob(this@ViewModel, state).run() }
        }
    }

    /**
     * Logs propositions and messages sent by other actors.
     */
    suspend fun handleProposal(event: InteractionEvent) {
        // Ignore any proposals once closed.
        closeMutex.withLock { if (closed) return }

        // Events without a side, such as standard messages, yield null and are not filtered by the
        // check below.
        val sideAffected = when (event) {
            is PropositionSubmitted -> {
                event.side
            }

            is PropositionAccepted -> {
                event.side
            }

            is PropositionRejected -> {
                event.side
            }

            else -> null
        }

        // Propositions from sides the local user controls are their own and are not shown or
        // logged.
        if (sideAffected in playerDelegate.sides) return

        when (event) {
            is PropositionSubmitted -> {
                // Spectators only see propositions in the log; they are offered only to someone
                // holding a seat.
                if (playerDelegate.sides.isNotEmpty()) {
                    relevantProposition.value = event.proposition
                }

                // Mapped by ordinal, so reordering the proposition enum changes which text is
                // shown. An ordinal above 4 throws.
                val messageResource = when (event.proposition.ordinal) {
                    0 -> R.string.playing_game_log_proposition_submission_draw_event
                    1 -> R.string.playing_game_log_proposition_submission_undo_event
                    2 -> R.string.playing_game_log_proposition_submission_pause_event
                    3 -> R.string.playing_game_log_proposition_submission_resume_event
                    4 -> R.string.playing_game_log_proposition_submission_new_round_event
                    else -> throw NoWhenBranchMatchedException()
                }

                addLogEntry(
                    Entry(
                        messageResource = messageResource,
                        origin = getGameLogEntryOrigin(event.side),
                        context = getActorContext(event.side)
                    )
                )
            }

            is PropositionAccepted -> {
                addLogEntry(
                    Entry(
                        messageResource = R.string.playing_game_log_proposition_acceptance_event,
                        origin = getGameLogEntryOrigin(event.side),
                        context = getActorContext(event.side)
                    )
                )
            }

            is PropositionRejected -> {
                addLogEntry(
                    Entry(
                        messageResource = R.string.playing_game_log_proposition_rejection_event,
                        origin = getGameLogEntryOrigin(event.side),
                        context = getActorContext(event.side)
                    )
                )
            }

            is StandardMessageSent -> {
                // The origin comes from the seat whose player has this actor id. Observers fall
                // back to EntryOrigin.Actor.
                val origin = game.participationEvents.value.message.players.entries
                    .firstOrNull { it.value.id == event.actorId }
                    ?.let { getGameLogEntryOrigin(it.key) }
                    ?: EntryOrigin.Actor

                val participants = game.participationEvents.value.message
                // Searches observers first and then players, using "???" when the id matches no
                // one.
                val name = (participants.observers + participants.players.values)
                    .firstOrNull { it.id == event.actorId }
                    ?.name
                    ?: "???"

                val avatar = actorsAvatars.value!!.entries
                    .firstOrNull { it.key.id == event.actorId }
                    ?.value

                val playerName = ActorContext(name, avatar).playerName

                val messageAvatar = actorsAvatars.value!!.entries
                    .firstOrNull { it.key.id == event.actorId }
                    ?.value

                // Mapped by ordinal, so the content enum's order must match this list. An ordinal
                // above 11 throws.
                val messageResId = when (event.content.ordinal) {
                    0 -> R.string.playing_message_hello
                    1 -> R.string.playing_message_goodbye
                    2 -> R.string.playing_message_nice_move
                    3 -> R.string.playing_message_good_game
                    4 -> R.string.playing_message_good_luck
                    5 -> R.string.playing_message_careful
                    6 -> R.string.playing_message_pity
                    7 -> R.string.playing_message_replay
                    8 -> R.string.playing_message_thank_you
                    9 -> R.string.playing_message_gotta_go
                    10 -> R.string.playing_message_be_right_back
                    11 -> R.string.playing_message_draw_game
                    else -> throw NoWhenBranchMatchedException()
                }

                val standardMessageContext = StandardMessageContext(playerName, messageAvatar, messageResId)

                // The local user's own messages are still logged but do not raise a notification.
                val isOwnMessage = playerDelegate.isRepresenting(event.actorId)

                if (!isOwnMessage) {
                    notificationLive.value = StandardMessageNotification(
                        standardMessageContext.actorName,
                        standardMessageContext.messageResource
                    )
                }

                addLogEntry(
                    Entry(
                        messageResource = R.string.playing_message_notification,
                        origin = origin,
                        context = standardMessageContext
                    )
                )
            }

            else -> return
        }
    }

    /**
     * Handles participation changes and logs those of other actors.
     */
    suspend fun handleParticipation(event: MessageSource) {
        // Ignore any participation changes once closed.
        closeMutex.withLock { if (closed) return }

        // Two players means both seats are taken. Any other count launches the job that sets
        // waitingForOpponent.
        if (event.message.players.size == 2) {
            waitingJob?.cancel("All spots taken")
            waitingForOpponent.value = false
        } else {
            waitingJob = viewModelScope.launch { waitingForOpponent.value = true }
        }

        // Scores restart on every participation event, and localScore is reseeded from the local
        // actor's ranking.
        resetScores(event.message)

        val participants = event.message
        val actors = participants.players.values + participants.observers

        // Avatars for every current player and observer load in their own coroutine.
        viewModelScope.launch { AvatarLoader(this@ViewModel, actors)() }

        // Decides whether the event concerns the local actor. For ActorKicked, recordRound runs
        // first and acts only when the kicked actor is local.
        val isLocalActor = when (event) {
            is ActorJoined -> playerDelegate.isRepresenting(event.actorId)

            is ActorSatDown -> playerDelegate.isRepresenting(event.actorId)

            is PlayerStandUp -> playerDelegate.isRepresenting(event.playerId)

            is ActorLeft -> playerDelegate.isRepresenting(event.actor.id)

            is ActorKicked -> playerDelegate.isRepresenting(event.actor.id).also { recordRound(it) }

            else -> false
        }

        // The local actor's own participation changes are not logged.
        if (isLocalActor) return

        when (event) {
            is ActorJoined -> {
                // The joiner's name is looked up among observers only.
                addLogEntry(
                    Entry(
                        messageResource = R.string.playing_game_log_join_event,
                        origin = EntryOrigin.Actor,
                        context = getActorContext(event.message, event.actorId)
                    )
                )
            }

            is ActorLeft -> {
                addLogEntry(
                    Entry(
                        messageResource = R.string.playing_game_log_leave_event,
                        origin = EntryOrigin.Actor,
                        context = ActorContext(event.actor.name)
                    )
                )
            }

            is ActorKicked -> {
                addLogEntry(
                    Entry(
                        messageResource = R.string.playing_game_log_kicked_event,
                        origin = EntryOrigin.Actor,
                        context = ActorContext(event.actor.name)
                    )
                )
            }

            is ActorSatDown -> {
                addLogEntry(
                    Entry(
                        messageResource = when {
                            // The wording follows the piece colour flags: yellow can replace
                            // white, and red can replace black.
                            event.side == Whites && !this.useYellowInsteadOfWhite -> R.string.playing_game_log_sit_down_on_whites_spot_event
                            event.side == Whites && this.useYellowInsteadOfWhite -> R.string.playing_game_log_sit_down_on_yellows_spot_event
                            this.useRedInsteadOfBlack -> R.string.playing_game_log_sit_down_on_reds_spot_event
                            else -> R.string.playing_game_log_sit_down_on_blacks_spot_event
                        },
                        origin = getGameLogEntryOrigin(event.side),
                        context = ActorContext(getPlayerName(event.message, event.side))
                    )
                )
            }

            is PlayerStandUp -> {
                addLogEntry(
                    Entry(
                        messageResource = R.string.playing_game_log_stand_up_event,
                        origin = getGameLogEntryOrigin(event.side),
                        context = getActorContext(event.message, event.playerId)
                    )
                )
            }

            else -> {}
        }
    }

    /**
     * True only when the side equals getLocalSide, gameActive is false (null also fails) and fewer
     * than two players are seated.
     */
    fun canSitDown(side: Side?): Boolean {
        return side == getLocalSide()
            && gameActive.value == false
            && game.participationEvents.value.message.players.size < 2
    }

    /**
     * Null values count as not true, so only an explicit true blocks the launch.
     */
    fun requestAutoplayPrompt(side: Side) {
        if (interactive.value != true && sidePickingDisabled.value != true) {
            viewModelScope.launch { seatPlayerDispatch(side) }
        }
    }

    /**
     * LiveData.setValue must be called on the main thread, so this is only safe from main-thread
     * callers such as the collectors here.
     */
    fun addLogEntry(logEntry: Entry) {
        entries.add(logEntry)
        logEntries.value = entries.toList()
    }

    /**
     * Accepts the proposition on the dispatcher.
     */
    suspend fun dispatchSelected(proposition: GameRequest) = dispatchedGameUpdate(proposition)

    /**
     * Rejects the proposition on the dispatcher.
     */
    suspend fun clear(proposition: GameRequest) = withContext(dispatcher) { rejectMoveJob(proposition) }

    /**
     * Asks for an undo; onRejected runs when the undo is refused.
     */
    suspend fun undoMove(onRejected: () -> Unit) = coroutineScope { undoMoveLambda(this@ViewModel, onRejected)(this) }

    /**
     * Ignored once interactive is true.
     */
    fun requestMove() {
        if (interactive.value == true) return

        viewModelScope.launch { drawDispatchJob() }
    }

    /**
     * Empty whenever the current state is not NextMoveExpected; captures are the moves with a
     * captureSquare.
     */
    fun getCapturingMoves(): List<Move> =
        ((game.states.value as? NextMoveExpected)?.allowedMoves ?: emptySet()).map { it as Move }.filter { it.captureSquare != null }

    fun getNonCapturingMoves(): List<Move> =
        ((game.states.value as? NextMoveExpected)?.allowedMoves ?: emptySet()).map { it as Move }.filter { it.captureSquare == null }

    /**
     * The avatar matches the seated player's id. An empty seat gives a null id, so no avatar is
     * expected to match.
     */
    fun getActorContext(side: Side): ActorContext {
        val playerName = getPlayerName(game.participationEvents.value.message, side)

        val avatar = actorsAvatars.value!!.entries
            .firstOrNull { it.key.id == game.participationEvents.value.message.players[side]?.id }
            ?.value

        return ActorContext(playerName, avatar)
    }

    /**
     * Only observers are searched for the name, and "???" is used when the id is missing.
     */
    fun getActorContext(
        participants: Attendees,
        actorId: String
    ): ActorContext {
        val name = participants.observers
            .firstOrNull { it.id == actorId }
            ?.name
            ?: "???"

        val avatar = actorsAvatars.value!!.entries
            .firstOrNull { it.key.id == actorId }
            ?.value

        return ActorContext(name, avatar)
    }

    /**
     * The local side is defined only when the delegate controls exactly one side and interactive
     * is not true. A delegate holding both sides, or none, gives null.
     */
    fun getLocalSide(): Side? {
        if (interactive.value == true) {
            return null
        }

        val sides = playerDelegate.sides

        return if (sides.isNotEmpty() && sides.size <= 1) {
            sides.first()
        } else {
            null
        }
    }

    /**
     * Row letter from division and column number from remainder. With 8 columns, square 10 gives
     * 'A'+1 and 10%8+1, so "B3".
     */
    fun squareName(square: Int): String {
        return "${('A' + square / boardCharacteristics.columns)}${(square % boardCharacteristics.columns) + 1}"
    }

    /**
     * Acts only for the local actor. While a round is in progress, meaning any state other than
     * RoundEnded, Initialized or CountingDownToNewRound, a Leave result naming the opposite side
     * is stored.
     */
    suspend fun recordRound(isLocalActor: Boolean) {
        if (!isLocalActor) {
            return
        }

        val localSide = getLocalSide()

        val state = game.states.value

        // Leaving an ongoing round counts as a loss.
        if (state !is RoundEnded
            && state !is Initialized
            && state !is CountingDownToNewRound
            && localSide != null
        ) {
            roundResultsRepository.insert(
                RoundResult(
                    0L,
                    Clock.System.now(),
                    applicationVersion,
                    game.type,
                    gameMode,
                    TerminationReason.Leave,
                    if (localSide == Darks) Whites else Darks,
                    getLocalSide()
                )
            )
        }

        // Set even when no result was stored. Afterwards getLocalSide returns null and
        // requestMove, requestExit and requestRestart do nothing.
        interactive.value = true
    }

    /**
     * Ignored once interactive is true. Otherwise it marks exiting and pauses through
     * PauseGameAction.
     */
    fun requestExit() {
        if (interactive.value == true) return

        exiting = true

        viewModelScope.launch { PauseGameAction(this@ViewModel)() }
    }

    /**
     * Ignored once interactive is true.
     */
    fun requestRestart() {
        if (interactive.value == true) return

        viewModelScope.launch { replayCoroutine(this@ViewModel) }
    }

    /**
     * Writes through setValue, so it must be called on the main thread.
     */
    fun setBusy(busy: Boolean) {
        this.busyFlag.value = busy
    }

    /**
     * Zeroes both side scores. localScore only changes when an actor the delegate represents is
     * found among the players or observers.
     */
    suspend fun resetScores(participants: Attendees) {
        scores.value = mapOf(Whites to 0, Darks to 0)

        // Take over the score of the actor represented locally.
        val localActor = (participants.players.values + participants.observers)
            .firstOrNull { playerDelegate.isRepresenting(it.id) }

        if (localActor != null) {
            localScore = localActor.ranking
        }
    }

    override fun toggleLogVisibility(view: View) {
        // showLog always starts non-null, so the assertion holds while only this method writes it.
        showLog.value = !showLog.value!!
    }

    companion object {
        val autoMoveDelay = 200.toDuration(DurationUnit.MILLISECONDS)

        val stateTimeout = 5.toDuration(DurationUnit.SECONDS)
    }
}
