/*
 * Runs the screen that replays a stored checkers game, exposing LiveData for autoplay, hints,
 * square highlights, the move log, progress and the end-of-game summary. Navigation calls cancel
 * any pending autoplay step and ask the ReplayGame to step forward, back or restart; each state
 * the game then emits goes through handleGameState, which cancels running jobs, clears hint output
 * and, while playing is on, schedules the next step after the configured delay. Hints run an
 * Expert-level iterative deepening search on the Default dispatcher and highlight the top-weighted
 * moves one at a time. The searcher is built in init, after opening data is loaded synchronously.
 */
package belmevia.boardgames.checkers.androidapp.replays

import android.content.Context
import android.view.View
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.asLiveData
import androidx.lifecycle.distinctUntilChanged
import androidx.lifecycle.map
import androidx.lifecycle.viewModelScope
import app.game.board.Side
import app.hilt.preferences.AppPreferences
import app.search.IterativeDeepeningSearch
import cache.NodeCache
import cache.NoHeuristicCache
import dagger.hilt.android.lifecycle.HiltViewModel
import dagger.hilt.android.qualifiers.ApplicationContext
import evaluation.BoardSetUpAnimating
import evaluation.Evaluated
import evaluation.MoveAnimating
import evaluation.NextMoveExpected
import evaluation.RoundEnded
import belmevia.boardgames.checkers.androidapp.R
import belmevia.boardgames.checkers.androidapp.board.BaseViewModel
import belmevia.boardgames.checkers.androidapp.board.BoardAnimation
import belmevia.boardgames.checkers.androidapp.gamelog.Entry
import belmevia.boardgames.checkers.androidapp.gamelog.MoveContext
import belmevia.boardgames.checkers.androidapp.gamelog.ViewModel
import belmevia.boardgames.checkers.androidapp.loading.GameStore
import belmevia.boardgames.checkers.androidapp.loading.NodeDataLoader
import belmevia.boardgames.checkers.androidapp.loading.ReplayGamesLoader.ReplayGame
import belmevia.boardgames.checkers.androidapp.utils.PreemptiveNodesHeuristicsValuesCache
import belmevia.boardgames.checkers.model.Move
import belmevia.boardgames.checkers.model.darks
import belmevia.boardgames.checkers.model.whites
import belmevia.boardgames.core.NoopNodesCache
import belmevia.boardgames.movessuggestion.WeightedMove
import kotlin.time.Duration
import kotlin.time.Duration.Companion.milliseconds
import kotlin.time.Duration.Companion.seconds
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import ai.Difficulty
import ai.MessageSource
import search.BoardFactory
import search.MoveSearcher
import javax.inject.Inject

/**
 * Construction throws IllegalStateException unless the store's current game is a ReplayGame, so
 * this view model can only be created after a replay has been loaded.
 */
