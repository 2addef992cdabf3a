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
import actions.ActionListener
import args.PlayingArgs
import app.game.board.Side
import dagger.hilt.android.lifecycle.HiltViewModel
import dagger.hilt.android.qualifiers.ApplicationContext
import messages.InteractionEvent
import interactions.Message
import interactions.PropositionAcceptance
import interactions.PropositionRejection
import interactions.PropositionSubmission
import javax.inject.Inject
import kotlin.math.max
import kotlin.time.DurationUnit
import kotlin.time.toDuration
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel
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
import belmevia.boardgames.checkers.androidapp.loading.ObserverAdapter
import belmevia.boardgames.checkers.androidapp.replays.PgnReplaysRecorder
import belmevia.boardgames.checkers.androidapp.statistics.RoundResult
import belmevia.boardgames.checkers.model.darks as Darks
import belmevia.boardgames.checkers.model.Move
import belmevia.boardgames.checkers.model.whites as Whites
import local.HistoryEntry
import app.lobby.LocalGame
import online.RemoteGame
import online.RemoteGameSession
import players.Joined
import players.Kicked
import players.Left
import players.ParticipationEvent
import players.Participants
import players.Refreshed
import players.SatDown
import players.StoodUp
import rules.EndReason
import app.hilt.preferences.AppPreferences
import settings.PovPreference
import states.AwaitingMove
import states.GameState
import states.MoveMade
import states.Processing
import evaluation.RoundEnded
import states.RoundStarted
import states.Stopped

