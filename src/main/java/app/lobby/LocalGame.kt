package app.lobby

import ai.Accreditation
import ai.Actor
import ai.ActorJoined
import ai.ActorLeft
import ai.ActorSatDown
import ai.AppException
import ai.Attendees
import ai.MessageSource
import ai.AttendeesWelcomingStarted
import ai.Identification
import ai.PlayerStandUp
import evaluation.BoardSetUpAnimating
import evaluation.CountingDownToNewRound
import evaluation.Evaluated
import evaluation.Initialized
import evaluation.MoveAnimating
import evaluation.NextMoveExpected
import evaluation.Paused
import evaluation.RoundEnded
import app.game.board.GameTable
import app.game.board.Side
import app.game.board.Square
import app.game.board.SquareGrid
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.datetime.Clock
import belmevia.boardgames.core.GameInitializer
import belmevia.boardgames.core.Node
import messages.IllegalActionException
import messages.InteractionEvent
import messages.GameRequest
import messages.PropositionAccepted
import messages.PropositionRejected
import messages.PropositionSubmitted
import messages.ChatPhrase
import messages.StandardMessageSent
import mu.KotlinLogging
import rules.SideOccupiedException
import errors.SetUpOptions
import errors.ShortcutHolder
import errors.SideRestrictedException
import errors.TerminationReason
import app.settings.Options
import app.settings.Settings
import java.util.UUID
import kotlin.time.Duration
import kotlin.time.DurationUnit
import kotlin.time.toDuration

/**
 * A game held in memory.
 * Keeps track of observers, players, occupied sides and the game history.
 * Publishes the state changes and events to interested parties.
 * Every public action runs under a mutex.
 */
