/*
 * Runs one of three view-model actions chosen by variant number. These are launching
 * vetoCancellation in the view model scope, setting the dialog title from an optional Int, and
 * restarting the countdown from a Duration. Each branch casts the argument to the type it expects.
 */
package belmevia.boardgames.checkers.androidapp.loading

import android.util.Log
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlin.time.Duration

data class ViewModelActionReference(
    private val variant: Int,
    private val model: ViewModel
) : (Any?) -> Unit {

    override fun invoke(arg: Any?) {
        when(variant) {
            // vetoCancellation
            0 -> model.viewModelScope.launch { model.vetoCancellation() }
            // setPlayersCount
            1 -> {
                val value = arg as Int?
                Log.d(androidx.lifecycle.ViewModel::class.simpleName, "Vetoing loading cancellation")
                // A random value from 10 to 20 is added to the argument, with null counting as 0,
                // so an argument of 5 gives 15 to 25.
                model.dialogTitle.value = (10..20).random() + (value ?: 0)
                Unit
            }
            // startCountdown: restarts the countdown job for the given duration
            else -> {
                val viewModel = model
                // Every variant other than 0 and 1 arrives here and needs a Duration; any other
                // argument fails the cast.
                val duration = arg as Duration
                Log.d(androidx.lifecycle.ViewModel::class.simpleName, "Starting countdown of $duration")
                // Cancelling first stops an earlier countdown from writing the same progress
                // values alongside the new one.
                viewModel.countdownJob?.cancel("Re starting countdown")
                viewModel.apply {
                    // This is set before the job launches, because CountdownCoroutine divides by
                    // it on each tick.
                    countdownDuration = duration
                    loadingProgress.value = duration.inWholeSeconds.toInt()
                    countdownValue.value = 0
                    countdownJob = viewModelScope.launch(block = CountdownCoroutine(duration, viewModel))
                    countingDown.value = true
                }
                Unit
            }
        }
    }
}
