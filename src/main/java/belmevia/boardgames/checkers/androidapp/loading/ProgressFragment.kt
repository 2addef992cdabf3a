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
    lateinit var accountViewModelFactory: ShopBilling

    @Inject
    lateinit var vibrator: Vibrator

    @Inject
    lateinit var navigationSounds: EventReporter

    @Inject
    lateinit var soundsPlayer: SoundsPlayer

    private lateinit var binding: LoadingProgressFragmentBinding

    private var cancelRequested = false

    private val navArgs: ProgressFragmentArgs by navArgs()

    /**
     * The ViewModel is owned by the activity, so it outlives this fragment's view.
     */
    private val viewModel by viewModels<ViewModel>(
        ownerProducer = { requireActivity() }
    )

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

        handleMusicPlayback()

        binding.cancelButton.setOnClickListener {
            tryCancelLoading()
        }

        // Back presses take the same cancel path as the cancel button. The callback is tied to
        // this fragment's lifecycle.
        requireActivity().onBackPressedDispatcher.addCallback(this) {
            tryCancelLoading()
        }

        // Any context that is not a replay is cast to GameContext. Only remote games watch the
        // opponents list.
        if (navArgs.loadingRequest.context !is PgnReplayContext &&
            (navArgs.loadingRequest.context as GameContext).gameMode == GameMode.Remote
        ) {
            // This flag stays true once a ranking has arrived. A later status without a ranking
            // keeps the last text shown.
            var showNumbers = false

            viewModel.status.observe(viewLifecycleOwner) { loadingStatus ->
                if (loadingStatus is Status.Remote.PendingOpponentsList) {
                    // The device vibrates on every opponents-list status, including repeated ones.
                    vibrator.vibrate(
                        duration = 115.milliseconds,
                        amplitude = VibrationEffect.DEFAULT_AMPLITUDE
                    )
                    if (loadingStatus.ranking != null && !showNumbers) {
                        showNumbers = true
                    }
                    if (showNumbers) {
                        if (loadingStatus.ranking != null) {
                            binding.loadingProgressMessage.text = resources.getString(
                                R.string.loading_s, loadingStatus.ranking.toString()
                            )
                        }
                    }
                }
            }
        }

        viewModel.dialogAction.observe(viewLifecycleOwner) { safeEvent ->
            safeEvent.action()
        }

        viewModel.dialogMessage.observe(viewLifecycleOwner) { safeEvent ->
            if (!safeEvent.isEmpty()) {
                // The dialog cannot be cancelled. The event is marked read whether it closes
                // through the button or through any other dismissal.
                MaterialAlertDialogBuilder(requireContext())
                    .setTitle(R.string.loading_error_title)
                    .setMessage(safeEvent.event.resId)
                    .setCancelable(false)
                    .setPositiveButton(R.string.loading_error_positive) { dialog, _ ->
                        dialog.dismiss()
                        safeEvent.onRead()
                    }
                    .setOnDismissListener {
                        safeEvent.onRead()
                    }
                    .create()
                    .show()
            }
        }

        return binding.rootLayout
    }

    /**
     * A pending error dialog leaves the screen, and a load known to be local cannot be cancelled.
     * Otherwise one cancel request is sent. A null isRemote also reaches the cancel request.
     */
    fun tryCancelLoading() {
        if (viewModel.dialogMessage.value != null) {
            findNavController().navigateUp()
        } else if (viewModel.isRemote.value == false) {
            Snackbar
                .make(binding.rootLayout, R.string.loading_impossible_to_cancel, Snackbar.LENGTH_SHORT)
                .show()
        } else if (!cancelRequested) {
            // The flag is set before launching, so taps during the suspending request do not send
            // a second one.
            cancelRequested = true
            lifecycleScope.launch {
                viewModel.requestCancelLoading()
            }
        }
    }

    fun handleMusicPlayback() {
        if (navArgs.loadingRequest.context !is PgnReplayContext &&
            (navArgs.loadingRequest.context as GameContext).gameMode == GameMode.Remote
        ) {
            lifecycleScope.launch {
                // Both flags use the status at view creation and are not checked again when the
                // status changes.
                soundsPlayer.handleRemoteConnectionMusic(
                    viewModel.status.value !is Status.Remote.PendingOpponent,
                    viewModel.status.value is Status.Remote.PendingOpponentsList
                )
            }
        }
    }

    companion object {
        const val DEFAULT_FLAGS: Int = 0
    }
}