class LocalGame<P : Square, M : ShortcutHolder, S : SetUpOptions>(
    override val name: String,
    override val type: String,
    override val options: Options,
    override val settings: Settings,
    val gameInitializer: GameInitializer<P, M, S>,
    // Gives the updated identifications of the seated actors once a round ends, from the sides that won.
    val rankingVariationsProvider: (Map<Side, Actor>, Set<Side>) -> Map<Side, Actor> = { actors, _ -> actors },
    // Runs once a round has ended.
    val postRoundHandler: suspend (TerminationReason) -> Unit = {},
    // A subset of the common settings that is used inside a local game.
    private val localGameSettings: LocalGameSettings = LocalGameSettings(recordHistory = false),
) : GameTable {
    // Markers set by whoever hosts the game, e.g. "AI_A" when an AI assistant plays in it.
    val flags = LinkedHashMap<String, Boolean>()

    private var roundCount = 0
    internal var newRoundPending = false

    private var gameOver = false
    internal var savedState: Evaluated? = null
    private var timeoutJob: Job? = null

    override val playableSides: Set<Side> = gameInitializer.playableSides
    internal val mutex = Mutex()

    // To create unique ids
    private var idCounter = 1

    // To check if everyone agrees on an action and act on it. Also stores who proposed.
    internal val pendingChoices = ArrayList<Pair<Side, GameRequest>>()

    // Actors by ID
    internal val actorsByName = LinkedHashMap<String, Actor>()

    // Each node with the move that led to it and the remaining time of each side
    internal val history = ArrayList<Triple<Node<out P, out SquareGrid, M, S>, M?, Map<Side, Duration?>>>()

    // Calculated from the history
    private var turnCounter = 1

    // Every playable side stays a key; an empty seat is a null value, not a missing key.
    internal val actorBySide: MutableMap<Side, Actor?> =
        gameInitializer.playableSides.associateWith<Side, Actor?> { null }.toMutableMap()

    // Initial remaining time of each side
    internal val remainingTimes: Map<Side, Duration?> = playableSides.associateWith { options.turnDuration }

    private val scope = CoroutineScope(Dispatchers.Default)

    // Jobs that kick an inactive actor, by actor id
    private val timeoutJobs = ArrayList<Pair<String, Job>>()
    internal var lastMoveTime = Clock.System.now()
    internal val clocksByActor = LinkedHashMap<Side, Duration?>()
    private val actorClocks: LinkedHashMap<Side, Duration?> = LinkedHashMap()

    // Flows that can be exposed to the others
    private val _interactionEvents = MutableSharedFlow<InteractionEvent>(replay = 1)
    internal val _states = MutableStateFlow<Evaluated>(Initialized(gameInitializer.initialEmptyBoard))
    // Declared after actorsByName and actorBySide because currentAttendees() reads both while this
    // property initializes; moving it above them would hit uninitialized fields.
    internal val _participationEvents = MutableStateFlow<MessageSource>(AttendeesWelcomingStarted(currentAttendees()))
    private val _forceableDraws = MutableStateFlow(false)

    private val roundLabel = MutableStateFlow("0")

    override val states: StateFlow<Evaluated> get() = _states.asStateFlow()
    override val forceableDraws: StateFlow<Boolean> get() = _forceableDraws.asStateFlow()
    override val interactionEvents: SharedFlow<InteractionEvent> get() = _interactionEvents.asSharedFlow()
    override val participationEvents: StateFlow<MessageSource> get() = _participationEvents.asStateFlow()

    /**
     * The seated players by side, and the actors that are not seated.
     */
    internal fun currentAttendees(): Attendees =
            Attendees(occupiedSides(), actorsByName.values.toSet() - occupiedSides().values.toSet())

    /**
     * Returns a map of sides that are seated by a player mapped to their identifications.
     */
    internal fun occupiedSides(): Map<Side, Actor> =
        actorBySide.filterValues { it !== null }.map { it.key to it.value!! }.toMap()

    /**
     * Creates a new id based on a counter and a random digit.
     */
    private fun newId() =
            "${"$idCounter".padStart(6, '0')}-${(0..9).random()}".also { idCounter++ }

    /**
     * Number to differentiate between players with the same names
     */
    private fun nextSeatNumber(name: String): Int =
        actorsByName
            .filterValues { it.name == name }
            .values.map { it.disambiguationIndex }
            .maxOrNull()?.plus(1)?: 0


    private fun findActor(actorId: String) = actorsByName[actorId] ?: throw SideRestrictedException()

    private fun findActorWithSide(actorId: String): Pair<Actor, Side> {
        val id = findActor(actorId)
        // Throws when the actor exists but sits on no side.
        val side = actorBySide.filterValues { it?.id == id.id }.keys.firstOrNull() ?: throw SideRestrictedException()
        return id to side
    }

    private fun checkNotFinished() {
        if (gameOver) throw SideRestrictedException()
    }

    /**
     * Attempts to find a child node of the current state from the given move
     */
    internal fun findNode(action: M): Node<out P, out SquareGrid, M, S> {
        val last = history.last().first
        // When a move is both a child and a shortcut, the shortcut wins because the right-hand map
        // overrides on equal keys.
        return (last.children + last.shortcuts)[action] ?: throw IllegalActionException(action)
    }

    /**
     * Makes a copy of the current last node if optioned, then adds the provided node to the history as the last node.
     */
    internal fun recordNode(node: Node<out P, out SquareGrid, M, S>, action: M?, map: Map<Side, Duration?>) {
        if (localGameSettings.recordHistory) {
            // With recordHistory, a copy of the previous last node is appended first, so each call
            // adds two entries, e.g. a history of 3 becomes 5.
            history.lastOrNull()?.let { oldNode -> history += Triple(oldNode.first.copy(), oldNode.second, oldNode.third) }
        }
        history += Triple(node, action, map)
    }

    /**
     * Returns the index of the last node before the current one where this side had a choice (for undo operation).
     */
    internal fun lastBranchIndex(side: Side): Int =
        history.dropLast(1).indexOfLast { pair -> side in pair.first.activeSides && pair.first.children.size > 1 }

    /**
     * Joins this actor to the game.
     */
    override suspend fun join(newActor: Identification): Accreditation {
        // The Mutex is not reentrant, so the private helpers called below must never lock it
        // again. Timed callbacks take it through withLock in their own coroutine instead.
        mutex.lock()
        try {
            checkNotFinished()

            // Refuses the join once the count reaches the maximum exactly.
            if (actorsByName.size == settings.maximumAttendees) throw AppException()

            // If they are already here
            if (newActor.platformId !== null) {
                // Only actors with a platform id are checked; the same platform id from another
                // client may join.
                if (actorsByName.values.any { it.platformId == newActor.platformId && it.client == newActor.client }) {
                    throw SideRestrictedException()
                }
            }

            // id is the public, readable one. uniqueId keys actorsByName and is what every actorId
            // parameter must be.
            val id = newId()
            val uniqueId = UUID.randomUUID().toString()

            val newIdentification = Actor(
                    id = id,
                    name = newActor.name,
                    disambiguationIndex = nextSeatNumber(newActor.name),
                    ranking = newActor.ranking,
                    skillLevel = newActor.skillLevel,
                    platformId = newActor.platformId,
                    client = newActor.client,
                    human = newActor.human,
                    countryCode = newActor.countryCode
            )

            actorsByName[uniqueId] = newIdentification
            _participationEvents.value = ActorJoined(currentAttendees(), id)

            // The first actor alone gets the waiting timeout. Once a second joins, every kick job
            // restarts with inactiveActorKickTimeout, if that is set.
            if (settings.inactiveWaitingActorKickTimeout != null && actorsByName.size == 1) {
                timeoutJobs += (uniqueId to scheduleKick(uniqueId, settings.inactiveWaitingActorKickTimeout!!))
            } else if (settings.inactiveActorKickTimeout != null && actorsByName.size > 1) {
                timeoutJobs.forEach { (_, job) -> job.cancel(message = "New actor") } // Cancel the existing waits
                timeoutJobs.clear()
                for (actor in actorsByName.keys) {
                    timeoutJobs += (actor to scheduleKick(actor, settings.inactiveActorKickTimeout!!))
                }
            }

            return Accreditation(id, uniqueId)
        } finally {
            mutex.unlock()
        }
    }

    /**
     * Removes the actor with the given id once the timeout elapses.
     */
    private fun scheduleKick(actorId: String, timeout: Duration): Job =
        scope.launch {
            delay(timeout)
            mutex.withLock {
                // The actor may have left during the delay, in which case nothing happens.
                actorsByName[actorId]?.let { actor ->
                    removeActor(actor, actorId, TerminationReason.Leave)
                    _participationEvents.value = ActorLeft(currentAttendees(), actor)
                }
            }
        }

    /**
     * Starts a job with the specified duration that runs the callback when it elapses.
     */
    internal fun scheduleTimeout(duration: Duration, callback: suspend () -> Unit) {
        logger.debug { "Timeout of $duration scheduled" }
        // Only the latest job is kept here, so cancelling timeoutJob reaches only that one.
        timeoutJob = scope.launch {
            delay(duration)
            // The callback runs while holding the mutex, so it may change state directly but must
            // not call the public actions, which would wait on the same lock forever.
            mutex.withLock { callback() }
        }
    }

    /**
     * Stands the actor up if seated, removes them and their kick job.
     * Restarts the kick timeout if a single actor is left and the settings include that timeout.
     */
    internal fun removeActor(actor: Actor, actorId: String, type: TerminationReason) {
        val index = actorBySide.filterValues { value -> actor.id == value?.id }.keys.firstOrNull()
        if (index != null) {
            removeFromSide(index, actor, type)
        }

        actorsByName.remove(actorId)
        // The entry is dropped without cancelling; leave cancels its own job first.
        timeoutJobs.removeIf { pair -> pair.first == actorId }

        // If a single person is left and there is a timeout for that
        if (settings.inactiveWaitingActorKickTimeout != null && actorsByName.size == 1) {
            // The one actor left restarts the waiting timeout from zero.
            val uniqueId = actorsByName.keys.first()
            timeoutJobs.forEach { it.second.cancel(message = "Removed actor") }
            timeoutJobs.clear()
            timeoutJobs += (uniqueId to scheduleKick(uniqueId, settings.inactiveWaitingActorKickTimeout!!))
        }
    }

    /**
     * Frees the side, clears pending choices and updates the participation state.
     * Ends the round if a single side is left during play.
     */
    private fun removeFromSide(side: Side, actor: Actor, type: TerminationReason) {
        actorBySide[side] = null
        // Agreement counts sides, so any change of seating drops every pending proposition.
        pendingChoices.clear()

        _participationEvents.value = PlayerStandUp(currentAttendees(), actor.id, side)
        timeoutJob?.cancel("State changed")

        // Requires savedState to hold the state from before the countdown.
        when (states.value) {
            is CountingDownToNewRound -> _states.value = savedState!!
            is Initialized, is RoundEnded -> { /* Stay the same even if a single one stands up */ }
            else -> {
                val sides = actorBySide.filterKeys { it != side }
                if (sides.size == 1) startRound(sides.keys, type, leaver = side to actor)
            }
        }
    }

    /**
     * Removes the actor with the given id from the game.
     */
    override suspend fun leave(actorId: String) {
        mutex.lock()
        try {
            checkNotFinished()

            val actor = findActor(actorId)
            timeoutJobs.find { it.first == actorId }?.second?.cancel(message = "Actor left")
            removeActor(actor, actorId, TerminationReason.Leave)
            _participationEvents.value = ActorLeft(currentAttendees(), actor)
        } finally {
            mutex.unlock()
        }
    }

    override suspend fun sitDown(actorId: String, side: Side) {
        mutex.lock()
        try {
            checkNotFinished()

            val actor = findActor(actorId)
            if (side !in playableSides) throw SideRestrictedException(playableSides)
            val current = actorBySide[side]
            // Sitting again on one's own side is refused separately from a side taken by someone
            // else.
            if (current == actor) throw SideRestrictedException(side, 0)
            if (current != null && current != actor) throw SideOccupiedException(side)
            actorBySide[side] = actor
            _participationEvents.value = ActorSatDown(currentAttendees(), actor.id, side)
        } finally {
            mutex.unlock()
        }
    }

    override suspend fun standUp(actorId: String) {
        mutex.lock()
        try {
            checkNotFinished()

            val (actor, side) = findActorWithSide(actorId)
            removeFromSide(side, actor, TerminationReason.Abandon)
        } finally {
            mutex.unlock()
        }
    }

    override suspend fun surrender(actorId: String) {
        mutex.lock()
        try {
            checkNotFinished()

            val side = findActorWithSide(actorId).second
            val state = states.value
            // Surrender is only allowed while a round is in play.
            if (state is RoundEnded || state is Initialized || state is CountingDownToNewRound) {
                throw SideRestrictedException()
            }
            timeoutJob?.cancel("State changed")
            val sides = actorBySide.filterKeys { it != side }
            if (sides.size == 1) startRound(sides.keys, TerminationReason.Surrender)
        } finally {
            mutex.unlock()
        }
    }

    override suspend fun send(actorId: String, message: ChatPhrase) {
        mutex.lock()
        try {
            checkNotFinished()

            val actor = findActor(actorId)
            _interactionEvents.emit(StandardMessageSent(actor.id, message))
        } finally {
            mutex.unlock()
        }
    }

    override suspend fun accept(actorId: String, proposition: GameRequest): Boolean {
        mutex.lock()
        try {
            checkNotFinished()

            val side = findActorWithSide(actorId).second
            return handleProposition(side, proposition, false)
        } finally {
            mutex.unlock()
        }
    }

    override suspend fun submit(actorId: String, proposition: GameRequest): Boolean {
        mutex.lock()
        try {
            checkNotFinished()

            val side = findActorWithSide(actorId).second
            return handleProposition(side, proposition, true)
        } finally {
            mutex.unlock()
        }
    }

    override suspend fun reject(actorId: String, proposition: GameRequest) {
        mutex.lock()
        try {
            checkNotFinished()

            val side = findActorWithSide(actorId).second
            // Only a proposition made by another side can be rejected
            if (!pendingChoices.any { it.first != side && it.second == proposition }) {
                throw IllegalActionException(proposition)
            }
            _interactionEvents.emit(PropositionRejected(side, proposition))
        } finally {
            mutex.unlock()
        }
    }

    override suspend fun play(actorId: String, action: ShortcutHolder) {
        @Suppress("UNCHECKED_CAST")
        val move = action as M
        mutex.lock()
        try {
            checkNotFinished()

            val side = findActorWithSide(actorId).second
            val state = states.value
            // A move cannot be played while the previous move or the board setup is still
            // animating.
            if (state is BoardSetUpAnimating || state is MoveAnimating) throw SideRestrictedException()
            if (state !is NextMoveExpected) throw SideRestrictedException()

            if (!history.last().first.activeSides.contains(side)) throw SideRestrictedException(side, 1)
            val node = findNode(move)
            val previous = history.last()
            timeoutJob?.cancel("State changed")

            val turnChanged = node.activeSides != previous.first.activeSides
            // Example with a five minute limit: the side to move has 5:00 and plays after 12 s, so
            // it gets 4:48 and the other sides keep theirs. Without a time limit, elapsed is zero
            // and the null times stay null.
            val times: Map<Side, Duration?> = if (options.timerResetAfterTurn && turnChanged) {
                remainingTimes
            } else {
                val now = Clock.System.now()
                val elapsed = if (options.turnDuration == null) {
                    0.toDuration(DurationUnit.MILLISECONDS)
                } else {
                    (now.toEpochMilliseconds() - lastMoveTime.toEpochMilliseconds()).toDuration(DurationUnit.MILLISECONDS)
                }
                // Only the side that played spends time
                history.last().third.mapValues { (key, value) ->
                    value?.minus(if (key == side) elapsed else 0.toDuration(DurationUnit.MILLISECONDS))
                }
            }
            // Counts a turn only when the set of active sides changes, so several moves in a row
            // by the same side make one turn.
            turnCounter += if (turnChanged) 1 else 0
            recordNode(node, move, times)

            // Without an animation, the result of the move is checked at once.
            if (settings.moveAnimationDuration == null) {
                finishRoundWithSkill()
            } else {
                animateMove(previous.first.board, move, side)
            }
        } finally {
            mutex.unlock()
        }
    }

    /**
     * Checks that the proposition fits the current state, then records it or acts on it.
     * Returns false if the proposition was not recorded.
     */
    private suspend fun handleProposition(side: Side, proposition: GameRequest, submit: Boolean): Boolean =
        when (proposition) {
            GameRequest.Draw -> {
                val state = states.value
                if (state !is MoveAnimating && state !is NextMoveExpected && state !is BoardSetUpAnimating && state !is Paused) {
                    throw SideRestrictedException()
                }
                // A forceable draw ends the round at once, without asking the other sides.
                if (forceableDraws.value) {
                    timeoutJob?.cancel("State changed")
                    startRound(emptySet(), TerminationReason.ForcedDraw)
                    true
                } else {
                    requestAction(side, GameRequest.Draw, submit) {
                        startRound(emptySet(), TerminationReason.AgreedDraw)
                    }
                }
            }
            GameRequest.UndoLastChoice -> {
                val state = states.value
                if (state !is NextMoveExpected && state !is MoveAnimating) throw SideRestrictedException()
                // Only one undo submission may be pending at a time.
                if (submit && pendingChoices.any { it.second == GameRequest.UndoLastChoice }) return false
                // Accepting needs a pending submission; submitting needs a branch before the
                // current node, else false.
                val allowed = if (submit) lastBranchIndex(side) >= 0
                    else pendingChoices.any { it.second == GameRequest.UndoLastChoice }
                if (allowed) {
                    requestAction(side, GameRequest.UndoLastChoice, submit) {
                        // Back to the node where the proposing side (the first to choose the undo)
                        // last had a choice.
                        val index = lastBranchIndex(pendingChoices.first { it.second == GameRequest.UndoLastChoice }.first)
                        while (history.lastIndex > index) history.removeAt(history.lastIndex)
                        recountTurns()
                        checkNotFinishedAndFinish()
                    }
                } else {
                    false
                }
            }
            GameRequest.Pause -> {
                if (states.value !is NextMoveExpected) throw SideRestrictedException()
                requestAction(side, GameRequest.Pause, submit) {
                    // The state check above runs on the very call that completes the agreement,
                    // under the lock, so this cast holds.
                    val state = states.value as NextMoveExpected
                    _states.value = Paused(state.board, state.activeSides, state.allowedMoves, state.remainingDurations, state.specifics)
                }
            }
            GameRequest.Resume -> {
                val state = states.value
                if (state is NextMoveExpected || state is BoardSetUpAnimating || state is MoveAnimating) {
                    throw SideRestrictedException()
                }
                if (state !is Paused) throw SideRestrictedException()
                requestAction(side, GameRequest.Resume, submit) { resume() }
            }
            GameRequest.NewRound -> {
                val state = states.value
                if (state !is RoundEnded && state !is Initialized) throw SideRestrictedException()
                // The running timeout is kept when everyone agrees to a new round.
                requestAction(side, GameRequest.NewRound, submit, false) { startNewRound() }
            }
        }

    /**
     * Ends the round: applies the ranking variations, publishes the result and runs the post round handler.
     */
    internal fun startRound(
        sides: Set<Side>,
        type: TerminationReason,
        board: SquareGrid = states.value.evaluation,
        lastMove: M? = null,
        leaver: Pair<Side, Actor>? = null,
    ) {
        // An empty set of sides means a draw. The returned identifications replace the seated
        // ones.
        val previousActors = occupiedSides()
        val rankings = rankingVariationsProvider(previousActors, sides)
        for ((side, identification) in rankings) {
            actorBySide.compute(side) { _, _ -> identification }
        }
        for (identification in actorBySide.values.filterNotNull()) {
            // Seated actors must also be in actorsByName, or first() throws; removeActor stands an
            // actor up before removing them.
            val key = actorsByName.entries.first { it.value.id == identification.id }.key
            val previous = actorsByName[key]!!
            if (previous.ranking != identification.ranking) {
                logger.debug { "Ranking of ${previous.id} changed from ${previous.ranking} to ${identification.ranking}" }
                actorsByName[key] = identification
            }
        }

        _forceableDraws.value = false
        turnCounter = 1
        // Example: with 3 rounds, the game is over at the end of the third round, since roundCount
        // grows as each round starts.
        gameOver = settings.maximumRounds == roundCount
        pendingChoices.clear()
        _states.value = RoundEnded(board, sides, type, rankings.mapValues { (side, actor) -> actor.ranking - (previousActors[side]?.ranking ?: actor.ranking) }, gameOver, lastMove)
        // Launched on the scope without waiting for it, so the handler runs after the lock is
        // released and may call the public actions.
        scope.launch {
            postRoundHandler(type)
        }
    }

    /**
     * Ends the round with the winning sides of the last node, or waits for the next move.
     */
    internal fun finishRoundWithSkill() {
        val node = history.last()
        val winningSides = node.first.winningSides
        if (winningSides.isNotEmpty()) {
            startRound(winningSides, TerminationReason.Skill, node.first.board, node.second)
        } else {
            checkNotFinishedAndFinish()
        }
    }

    /**
     * Shows the move being played, then finishes the turn once the animation duration elapses.
     */
    private fun animateMove(board: SquareGrid, move: M, side: Side) {
        val node = history.last().first
        _states.value = MoveAnimating(board, node.board, move, node.activeSides, side, node.specifics)
        scheduleTimeout(settings.moveAnimationDuration!!) { finishRoundWithSkill() }
    }

    /**
     * Counts the turns of the history again.
     */
    internal fun recountTurns() {
        val nodes = history.map { it.first }
        var count = 1
        // history[index] is the node before `node` because of the drop(1). Active sides A, A, B, A
        // give 1 + 0 + 1 + 1 = 3.
        nodes.drop(1).forEachIndexed { index, node ->
            count += if (history[index].first.activeSides != node.activeSides) 1 else 0
        }
        turnCounter = count
    }

    /**
     * Leaves the paused state and restarts the timeouts.
     */
    internal fun resume() {
        val paused = states.value as Paused
        _states.value = NextMoveExpected(
            paused.board,
            paused.nextActiveSides,
            paused.allowedMoves,
            paused.remainingDurations,
            paused.specifics,
            history.last().second,
            turnCounter
        )
        // Restarting the move clock here keeps the paused time from being charged to the side to
        // move.
        lastMoveTime = Clock.System.now()
        updateStateWithTimeouts(paused.remainingDurations, paused.nextActiveSides)
    }

    /**
     * Starts a new round, or continues from the history if one is pending.
     */
    internal fun startNewRound() {
        // Counting starts at 1 for the first round.
        roundLabel.value = (++roundCount).toString()
        timeoutJobs.forEach { it.second.cancel("New round started") }
        timeoutJobs.clear()
        if (!newRoundPending) {
            history.clear()
            turnCounter = 1
            // A fresh round starts with the full initial time of each side.
            recordNode(gameInitializer.newRoundNode, null, remainingTimes)
            setUpBoard(gameInitializer.newRoundNode, states.value.evaluation)
        } else {
            recountTurns()
            checkNotFinishedAndFinish()
            newRoundPending = false
        }
    }

    /**
     * Shows the board being set up if an animation duration is set, then waits for the next move.
     */
    internal fun setUpBoard(node: Node<out P, out SquareGrid, M, S>, board: SquareGrid) {
        if (settings.boardSetUpAnimationDuration == null) {
            checkNotFinishedAndFinish()
        } else {
            _states.value = BoardSetUpAnimating(board, node.board, node.activeSides, node.specifics)
            scheduleTimeout(settings.boardSetUpAnimationDuration!!) { checkNotFinishedAndFinish() }
        }
    }

    /**
     * Updates whether a draw can be forced, ends the round on an automatic draw,
     * else waits for the next move of the last node.
     */
    internal fun checkNotFinishedAndFinish() {
        val node = history.last()
        val times = node.third

        pendingChoices.clear()
        lastMoveTime = Clock.System.now()

        val minimumTurns = options.minimumTurnsBeforeForceableDrawAllowed
        // Never forceable before minimumTurnsBeforeDraw, always from forceableDrawTurn on.
        // Otherwise a board seen forceableDrawRepetitions times, e.g. 3 of 3, or the node's own
        // flag decides.
        val forceable = if (minimumTurns != null && minimumTurns > turnCounter) {
            false
        } else {
            val drawTurn = options.turnsThresholdForAutomaticDraw
            if (drawTurn == null || drawTurn > turnCounter) {
                val repetitions = options.maximumPositionsOccurrencesForForceableDraw
                // The most times a position occurs in the history
                if (repetitions != null && repetitions <= history.groupingBy { it.first.board }.eachCount().values.max()) {
                    true
                } else {
                    history.last().first.forceableDraw
                }
            } else {
                true
            }
        }
        _forceableDraws.value = forceable

        // With automaticDraw, a forceable draw ends the round without any request.
        if (options.automaticDraw && _forceableDraws.value) {
            startRound(emptySet(), TerminationReason.AutomaticDraw)
            return
        }
        val last = node.first
        _states.value = NextMoveExpected(
            last.board,
            last.activeSides,
            last.children.keys + last.shortcuts.keys,
            times,
            last.specifics,
            node.second,
            turnCounter
        )
        updateStateWithTimeouts(times, node.first.activeSides)
    }

    /**
     * Applies a timeout for when the time of the first active side hits zero,
     * or for inactivity if the game has no clock.
     */
    private fun updateStateWithTimeouts(remainingTimes: Map<Side, Duration?>, activeSides: Set<Side>) {
        val timeout: Duration
        val callback: () -> Unit
        if (options.turnDuration != null) {
            // Fires when the active side with the least time runs out. If every active time is
            // null, no timeout is scheduled. The sides not active at that point win.
            timeout = remainingTimes.filterKeys { side -> activeSides.contains(side) }.values.filterNotNull().minOrNull() ?: return
            callback = { startRound(playableSides - history.last().first.activeSides, TerminationReason.Timeout) }
        } else {
            // Without a clock, the inactivity timeout ends the round the same way, with the
            // inactive sides winning.
            timeout = settings.inactiveActorKickTimeout ?: return
            callback = { startRound(playableSides - history.last().first.activeSides, TerminationReason.Timeout) }
        }
        scheduleTimeout(timeout, callback)
    }

    /**
     * Saves a pending choice, and performs the action once all sides agree.
     * Returns false if this side already made the same choice.
     * @param side The side that is proposing
     * @param action The proposition
     * @param proposition Whether the choice is submitted, else accepted
     * @param preTimeoutAction Whether the current timeout is cancelled before the callback
     * @param callback The function to perform once all sides agree
     */
    private suspend fun requestAction(
            side: Side, action: GameRequest,
            proposition: Boolean,
            preTimeoutAction: Boolean = true,
            callback: () -> Unit,
    ): Boolean {
        val pair = side to action
        // The same side repeating the same choice changes nothing and returns false.
        if (pair in pendingChoices) return false // Same
        pendingChoices.add(pair)

        val event = if (proposition) PropositionSubmitted(side, action) else PropositionAccepted(side, action)
        _interactionEvents.emit(event)

        // When everyone accepts
        val equals = pendingChoices.filter { pair -> pair.second == action }
        // Duplicates are refused above, so each side counts once, and every playable side must
        // agree, seated or not.
        if (equals.size == playableSides.size) {
            if (preTimeoutAction) timeoutJob?.cancel("State changed")
            callback.invoke()
        }
        return true
    }

    override fun toString(): String = "LocalGame(name=$name, type=$type)"

    companion object {
        internal val logger = KotlinLogging.logger {}
    }
}