@HiltViewModel
class ViewingViewModel @Inject constructor(@ApplicationContext context: Context, gameStore: GameStore, preferences: AppPreferences) :
    BaseViewModel(gameStore.currentGame as? ReplayGame ?: throw IllegalStateException("No current game"), preferences),
    ViewModel {

    /**
     * True while autoplay is on; its first value comes from the autoplay preference, and later
     * state changes schedule a step only while it is true.
     */
    val playing: MutableLiveData<Boolean>

    /**
     * Holds at most one pending autoplay step; manual navigation, play/pause, hint searches and
     * every new state cancel it before anything else.
     */
    private var autoplayingJob: Job? = null
    private val autoplayDelay: Duration
    private var bestMovesSearchJob: Job? = null
    internal val movesSuggester: IterativeDeepeningSearch
    private val movesSearcher: MoveSearcher
    val searchingBestMoves: MutableLiveData<Boolean>
    val movesSearchResults: MutableLiveData<List<WeightedMove<Move>>>
    val highlightedSquares: MutableLiveData<Set<Int>>
    val movesSearchNotification: MutableLiveData<Boolean>
    val replayStarted: MutableLiveData<Boolean>
    /**
     * Null until the first RoundEnded state, then true, then false once acknowledged; because
     * false is not null, the completion event is raised only once per view model.
     */
    val replayCompleted: MutableLiveData<Boolean?>
    override val gameSummary: MutableLiveData<Pair<Int, Int>>
    override val showLogByDefault: Boolean
    override val showLog: MutableLiveData<Boolean>
    override val logEntries: MutableLiveData<List<Entry>>
    val boardAnimationNotification: MutableLiveData<BoardAnimation?>
    val globalTurns: LiveData<Int?>
    val turnsCount: Int
    val replayViewingProgressPercent: LiveData<Int>
    val showProgress: Boolean
    val afterGameSummaryVisible: MutableLiveData<Boolean>
    val afterGameSummaryTitleTextResource: LiveData<Int>
    val boardSetUpAnimationDurationInMillis: Long
    val moveAnimationDurationInMillis: Long
    /**
     * Set only when the searcher's cache factory lambda runs, so reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var preemptiveNodesHeuristicValuesCache: NodeCache
    /**
     * The replay viewer owns no side and accepts no moves, so these handlers are no-ops: the side
     * check is always false and the move performer never calls its callback.
     */
    val playerSideChecker: (Side) -> Boolean = { false }
    val movesPerformer: (Move, () -> Unit) -> Unit = { _, _ -> Unit }
    val topSideClaimer: () -> Unit = {}
    val bottomSideClaimer: () -> Unit = {}

    /**
     * Each acknowledge method resets a one-shot notification to its consumed value so the observer
     * does not react to it again.
     */
    fun acknowledgeBoardAnimationNotifications() {
        boardAnimationNotification.value = null
    }

    fun acknowledgeMovesSearchNotification() {
        movesSearchNotification.value = false
    }

    fun acknowledgeReplayCompletion() {
        replayCompleted.value = false
    }

    fun acknowledgeReplayStart() {
        replayStarted.value = false
    }

    /**
     * When this runs from the autoplay job itself it cancels that job, but the step still happens
     * because next() runs in a new coroutine.
     */
    fun nextState() {
        autoplayingJob?.cancel("Manual navigation action")

        viewModelScope.launch { (game as ReplayGame).next() }
    }

    fun previousState() {
        autoplayingJob?.cancel("Manual navigation action")

        viewModelScope.launch { (game as ReplayGame).previous() }
    }

    fun replay() {
        afterGameSummaryVisible.value = false

        viewModelScope.launch { (game as ReplayGame).replay() }
    }

    /**
     * Acts as a toggle: a second call while a search is running flips the flag back to false and
     * cancels the search.
     */
    fun showHints() {
        searchingBestMoves.value = !searchingBestMoves.value!!

        if (searchingBestMoves.value == false) {
            bestMovesSearchJob?.cancel("Cancelled by user")
            return
        }

        // Hints only make sense when a move is expected; otherwise the toggle is reverted and
        // nothing is searched.
        val nextMoveExpected = game.states.value as? NextMoveExpected

        if (nextMoveExpected == null) {
            searchingBestMoves.value = false
            return
        }

        movesSearchResults.value = emptyList()
        highlightedSquares.value = emptySet()

        autoplayingJob?.cancel("Moves search")

        // Autoplay is paused while searching, so the board stays on the position being analysed.
        // It resumes when the search job ends, whether completed or cancelled, only if it was on
        // before.
        val autoplaying = playing.value!!
        playing.value = false

        bestMovesSearchJob = viewModelScope.launch {
            try {
                val weightedMoves = withContext(Dispatchers.Default) {
                    // Searches for the first active side at Expert difficulty on the Default
                    // dispatcher, keeping the main thread free.
                    movesSuggester.search(
                        nextMoveExpected.board,
                        nextMoveExpected.specifics,
                        nextMoveExpected.activeSides.first(),
                        Difficulty.Expert,
                    )
                }

                // Keeps every move tied for the top weight; for weights 3, 5, 5 the two moves
                // weighing 5 remain. An empty result makes maxOf throw NoSuchElementException,
                // which still reaches the finally block.
                val maximumWeight = weightedMoves.maxOf { it.weight }
                val movesWithMaximumWeight = weightedMoves.filter { it.weight == maximumWeight }

                movesSearchResults.value = movesWithMaximumWeight
                searchingBestMoves.value = false

                // With two best moves the highlights cycle over about one second, 500 ms each,
                // before the combined highlight.
                for (move in movesWithMaximumWeight) {
                    highlightedSquares.value = setOf(move.move.sourceSquare, move.move.targetSquare)
                    delay(arbitraryDelayBetweenHighlights)
                }

                // Highlight all the best moves together at the end.
                highlightedSquares.value = movesWithMaximumWeight
                    .flatMap { setOf(it.move.sourceSquare, it.move.targetSquare) }
                    .toSet()
            } finally {
                // The finally block also runs when the search is cancelled by the user or by a
                // state update, so autoplay always resumes if it was on.
                if (autoplaying) {
                    playing.value = true
                    autoplayingJob = launchAutoPlayingJob()
                }
            }
        }
    }

    override fun toggleLogVisibility(view: View) {
        showLog.value = !showLog.value!!
    }

    /**
     * Turning play on schedules only one step; each following step is scheduled by handleGameState
     * when the next NextMoveExpected arrives, so autoplay chains until the round ends.
     */
    fun togglePlayPause() {
        autoplayingJob?.cancel("Play/pause toggle")
        playing.value = !playing.value!!

        if (playing.value == false) {
            return
        }

        autoplayingJob = launchAutoPlayingJob()
    }

    /**
     * Waits autoplayDelay and then advances, so the first step after pressing play is delayed, not
     * immediate.
     */
    private fun launchAutoPlayingJob() = viewModelScope.launch {
        delay(autoplayDelay)

        nextState()
    }

    /**
     * Builds one log entry per turn, taking the origin and player name from the turn's side and
     * the move text from the second value.
     */
    private fun updateLogs(turns: List<Pair<Side, String>>) {
        logEntries.value = turns.map {
            Entry(
                null,
                R.string.replays_game_log_move_event,
                getGameLogEntryOrigin(it.first),
                MoveContext(
                    getPlayerName(game.participationEvents.value.message, it.first),
                    null,
                    it.second
                )
            )
        }.toList()
    }

    /**
     * Every state cancels pending autoplay and hint searches and clears hint output, so highlights
     * never outlive the position they were computed for.
     */
    private fun handleGameState(gameState: Evaluated) {
        autoplayingJob?.cancel("State update")
        bestMovesSearchJob?.cancel("State update")

        searchingBestMoves.value = false
        movesSearchResults.value = emptyList()
        highlightedSquares.value = emptySet()

        when (gameState) {
            is NextMoveExpected -> {
                gameSummary.value = summarize(gameState)

                if (playing.value == true) {
                    autoplayingJob = launchAutoPlayingJob()
                }

                updateLogs((game as ReplayGame).getTurns())
            }
            is RoundEnded -> {
                updateLogs((game as ReplayGame).getTurns())

                afterGameSummaryVisible.value = true
                // The summary panel is shown on each round end, but the completion event only on
                // the first.
                if (replayCompleted.value != null) {
                    return
                }

                replayCompleted.value = true
            }
            is BoardSetUpAnimating -> {
                boardAnimationNotification.value = BoardAnimation.BoardSetup
            }
            is MoveAnimating -> {
                // A capture takes priority over a shortcut flag when both apply.
                boardAnimationNotification.value = when {
                    (gameState.move as Move).captureSquare != null -> BoardAnimation.Capture
                    gameState.move.shortcut -> BoardAnimation.ShortcutMove
                    else -> BoardAnimation.SimpleMove
                }
            }
            else -> {}
        }
    }

    /**
     * Turn 0 maps to 0; otherwise the index is counted from one, so with 40 turns, turn 9 gives (9
     * + 1) * 100 / 40 = 25, with integer division rounding down.
     */
    private fun mapProgressPercent(integer: Int?): Int = when {
        integer == 0 -> 0
        else -> (integer!! + 1) * 100 / turnsCount
    }

    /**
     * No winners means a draw; whites are checked before darks, and the colour preferences pick
     * the yellow or red wording.
     */
    private fun mapAfterGameSummaryTitle(roundEnded: RoundEnded): Int = when {
        roundEnded.winningSides.isEmpty() -> R.string.replays_after_game_summary_draw
        roundEnded.winningSides.contains(whites) && !useYellowInsteadOfWhite -> R.string.replays_after_game_summary_whites_victory
        roundEnded.winningSides.contains(whites) && useYellowInsteadOfWhite -> R.string.replays_after_game_summary_yellows_victory
        roundEnded.winningSides.contains(darks) && useRedInsteadOfBlack -> R.string.replays_after_game_summary_reds_victory
        roundEnded.winningSides.contains(darks) -> R.string.replays_after_game_summary_blacks_victory
        else -> R.string.replays_after_game_summary_unknown_result
    }

    init {
        playing = MutableLiveData(
            preferences.sharedPreferences.getBoolean(
                preferences.context.getString(R.string.preferences_pgn_replays_autoplay_key),
                preferences.context.resources.getBoolean(R.bool.preferences_pgn_replays_autoplay_default_value)
            )
        )
        // The stored integer is read as whole seconds.
        autoplayDelay = preferences.sharedPreferences.getInt(
            preferences.context.getString(R.string.preferences_pgn_replays_autoplay_delay_key),
            preferences.context.resources.getInteger(R.integer.preferences_pgn_replays_autoplay_delay_default_value)
        ).seconds
        searchingBestMoves = MutableLiveData(false)
        movesSearchResults = MutableLiveData(emptyList())
        highlightedSquares = MutableLiveData(emptySet())
        movesSearchNotification = MutableLiveData(false)

        // Starts true so the start-of-replay notification fires once, until acknowledged.
        replayStarted = MutableLiveData(true)
        replayCompleted = MutableLiveData(null)

        val gameState = game.states.value
        // Until a move is expected there is no turn, so a waiting text with turn 0 is shown.
        val gameSummary = if (gameState is NextMoveExpected) {
            summarize(gameState)
        } else {
            R.string.playing_game_summary_waiting to 0
        }

        // The summary pair is the text resource and turn number, falling back to the waiting text
        // with turn 0 before any move is expected.
        this.gameSummary = MutableLiveData(gameSummary)

        showLogByDefault = preferences.isGameLogShown
        showLog = MutableLiveData(preferences.isGameLogShown)
        logEntries = MutableLiveData(mutableListOf())

        boardAnimationNotification = MutableLiveData()

        globalTurns = (game as ReplayGame).globalTurns.asLiveData()
        turnsCount = game.turnsCount

        val replayViewingProgressPercent = globalTurns.map { mapProgressPercent(it) }
        // distinctUntilChanged drops repeats, so consecutive turns that round to the same percent
        // emit only once.
        this.replayViewingProgressPercent = replayViewingProgressPercent.distinctUntilChanged()
        showProgress = preferences.sharedPreferences.getBoolean(
            preferences.context.getString(R.string.preferences_pgn_replays_show_progress_key),
            preferences.context.resources.getBoolean(R.bool.preferences_pgn_replays_show_progress_default_value)
        )
        afterGameSummaryVisible = MutableLiveData(false)

        // Only RoundEnded states reach this mapping, so the title has no value until the game
        // ends.
        afterGameSummaryTitleTextResource = game.states.filterIsInstance<RoundEnded>().asLiveData().map { mapAfterGameSummaryTitle(it) }
        // A missing duration becomes 0 ms.
        boardSetUpAnimationDurationInMillis = game.settings.boardSetUpAnimationDuration?.inWholeMilliseconds ?: 0L
        moveAnimationDurationInMillis = game.settings.moveAnimationDuration?.inWholeMilliseconds ?: 0L

        val heuristicEvaluator = BoardFactory.createMaterialEvaluator(gameType)
        // Special position values are added only when standard openings are enabled in the
        // preferences.
        val specialPositionsEvaluator = if (preferences.aiStandardOpenings) BoardFactory.createSpecialPositionValues(gameType) else mapOf()
        // runBlocking holds the constructing thread until the opening data is loaded on the IO
        // dispatcher, so movesSearcher can be built with it in the next step.
        val openingsLoader = runBlocking {
            val flowBuilder = BoardFactory.createGameFlowBuilder(gameType, NoopNodesCache)
            withContext(Dispatchers.IO) { NodeDataLoader(context, gameType, flowBuilder).load() }
        }

        // The fourth argument creates a fresh PreemptiveNodesHeuristicsValuesCache of size 100000
        // and stores it in the lateinit field; the fifth reports whether any allowed move in a
        // node captures.
        movesSearcher = MoveSearcher(
            heuristicEvaluator,
            NoHeuristicCache,
            specialPositionsEvaluator + openingsLoader,
            { PreemptiveNodesHeuristicsValuesCache(100000).also { preemptiveNodesHeuristicValuesCache = it } },
            { _, node -> node.allowedMovesIterator.asSequence().any { it.captureSquare != null } },
            1
        )

        val flowBuilder = BoardFactory.createGameFlowBuilder(gameType, NoopNodesCache)
        // Search depth comes from the game type and difficulty, and the callback empties the
        // preemptive cache through the field set by the factory above.
        movesSuggester = IterativeDeepeningSearch(movesSearcher, flowBuilder,
            { _, difficulty -> BoardFactory.searchDepth(gameType, difficulty) },
            { preemptiveNodesHeuristicValuesCache.clean() }, null)

        // The subscription lives in viewModelScope, so it stops when the view model is cleared.
        game.states.onEach { handleGameState(it) }.launchIn(viewModelScope)

        // Marks the game information animation as acknowledged five seconds after creation.
        viewModelScope.launch {
            delay(gameInformationAnimationAcknowledgementDelay)

            gameInformationAnimated.value = true
        }
    }

    private companion object {
        // Short delay between highlighting each move (if more than one available)
        val arbitraryDelayBetweenHighlights = 500.milliseconds
        val gameInformationAnimationAcknowledgementDelay = 5.seconds
    }
}