/**
 * Construction throws IllegalStateException when the store holds no current game.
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
     * After a round update this value never goes below 0.
     */
    var localScore = 0

    var waitingJob: Job? = null

    var aiJob: Job? = null

    var processingJob: Job? = null

    var autoplayJob: Job? = null

    var currentState: GameState? = null

    var exiting = false

    var closed = false

    val roundResultsRepository = databaseRepositories.roundResultsRepository

    /**
     * Each of these re-reads the saved arguments. The cast throws ClassCastException unless the
     * request context is a GameContext.
     */
    val gameMode = (PlayingArgs.fromSavedStateHandle(state).request.context as GameContext).gameMode

    val skillLevel = (PlayingArgs.fromSavedStateHandle(state).request.context as GameContext).skillLevel

    val remoteContext = (PlayingArgs.fromSavedStateHandle(state).request.context as GameContext).remoteContext

    val playerDelegate = playersDelegates.getDelegate(
        game,
        gameMode,
        PlayingArgs.fromSavedStateHandle(state).request.context as GameContext
    )

    val selections = LinkedHashSet<Any>()

    val selectionMutex = Mutex()

    val applicationVersion = applicationVersionProvider.applicationVersion

    /**
     * Remote games work on the IO dispatcher, and all others on Default.
     */
    val dispatcher: CoroutineDispatcher = if (gameMode == GameMode.Remote) Dispatchers.IO else Dispatchers.Default

    val stateMutex = Mutex()

    val autoplayOnSingleMoves = preferences.sharedPreferences.getBoolean(
        preferences.context.getString(R.string.preferences_smartplay_autoplay_on_single_moves_key),
        preferences.context.resources.getBoolean(R.bool.preferences_smartplay_autoplay_on_single_moves_default_value)
    )

    val continueCaptures = preferences.sharedPreferences.getBoolean(
        preferences.context.getString(R.string.preferences_smartplay_continue_captures_key),
        preferences.context.resources.getBoolean(R.bool.preferences_smartplay_continue_captures_default_value)
    )

    val closeMutex = Mutex()

    val queue = ArrayList<Any>()

    val inputBlocked = MutableLiveData(false)

    /**
     * This is false for non-local games and when the flag is absent.
     */
    val aiAssistEnabled = (game as? LocalGame)?.flags?.get("AI_A") ?: false

    /**
     * SharedPreferences falls back to the resource default when the key has never been stored.
     */
    val pointOfView = PovPreference.parse(
        preferences.sharedPreferences.getString(
            preferences.context.getString(R.string.preferences_aesthetics_pov_key),
            preferences.context.getString(R.string.preferences_aesthetics_pov_default_value)
        )!!
    )

    val pendingProposition = MutableLiveData<Any?>()

    /**
     * Remote games mirror their session's synchronizing flow, and any other game yields a constant
     * false. The cast throws if a RemoteGame is not a RemoteGameSession.
     */
    val synchronizing: LiveData<Boolean> = (game as? RemoteGame)
        ?.let { (it as RemoteGameSession).synchronizing.asStateFlow() }
        ?.asLiveData()
        ?: MutableLiveData(false)

    val leftGame = MutableLiveData(false)

    val gameOver = MutableLiveData(false)

    val capturedCount = MutableLiveData(0)

    val forceableDraws = game.forceableDraws.asLiveData()

    val hint = MutableLiveData<Any?>()

    val suggestion = MutableLiveData<Any?>()

    val messageNotification = MutableLiveData<StandardMessageNotification>()

    val boardAnimation = MutableLiveData<BoardAnimation>()

    val scores = MutableLiveData(mapOf(Whites to 0, Darks to 0))

    val lastScoreChange = MutableLiveData<Int?>(null)

    val localTotalScore = MutableLiveData<Int?>(null)

    val isDuel = gameMode == GameMode.Duel

    val isRemote = gameMode == GameMode.Remote

    val hasAi = game.options.ai != null

    val aiInfo = MutableLiveData<Any?>()

    /**
     * Both sides start with the game's AI options. This is replaced by state.players on each
     * AwaitingMove when AI is configured.
     */
    var aiPlayers = mutableMapOf(Whites to game.options.ai, Darks to game.options.ai)

    val turnStatus = MutableLiveData<Any?>()

    val gameActive: LiveData<Boolean> = gameStates
        .map(androidx.constraintlayout.core.state.b(2))
        .distinctUntilChanged()

    val topSeatAvailable: LiveData<Boolean>

    val topStatus: LiveData<Any?>

    val topScore: LiveData<Any?>

    val bottomSeatAvailable: LiveData<Boolean>

    val bottomStatus: LiveData<Any?>

    val bottomScore: LiveData<Any?>

    /**
     * Kotlin runs initializers in declaration order, so gameActive, turnStatus and scores must be
     * declared above this block. If they were declared later, they would still be uninitialized
     * when passed to addSource.
     */
    init {
        val participationEvents = game.participationEvents.asLiveData()

        val topSeat = MediatorLiveData<Boolean>()
        topSeat.addSource(gameActive, ObserverAdapter(22, MediatorUpdater(topSeat, this, 11)))
        topSeat.addSource(topSide, ObserverAdapter(23, MediatorUpdater(topSeat, this, 12)))
        topSeat.addSource(participationEvents, ObserverAdapter(24, MediatorUpdater(topSeat, this, 13)))
        topSeatAvailable = topSeat.distinctUntilChanged()

        val topStatusSource = MediatorLiveData<Any?>()
        topStatusSource.addSource(turnStatus, ObserverAdapter(25, MediatorUpdater(topStatusSource, this, 9)))
        topStatusSource.addSource(topSide, ObserverAdapter(26, MediatorUpdater(topStatusSource, this, 10)))
        topStatus = topStatusSource.distinctUntilChanged()

        val topScoreSource = MediatorLiveData<Any?>()
        topScoreSource.addSource(topPlayer, ObserverAdapter(27, PlayerObserver(topScoreSource, 1)))
        topScoreSource.addSource(scores, ObserverAdapter(28, MediatorUpdater(topScoreSource, this, 8)))
        topScore = topScoreSource.distinctUntilChanged()

        val bottomSeat = MediatorLiveData<Boolean>()
        bottomSeat.addSource(gameActive, ObserverAdapter(29, MediatorUpdater(bottomSeat, this, 5)))
        bottomSeat.addSource(bottomSide, ObserverBridge(0, MediatorUpdater(bottomSeat, this, 6)))
        bottomSeat.addSource(participationEvents, ObserverAdapter(15, MediatorUpdater(bottomSeat, this, 7)))
        bottomSeatAvailable = bottomSeat.distinctUntilChanged()

        val bottomStatusSource = MediatorLiveData<Any?>()
        bottomStatusSource.addSource(turnStatus, ObserverAdapter(16, MediatorUpdater(bottomStatusSource, this, 3)))
        bottomStatusSource.addSource(bottomSide, ObserverAdapter(17, MediatorUpdater(bottomStatusSource, this, 4)))
        bottomStatus = bottomStatusSource.distinctUntilChanged()

        val bottomScoreSource = MediatorLiveData<Any?>()
        bottomScoreSource.addSource(bottomPlayer, ObserverAdapter(18, PlayerObserver(bottomScoreSource, 0)))
        bottomScoreSource.addSource(scores, ObserverAdapter(19, MediatorUpdater(bottomScoreSource, this, 2)))
        bottomScore = bottomScoreSource.distinctUntilChanged()
    }

    val controlsVisibility: LiveData<Int> = gameActive
        .map(androidx.constraintlayout.core.state.b(3))

    val switchingSides = MutableLiveData(false)

    val history = MutableLiveData<List<HistoryEntry>>()

    override val gameSummary = MutableLiveData<Pair<Int, Any?>>(R.string.playing_game_summary_waiting to null)

    override val showLogByDefault = preferences.isLogShownByDefault()

    override val showLog = MutableLiveData(preferences.isLogShownByDefault())

    override val logEntries = MutableLiveData<List<Entry>>(ArrayList())

    val entries = ArrayList<Entry>()

    val processingTicks = MutableLiveData(0)

    val processing = MutableLiveData(false)

    val roundOutcome = FilteredStates(game.states, 0).asLiveData()
        .map(OutcomeMapper(this, 0))

    val roundFinished = MutableLiveData(false)

    val roundSummary = FilteredStates(game.states, 1).asLiveData()
        .map(OutcomeMapper(this, 1))

    val showRoundResult: LiveData<Any?>

    /**
     * This must follow the declarations of roundFinished and roundOutcome for the same
     * initialization-order reason.
     */
    init {
        val roundResult = MediatorLiveData<Any?>()
        roundResult.addSource(roundFinished, ObserverAdapter(20, MediatorUpdater(roundResult, this, 0)))
        roundResult.addSource(roundOutcome, ObserverAdapter(21, MediatorUpdater(roundResult, this, 1)))
        showRoundResult = roundResult.distinctUntilChanged()
    }

    /**
     * 0 means the game has no turn time. The same applies to roundTimeMillis below.
     */
    val turnTimeMillis = game.settings.turnTime?.inWholeMilliseconds ?: 0L

    val roundTimeMillis = game.settings.roundTime?.inWholeMilliseconds ?: 0L

    val autoplayOnSourcesDoubleTap = preferences.sharedPreferences.getBoolean(
        preferences.context.getString(R.string.preferences_smartplay_autoplay_on_sources_doubletap_key),
        preferences.context.resources.getBoolean(R.bool.preferences_smartplay_autoplay_on_sources_doubletap_default_value)
    )

    val autoplayOnTargetsDoubleTap = preferences.sharedPreferences.getBoolean(
        preferences.context.getString(R.string.preferences_smartplay_autoplay_on_targets_doubletap_key),
        preferences.context.resources.getBoolean(R.bool.preferences_smartplay_autoplay_on_targets_doubletap_default_value)
    )

    val actionListener = ActionListener(this, 1)

    val boardListener = BoardListener(this, 0)

    val secondaryTapListener = TapListener(this, 1)

    val primaryTapListener = TapListener(this, 0)

    val replaysRecorder: PgnReplaysRecorder

    init {
        // Remote games created for friends or joined directly record under the private key, and
        // all others under the public one.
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

        // runBlocking holds the constructing thread until the local history loads. Games that are
        // not LocalGame start recording with no moves.
        val localGame = game as? LocalGame
        val moves = localGame
            ?.let { runBlocking { it.getHistory() } }
            ?.map { it.move as Move }
            ?: emptyList()

        replaysRecorder = PgnReplaysRecorder(context, replayKey, viewModelScope, game, moves)
    }

    val busy = MutableLiveData(false)

    val promptVisible = MutableLiveData(false)

    /**
     * This block must stay last among the initializers. viewModelScope starts on
     * Dispatchers.Main.immediate, so the collectors below can run applyGameState during
     * construction and touch every property declared above.
     */
    init {
        game.states
            .onEach { applyGameState(it) }
            .launchIn(viewModelScope)

        game.forceableDraws
            .onEach(ForceableDrawsCollector(this))
            .launchIn(viewModelScope)

        // Other actors' events only matter when the game is not a local duel.
        if (!isDuel) {
            game.interactionEvents
                .onEach { handleProposal(it) }
                .launchIn(viewModelScope)

            game.participationEvents
                .onEach { handleParticipation(it) }
                .launchIn(viewModelScope)
        }

        viewModelScope.launch(block = InitialLoadJob(this))

        viewModelScope.launch(block = InitialSyncJob(this))
    }

    /**
     * Each new state cancels the AI and autoplay jobs so they never act on the state they were
     * launched for once it is stale. It also clears any pending proposition.
     */
    suspend fun applyGameState(state: GameState) {
        // Ignore any game state updates once closed.
        closeMutex.withLock { if (closed) return }

        stateMutex.withLock { currentState = state }

        aiJob?.cancel("State update")

        autoplayJob?.cancel("State update")

        pendingProposition.value = null

        // The processing ticker keeps running across consecutive Processing states and only stops
        // when a different state arrives.
        if (state !is Processing) {
            processing.value = false

            processingTicks.value = 0

            processingJob?.cancel("State update")
        }

        if (state is AwaitingMove) {
            gameSummary.value = summarize(state)

            if (game.options.ai != null) {
                aiPlayers = state.players.toMutableMap()

                // Only the first side in state.sides gets an AI turn job.
                val side = state.sides.first()
                aiJob = viewModelScope.launch(block = AiTurnJob(this, side))
            }

            // Play the only available move automatically, if enabled.
            if (
                state.moves.filter { (it as Move).shortcut }.size == 1
                && (state.captureSequence != null && continueCaptures || autoplayOnSingleMoves)
            ) {
                autoplayJob = viewModelScope.launch(block = ShortcutAutoplayJob(this, state))
            } else {
                // When the shortcut rule does not apply, autoplay needs exactly one non-shortcut
                // move.
                state.moves.filter { !(it as Move).shortcut }.also { moves ->
                    if (
                        moves.size == 1
                        && (state.captureSequence != null && continueCaptures || autoplayOnSingleMoves)
                    ) {
                        autoplayJob = viewModelScope.launch(block = SingleMoveAutoplayJob(this, state))
                    }
                }
            }

            // A local copy lets the LocalGame check below smart-cast.
            val game = game

            if (game is LocalGame) {
                // runBlocking holds the calling thread until the history is read.
                history.value = runBlocking { game.getHistory() }
            }
        } else if (state is RoundEnded) {
            gameSummary.value = R.string.playing_game_summary_waiting to null

            roundFinished.value = true

            history.value = emptyList()

            promptVisible.value = false

            gameOver.value = state.gameOver

            lastScoreChange.value = null

            localTotalScore.value = null

            // Only remote games accumulate scores. Each side's round score is added to its running
            // total, and a side missing from state.scores adds 0.
            if (gameMode == GameMode.Remote) {
                scores.value = scores.value!!.entries
                    .associate { (side, score) -> side to score + (state.scores[side] ?: 0) }

                state.scores.entries
                    .firstOrNull { it.key == getLocalSide() }
                    ?.let { (_, value) ->
                        localScore = max(0, value + localScore)

                        lastScoreChange.value = value
                        localTotalScore.value = localScore
                    }
            }

            // This suspends until the round-end job finishes on IO. Because onEach handles values
            // one at a time, the next game state is not applied before then.
            withContext(Dispatchers.IO, RoundEndJob(this, state))
        } else if (state is Processing) {
            processing.value = true

            processingJob = viewModelScope.launch(block = ProcessingTickerJob(this))
        } else if (state is RoundStarted) {
            boardAnimation.value = BoardAnimation.BoardSetup

            capturedCount.value = 0

            viewModelScope.launch(block = BoardSetupJob(this))
        } else if (state is MoveMade) {
            val move = state.move as Move

            val animation = if (move.captureSquare != null) {
                BoardAnimation.Capture
            } else {
                if (move.shortcut) {
                    BoardAnimation.ShortcutMove
                } else {
                    BoardAnimation.SimpleMove
                }
            }

            boardAnimation.value = animation

            // Captures are only counted when this device controls exactly one side and that side
            // made the move. Any other move resets a nonzero count to 0.
            if (playerDelegate.sides.size == 1 && playerDelegate.sides.contains(state.side)) {
                val previousCount = capturedCount.value ?: 0

                // A capture adds 1, a shortcut adds the drop in opponent pieces, and a plain move
                // cancels the previous count. For example, previous 2 with a shortcut from 5 to 2
                // opponent pieces gives 2 + 3 = 5.
                val countDelta = if (move.captureSquare != null) {
                    1
                } else if (move.shortcut) {
                    // Opponent pieces removed by the shortcut move.
                    (0 until state.before.size)
                        .filter { state.before.get(it).let { piece -> piece != null && piece.side != state.side } }
                        .size -
                        (0 until state.after.size)
                            .filter { state.after.get(it).let { piece -> piece != null && piece.side != state.side } }
                            .size
                } else {
                    -previousCount
                }

                capturedCount.value = previousCount + countDelta
            } else if (capturedCount.value != 0) {
                capturedCount.value = 0
            }

            viewModelScope.launch(block = MoveAnimationJob(this, state))
        }
    }

    /**
     * Logs propositions and messages sent by other actors.
     */
    suspend fun handleProposal(event: InteractionEvent) {
        // Ignore any proposals once closed.
        closeMutex.withLock { if (closed) return }

        // Message and other events yield null here, which is never in playerDelegate.sides, so
        // they are never skipped by the next check.
        val sideAffected = when (event) {
            is PropositionSubmission -> {
                event.side
            }

            is PropositionAcceptance -> {
                event.side
            }

            is PropositionRejection -> {
                event.side
            }

            else -> null
        }

        // Propositions from sides this device plays are not echoed back into the log.
        if (sideAffected in playerDelegate.sides) return

        when (event) {
            is PropositionSubmission -> {
                // Only a device playing at least one side gets a proposition to answer. Spectators
                // only see the log entry.
                if (playerDelegate.sides.isNotEmpty()) {
                    pendingProposition.value = event.proposition
                }

                // This mapping relies on the declaration order of the proposition enum. Reordering
                // that enum changes the logged text, and any ordinal above 4 throws.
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

            is PropositionAcceptance -> {
                addLogEntry(
                    Entry(
                        messageResource = R.string.playing_game_log_proposition_acceptance_event,
                        origin = getGameLogEntryOrigin(event.side),
                        context = getActorContext(event.side)
                    )
                )
            }

            is PropositionRejection -> {
                addLogEntry(
                    Entry(
                        messageResource = R.string.playing_game_log_proposition_rejection_event,
                        origin = getGameLogEntryOrigin(event.side),
                        context = getActorContext(event.side)
                    )
                )
            }

            is Message -> {
                // Spectators and unknown actors fall back to the generic Actor origin.
                val origin = game.participationEvents.value.participants.seated.entries
                    .firstOrNull { it.value.id == event.actorId }
                    ?.let { getGameLogEntryOrigin(it.key) }
                    ?: EntryOrigin.Actor

                val participants = game.participationEvents.value.participants
                val name = (participants.spectators + participants.seated.values)
                    .firstOrNull { it.id == event.actorId }
                    ?.name
                    ?: "???"

                // This assumes actorsAvatars already holds a value, since !! throws otherwise. An
                // actor with no avatar entry gets null.
                val avatar = actorsAvatars.value!!.entries
                    .firstOrNull { it.key.id == event.actorId }
                    ?.value

                val playerName = ActorContext(name, avatar).playerName

                val messageAvatar = actorsAvatars.value!!.entries
                    .firstOrNull { it.key.id == event.actorId }
                    ?.value

                // This mapping relies on the declaration order of the message enum. There are
                // twelve entries, and an ordinal above 11 throws.
                val messageResId = when (event.message.ordinal) {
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

                // The device's own messages are logged but raise no notification.
                val isOwnMessage = playerDelegate.isRepresenting(event.actorId)

                if (!isOwnMessage) {
                    messageNotification.value = StandardMessageNotification(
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
    suspend fun handleParticipation(event: ParticipationEvent) {
        // Ignore any participation changes once closed.
        closeMutex.withLock { if (closed) return }

        // Filling both seats stops the waiting job, and any other participation event launches a
        // new one.
        if (event.participants.seated.size == 2) {
            waitingJob?.cancel("All spots taken")
        } else {
            waitingJob = viewModelScope.launch(block = SpotsWaitJob(this))
        }

        // Per-side scores are reset on every participation event.
        resetScores(event.participants)

        val participants = event.participants
        val actors = participants.seated.values + participants.spectators

        viewModelScope.launch(block = ActorsUpdateJob(this, actors))

        // A Kicked event also records the round, and recordRound returns at once unless the local
        // actor was kicked.
        val isLocalActor = when (event) {
            is Joined -> playerDelegate.isRepresenting(event.actorId)

            is SatDown -> playerDelegate.isRepresenting(event.actorId)

            is StoodUp -> playerDelegate.isRepresenting(event.actorId)

            is Left -> playerDelegate.isRepresenting(event.actor.id)

            is Kicked -> playerDelegate.isRepresenting(event.actor.id).also { recordRound(it) }

            is Refreshed -> false
        }

        // Changes made by the local actor are not logged.
        if (isLocalActor) return

        when (event) {
            is Joined -> {
                addLogEntry(
                    Entry(
                        messageResource = R.string.playing_game_log_join_event,
                        origin = EntryOrigin.Actor,
                        context = getActorContext(event.participants, event.actorId)
                    )
                )
            }

            is Left -> {
                addLogEntry(
                    Entry(
                        messageResource = R.string.playing_game_log_leave_event,
                        origin = EntryOrigin.Actor,
                        context = ActorContext(event.actor.name)
                    )
                )
            }

            is Kicked -> {
                addLogEntry(
                    Entry(
                        messageResource = R.string.playing_game_log_kicked_event,
                        origin = EntryOrigin.Actor,
                        context = ActorContext(event.actor.name)
                    )
                )
            }

            is SatDown -> {
                addLogEntry(
                    Entry(
                        messageResource = when {
                            // The seat text follows the colour preferences: white or yellow for
                            // Whites, and red or black for the other side.
                            event.side == Whites && !this.useYellowInsteadOfWhite -> R.string.playing_game_log_sit_down_on_whites_spot_event
                            event.side == Whites && this.useYellowInsteadOfWhite -> R.string.playing_game_log_sit_down_on_yellows_spot_event
                            this.useRedInsteadOfBlack -> R.string.playing_game_log_sit_down_on_reds_spot_event
                            else -> R.string.playing_game_log_sit_down_on_blacks_spot_event
                        },
                        origin = getGameLogEntryOrigin(event.side),
                        context = ActorContext(getPlayerName(event.participants, event.side))
                    )
                )
            }

            is StoodUp -> {
                addLogEntry(
                    Entry(
                        messageResource = R.string.playing_game_log_stand_up_event,
                        origin = getGameLogEntryOrigin(event.side),
                        context = getActorContext(event.participants, event.actorId)
                    )
                )
            }

            else -> {}
        }
    }

    /**
     * Sitting down requires the local side, an inactive game and fewer than two seated players.
     */
    fun canSitDown(side: Side): Boolean {
        return side == getLocalSide()
            && gameActive.value == false
            && game.participationEvents.value.participants.seated.size < 2
    }

    /**
     * Prompts are ignored after leaving the game or while sides are being switched.
     */
    fun requestAutoplayPrompt(side: Side) {
        if (leftGame.value != true && switchingSides.value != true) {
            viewModelScope.launch(block = SideSelectionJob(this, side))
        }
    }

    /**
     * Publishing a fresh copy hands observers a new list instance on every addition.
     */
    fun addLogEntry(logEntry: Entry) {
        entries.add(logEntry)
        logEntries.value = entries.toList()
    }

    fun requestMove() {
        if (leftGame.value == true) return

        viewModelScope.launch(block = MoveRequestJob(this))
    }

    fun getActorContext(side: Side): ActorContext {
        val playerName = getPlayerName(game.participationEvents.value.participants, side)

        val avatar = actorsAvatars.value!!.entries
            .firstOrNull { it.key.id == game.participationEvents.value.participants.seated[side]?.id }
            ?.value

        return ActorContext(playerName, avatar)
    }

    fun getActorContext(
        participants: Participants,
        actorId: String
    ): ActorContext {
        val name = participants.spectators
            .firstOrNull { it.id == actorId }
            ?.name
            ?: "???"

        val avatar = actorsAvatars.value!!.entries
            .firstOrNull { it.key.id == actorId }
            ?.value

        return ActorContext(name, avatar)
    }

    /**
     * This returns null after leaving, or when the delegate controls no side or more than one.
     */
    fun getLocalSide(): Side? {
        if (leftGame.value == true) {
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
     * The row letter comes from the index divided by the number of columns, and the column number
     * is 1-based. For example, with 8 columns square 10 becomes "B3".
     */
    fun squareName(square: Int): String {
        return "${('A' + square / boardCharacteristics.columns)}${(square % boardCharacteristics.columns) + 1}"
    }

    /**
     * An in-progress round left by the local player is stored as a loss with the other side as
     * winner. leftGame is set whenever the local actor is the one affected.
     */
    suspend fun recordRound(isLocalActor: Boolean) {
        if (!isLocalActor) {
            return
        }

        val localSide = getLocalSide()

        val state = game.states.value

        // Leaving an ongoing round counts as a loss.
        if (state !is RoundEnded
            && state !is Stopped
            && state !is Processing
            && localSide != null
        ) {
            roundResultsRepository.insert(
                RoundResult(
                    0L,
                    Clock.System.now(),
                    applicationVersion,
                    game.type,
                    gameMode,
                    EndReason.Leave,
                    if (localSide == Darks) Whites else Darks,
                    getLocalSide()
                )
            )
        }

        leftGame.value = true
    }

    /**
     * exiting is set before the exit job starts.
     */
    fun requestExit() {
        if (leftGame.value == true) return

        exiting = true

        viewModelScope.launch(block = ExitJob(this))
    }

    fun requestRestart() {
        if (leftGame.value == true) return

        viewModelScope.launch(block = RestartJob(this))
    }

    fun setBusy(busy: Boolean) {
        this.busy.value = busy
    }

    /**
     * localScore is taken from the locally represented actor. If no seated player or spectator
     * matches, the previous value stays.
     */
    suspend fun resetScores(participants: Participants) {
        scores.value = mapOf(Whites to 0, Darks to 0)

        // Take over the score of the actor represented locally.
        val localActor = (participants.seated.values + participants.spectators)
            .firstOrNull { playerDelegate.isRepresenting(it.id) }

        if (localActor != null) {
            localScore = localActor.score
        }
    }

    /**
     * showLog is created with a value, so !! holds unless null is posted later.
     */
    override fun toggleLogVisibility(view: View) {
        showLog.value = !showLog.value!!
    }

    companion object {
        /**
         * The short delay is 200 ms and the long one is 5 s.
         */
        val SHORT_DELAY = 200.toDuration(DurationUnit.MILLISECONDS)

        val LONG_DELAY = 5.toDuration(DurationUnit.SECONDS)
    }
}
