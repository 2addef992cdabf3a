/*
 * Shows loading progress for a request passed as a navigation argument and lets the user cancel
 * it. The binding is tied to the fragment's ViewModel. The cancel button and back presses both go
 * through tryCancelLoading, which either leaves after an error, refuses for non-remote loads, or
 * starts cancellation once. For remote games the fragment vibrates on opponent-awaiting status and
 * starts connection music. Dialog actions and error messages are handed to ProgressNavigator and
 * ErrorDialogHandler.
 */
package belmevia.boardgames.checkers.androidapp.loading

import android.os.Bundle
import android.os.VibrationEffect
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.addCallback
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.google.android.material.snackbar.Snackbar
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlin.time.Duration.Companion.milliseconds
import kotlinx.coroutines.launch
import app.billing.EventReporter
import app.billing.ShopBilling
import belmevia.boardgames.checkers.androidapp.GameMode
import belmevia.boardgames.checkers.androidapp.R
import belmevia.boardgames.checkers.androidapp.databinding.LoadingProgressFragmentBinding
import belmevia.boardgames.checkers.androidapp.utils.SoundsPlayer
import belmevia.boardgames.checkers.androidapp.utils.Vibrator

@AndroidEntryPoint
class ProgressFragment : Hilt_ProgressFragment() {

    @Inject
    lateinit var shop: ShopBilling

    @Inject
    lateinit var vibrator: Vibrator

    @Inject
    lateinit var events: EventReporter

    @Inject
    lateinit var soundsPlayer: SoundsPlayer

    internal lateinit var binding: LoadingProgressFragmentBinding

    /**
     * Set when the cancellation coroutine is launched, so repeated taps or back presses start no
     * second one. Nothing in this class resets it.
     */
    private var cancelRequested = false

    internal val args: ProgressFragmentArgs by navArgs()

    /**
     * The ViewModel is owned by this fragment's navigation entry, whose saved state holds the
     * "loadingRequest" argument.
     */
    internal val viewModel by viewModels<ViewModel>()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = LoadingProgressFragmentBinding.inflate(
            layoutInflater,
            container,
            false
        ).apply {
            viewModel = this@ProgressFragment.viewModel
            lifecycleOwner = viewLifecycleOwner
        }

        // Music is set up once per view creation, from the status value when the launched
        // coroutine runs. Later status changes do not call it again from here.
        handleMusicPlayback()

        binding.cancelButton.setOnClickListener {
            tryCancelLoading()
        }

        // Back presses take the same cancel path as the cancel button. The callback is tied to
        // this fragment's view lifecycle.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner) {
            tryCancelLoading()
        }

        // Any context that is not a replay is cast to GameContext. Only remote games watch the
        // opponent search.
        if (args.loadingRequest.context !is PgnReplayContext &&
            (args.loadingRequest.context as GameContext).gameMode == GameMode.Remote
        ) {
            viewModel.status.observe(viewLifecycleOwner) { loadingStatus ->
                if (loadingStatus == Status.AwaitingOpponent) {
                    // The device vibrates on every opponent-awaiting status, including repeated
                    // ones.
                    vibrator.vibrate(
                        duration = 115.milliseconds,
                        amplitude = VibrationEffect.DEFAULT_AMPLITUDE
                    )
                }
            }
        }

        // These observers follow the view lifecycle, so they are removed when the view is
        // destroyed and added again when it is recreated.
        viewModel.dialogAction.observe(viewLifecycleOwner, ProgressNavigator(this))

        viewModel.dialogMessage.observe(viewLifecycleOwner, ErrorDialogHandler(this))

        return binding.rootLayout
    }

    /**
     * Order matters: a shown error message takes precedence, so back or cancel just leaves the
     * screen. An isRemote value of false blocks cancellation with a snackbar, while true or null
     * falls through to the one-time cancel.
     */
    fun tryCancelLoading() {
        if (viewModel.dialogMessage.value != null) {
            findNavController().navigateUp()
        } else if (viewModel.isRemote.value == false) {
            Snackbar
                .make(binding.rootLayout, R.string.loading_impossible_to_cancel, Snackbar.LENGTH_SHORT)
                .show()
        } else if (!cancelRequested) {
            cancelRequested = true
            lifecycleScope.launch(block = CancelLoadingCoroutine(this))
        }
    }

    fun handleMusicPlayback() {
        if (args.loadingRequest.context !is PgnReplayContext &&
            (args.loadingRequest.context as GameContext).gameMode == GameMode.Remote
        ) {
            lifecycleScope.launch {
                // The two flags are opposite readings of whether the status is AwaitingOpponent at
                // this moment.
                soundsPlayer.handleRemoteConnectionMusic(
                    viewModel.status.value != Status.AwaitingOpponent,
                    viewModel.status.value == Status.AwaitingOpponent
                )
            }
        }
    }

    companion object {
        const val DEFAULT_FLAGS: Int = 0
    }
}
