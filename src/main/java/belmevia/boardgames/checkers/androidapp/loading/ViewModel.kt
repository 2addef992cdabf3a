/*
 * Drives the loading screen. On construction it reads the Request from the saved state and at once
 * launches loadingJob, which runs GameLoadingCoroutine with the loader, the request and this
 * model. Progress is published through MutableLiveData fields, and status feeds mapped values such
 * as the label and the string resource the layout shows. runPhase sets status and pads each phase
 * to at least one second. cancelLoading and disallowCancellation share vetoLock, so no cancel can
 * slip in once cancellation has been vetoed.
 */
package belmevia.boardgames.checkers.androidapp.loading

import android.os.Parcelable
import android.util.Log
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.LiveData
import androidx.lifecycle.Transformations.map
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import java.io.Serializable
import javax.inject.Inject
import kotlin.system.measureTimeMillis
import kotlin.time.Duration.Companion.seconds
import kotlin.time.Duration.Companion.milliseconds
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import belmevia.boardgames.checkers.androidapp.GameMode
import belmevia.boardgames.checkers.androidapp.R

@HiltViewModel
class ViewModel @Inject constructor(
    state: SavedStateHandle,
    internal val loader: GamesLoader,
) : androidx.lifecycle.ViewModel() {

    // Reads the required "loadingRequest" navigation argument from the saved state
    internal val request: Request = run {
        // Fails at construction, so no model exists without a request.
        if (!state.contains("loadingRequest")) {
            throw IllegalArgumentException("Required argument \"loadingRequest\" is missing and does not have an android:defaultValue")
        }
        if (!Parcelable::class.java.isAssignableFrom(Request::class.java)
            && !Serializable::class.java.isAssignableFrom(Request::class.java)) {
            throw UnsupportedOperationException(Request::class.java.name
                    + " must implement Parcelable or Serializable or must be an Enum.")
        }
        // A key stored with a null value is rejected here as well.
        val loadingRequest = state.get<Request>("loadingRequest")
            ?: throw IllegalArgumentException("Argument \"loadingRequest\" is marked as non-null but was passed a null value")
        ProgressFragmentArgs(loadingRequest).loadingRequest
    }

    /**
     * Serializes the check-and-cancel in cancelLoading against the write in disallowCancellation;
     * once a veto holds the lock and finishes, every later cancel attempt throws.
     */
    private val vetoLock = Mutex()

    internal val status = MutableLiveData(Status.Initializing)
    /**
     * True only for a GameContext whose mode is Remote; any other context yields null, which is
     * not Remote, so the value is false.
     */
    internal val isRemote = MutableLiveData(
        when (request.context) {
            is GameContext -> request.context.gameMode
            else -> null
        } == GameMode.Remote
    )
    /**
     * Starts true; disallowCancellation is the only code shown that sets it to false.
     */
    internal val cancellable = MutableLiveData(true)

    internal var countdownDuration = 0.seconds
    internal val loadingProgress = MutableLiveData(0)
    internal val countdownValue = MutableLiveData(initialCount)
    internal val countingDown = MutableLiveData(false)
    internal val dialogTitle = MutableLiveData<Int>()
    internal val dialogMessage = MutableLiveData<Error?>()
    internal val dialogAction = MutableLiveData(false)

    // The names the loading_progress_fragment binding reads.
    @JvmField val playersCount: LiveData<Int> = dialogTitle
    @JvmField val cancellationPossible: LiveData<Boolean> = isRemote
    @JvmField val loadingFinished: LiveData<Boolean> = dialogAction
    @JvmField val remainingCountdownDuration: MutableLiveData<Int> = loadingProgress
    @JvmField val cancellationAllowed: MutableLiveData<Boolean> = cancellable
    @JvmField val countdownVisible: MutableLiveData<Boolean> = countingDown
    @JvmField val remainingCountdownDurationPercent: MutableLiveData<Int> = countdownValue

    internal val awaitingOpponent
            = map(status) { it == Status.AwaitingOpponent }

    internal val statusLabel = map(status) { it.toString() }

    /**
     * Nine statuses are matched by name; the else branch covers CheckingConnection and any status
     * added later.
     */
    @JvmField val statusTextResource: LiveData<Int> = map(status) {
        when (it) {
            Status.Finalizing -> R.string.loading_finalizing_status
            Status.Failure -> R.string.loading_failure_status
            Status.Initializing -> R.string.loading_initializing_status
            Status.LoadingAi -> R.string.loading_loading_ai_status
            Status.LoadingGameResumeFile -> R.string.loading_loading_game_resume_file_status
            Status.AwaitingOpponent -> R.string.loading_awaiting_opponent_status
            Status.ConnectingToGame -> R.string.loading_connecting_to_game_status
            Status.ReConnectingToGame -> R.string.loading_reconnecting_to_game_status
            Status.CheckingReplay -> R.string.loading_checking_replay_status
            else -> R.string.loading_checking_connection_status
        }
    }

    /**
     * Starts as soon as the model is built, and is cancelled along with viewModelScope when the
     * model is cleared.
     */
    internal var loadingJob : Job =
        viewModelScope.launch {
            load(loader, request)
        }
    internal var countdownJob : Job? = null

    internal suspend fun load(loader: GamesLoader, request: Request) =
        GameLoadingCoroutine(request, loader, this).run()

    internal suspend fun vetoCancellation() = disallowCancellation(this)

    internal fun stopCountdown() = stopCountdown(this)

    internal suspend fun <T> updateStatus(status: Status, function: suspend () -> T): T = runPhase(this, status, function)

    /**
     * Throws IllegalStateException for non-remote games, or once cancellation has been vetoed, so
     * callers must handle it.
     */
    internal suspend fun cancelLoading() {
        vetoLock.withLock {
            if (isRemote.value == true && cancellable.value == true) {
                loadingJob.cancel("Cancel requested")
            } else {
                throw IllegalStateException("Cancellation no longer possible")
            }
        }
    }

    companion object {
        private const val initialCount = 0
        private val phaseDuration = 1.seconds

        /**
         * Resets the displayed count before cancelling, and tolerates a null countdownJob. Because
         * LiveData values are set directly, this must run on the main thread.
         */
        internal fun stopCountdown(model: ViewModel) {
            Log.d(androidx.lifecycle.ViewModel::class.simpleName, "Stopping countdown")
            model.countdownValue.value = initialCount
            model.countdownJob?.cancel("Stopping countdown")
            model.countingDown.value = false
        }

        /**
         * Suspends until any cancelLoading holding the lock has finished, so a cancel already
         * granted is not undone.
         */
        internal suspend fun disallowCancellation(model: ViewModel) {
            Log.d(androidx.lifecycle.ViewModel::class.simpleName, "Vetoing loading cancellation")
            model.vetoLock.withLock {
                model.cancellable.value = false
            }
        }

        /**
         * Sets status first, then runs function. If function takes 300 ms, the phase waits a
         * further 700 ms; if it takes 1.5 s, there is no wait. If function throws, the exception
         * propagates without the wait, and status stays at this phase.
         */
        internal suspend fun <T>runPhase(model: ViewModel, status: Status, function: suspend ()-> T): T {
            Log.d(androidx.lifecycle.ViewModel::class.simpleName, "Preparing status to $status")
            model.status.value = status
            val result: T
            // Every phase lasts at least phaseDuration
            measureTimeMillis { result = function() }.milliseconds.let { executionTime ->
                if (executionTime < phaseDuration) {
                    Log.d(androidx.lifecycle.ViewModel::class.simpleName,
                        "Waiting for ${phaseDuration - executionTime} before next loading phase")
                    delay(phaseDuration - executionTime)
                }
            }

            // Returned only after the padding delay, so the caller's next phase starts at least
            // one second after this one.
            return result
        }
    }
}
