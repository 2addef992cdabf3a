/*
 * Shows the replay of the game held in gameStore.currentGame and leaves at once if there is none.
 * Each replay event the view model publishes as LiveData is handled here: board animations play
 * sounds and vibration, search results open a snackbar, and replay start and completion raise
 * event counts. Each handled event is then acknowledged back to the view model. A system back
 * press and the toolbar back button both go through one quit confirmation dialog. A window-insets
 * listener moves toolbar buttons clear of a display cutout, and a keep-screen-on window flag is
 * set from a preference and cleared in onDestroyView.
 */
package belmevia.boardgames.checkers.androidapp.replays

import android.content.DialogInterface
import android.content.res.Configuration
import android.os.Bundle
import android.util.DisplayMetrics
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.activity.OnBackPressedCallback
import androidx.activity.OnBackPressedDispatcher
import androidx.activity.addCallback
import androidx.annotation.BoolRes
import androidx.appcompat.app.AlertDialog
import androidx.core.hardware.display.DisplayManagerCompat
import androidx.core.view.DisplayCutoutCompat
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import com.google.android.material.snackbar.Snackbar
import dagger.hilt.android.AndroidEntryPoint
import app.billing.AchievementTracker
import app.billing.EventReporter
import app.billing.PlayerSignIn
import app.billing.ShopBilling
import javax.inject.Inject
import kotlinx.coroutines.launch
import belmevia.boardgames.checkers.androidapp.R
import belmevia.boardgames.checkers.androidapp.board.BoardAnimation
import belmevia.boardgames.checkers.androidapp.databinding.PlayingGameInfoBinding
import belmevia.boardgames.checkers.androidapp.databinding.ReplaysViewingFragmentBinding
import belmevia.boardgames.checkers.androidapp.gamelog.addGameLogScrollHandler
import belmevia.boardgames.checkers.androidapp.getName
import belmevia.boardgames.checkers.androidapp.handleFullscreen
import belmevia.boardgames.checkers.androidapp.loading.toNotation
import belmevia.boardgames.checkers.androidapp.loading.GameStore
import belmevia.boardgames.checkers.androidapp.utils.SoundsPlayer
import belmevia.boardgames.checkers.androidapp.utils.Vibrator
import belmevia.boardgames.checkers.model.GameType
import belmevia.boardgames.checkers.model.Variant

@AndroidEntryPoint
class ViewingFragment : Hilt_ViewingFragment() {

    /**
     * Holds only the quit confirmation dialog, so onDestroyView can dismiss it. The game info
     * dialog is not stored here.
     */
    private var currentAlertDialog: AlertDialog? = null
    private lateinit var backPressCallback: OnBackPressedCallback
    private lateinit var binding: ReplaysViewingFragmentBinding

    /**
     * Lazy, so requireContext runs on first use, which is the hints click while the fragment is
     * attached.
     */
    private val pgnReplaysProductId: String by lazy { requireContext().getString(R.string.technical_pgn_replays_product_id) }

    @Inject
    lateinit var gameStore: GameStore

    @Inject
    lateinit var soundsPlayer: SoundsPlayer

    @Inject
    lateinit var playerStore: PlayerSignIn

    @Inject
    lateinit var vibrator: Vibrator

    @Inject
    lateinit var shop: ShopBilling

    @Inject
    lateinit var events: EventReporter

    @Inject
    lateinit var achievements: AchievementTracker

    private val viewModel: ViewingViewModel by viewModels()

    @Suppress("DEPRECATION")
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val contextGame = gameStore.currentGame
        // Returning null gives the fragment no view, and none of the handlers below are wired.
        if (contextGame == null) {
            findNavController().navigateUp()
            return null
        }

        // The binding has to exist before every handle call below, because each of them reads it.
        binding = ReplaysViewingFragmentBinding.inflate(inflater, container, false)
        binding.viewModel = viewModel
        binding.lifecycleOwner = viewLifecycleOwner

        // The entry binding is nullable, and when it is absent the safe calls skip the tagging.
        binding.latestGameLogEntry?.root?.setTag(binding.latestGameLogEntry)

        handleScreenOnLockIfNeeded()
        handleMusicPlayback()
        handleBackButton()
        handleShowHintsButton()
        handleQuitAfterGameButton()
        handleConfirmationRequiringEvents()
        handleBoardsAnimationsNotifications()
        handleGameInfoRequest()
        handleGameLogScroll()
        handleCutoutToolbarAdjustment()
        handleMovesSearchNotification()
        handleReplayStartNotification()
        handleReplayCompletionNotification()

        return binding.rootLayout
    }

    override fun onDestroyView() {
        super.onDestroyView()

        currentAlertDialog?.dismiss()
        currentAlertDialog = null

        activity?.window?.clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
    }

    private fun handleReplayCompletionNotification() {
        viewModel.replayCompleted.observe(
            viewLifecycleOwner,
            Observer { replayCompleted ->
                if(replayCompleted == true) {
                    events.incrementEvent(requireActivity(), R.string.technical_replay_viewed_event_id)
                    // Acknowledging after counting keeps the event from being counted again on
                    // later deliveries of the same value.
                    viewModel.acknowledgeReplayCompletion()
                }
            })
    }

    private fun handleReplayStartNotification() {
        viewModel.replayStarted.observe(
            viewLifecycleOwner,
            Observer { replayStarted ->
                if(replayStarted) {
                    events.incrementEvent(requireActivity(), R.string.technical_replay_opened_event_id)
                    viewModel.acknowledgeReplayStart()
                }
            })
    }

    private fun handleMovesSearchNotification() {
        viewModel.movesSearchResults.observe(
            viewLifecycleOwner,
            Observer { possibleMoves ->
                if(possibleMoves.isNotEmpty()) {
                    // Each move is wrapped in a one-element list to get its own notation, then
                    // joined with commas, for example "a, b". An empty result shows nothing.
                    val bestMovesJoined = possibleMoves.joinToString(separator = ", ") { possibleMove ->
                        listOf(possibleMove.move).toNotation()
                    }
                    val message = requireContext().getString(R.string.replays_best_moves_message, bestMovesJoined)
                    // The snackbar stays until its close action is tapped. The empty lambda only
                    // gives the action a button to dismiss it.
                    Snackbar.make(binding.rootLayout, message, Snackbar.LENGTH_INDEFINITE)
                        .setAction(R.string.common_close) { }
                        .show()
                }
            })
    }

    private fun handleCutoutToolbarAdjustment() {
        ViewCompat.setOnApplyWindowInsetsListener(binding.rootLayout) { _, insets ->
            onCutoutInsetsApplied(insets)
        }
    }

    private fun onCutoutInsetsApplied(insets: WindowInsetsCompat): WindowInsetsCompat {
        // Without a cutout the insets pass through untouched. On every path they are returned
        // unconsumed.
        val displayCutout = insets.displayCutout ?: return insets

        if (resources.configuration.orientation == Configuration.ORIENTATION_PORTRAIT) {
            handlePortraitToolbarAdjustment(displayCutout)
        }
        else {
            handleLandscapeToolbarAdjustment(displayCutout)
        }

        return insets
    }

    @Suppress("DEPRECATION")
    private fun handleLandscapeToolbarAdjustment(displayCutout: DisplayCutoutCompat) {
        // Only the first bounding rectangle of the cutout is checked.
        val boundingRectTop = displayCutout.boundingRects.firstOrNull() ?: return

        val display = DisplayManagerCompat.getInstance(requireContext()).displays.first()
        val displayMetrics = DisplayMetrics()
        // Real metrics give the full display width, which is what the cutout coordinates are
        // measured against.
        display.getRealMetrics(displayMetrics)
        val displayWidth = displayMetrics.widthPixels

        // Only a cutout near the top edge can overlap the toolbar.
        if(boundingRectTop.top < ARBITRARY_CUTOUT_LANDSCAPE_TOP_THRESHOLD) {
            if(boundingRectTop.left < ARBITRARY_CUTOUT_LEFT_THRESHOLD) {
                val layoutParams = binding.leftToolbarButtons.backButton.layoutParams
                        as ViewGroup.MarginLayoutParams
                // Pushes the back button past the cutout's right edge. A cutout spanning 0 to 80
                // gives a left margin of 80 + 30 = 110.
                val newLeftMargin = boundingRectTop.right + ARBITRARY_CUTOUT_MARGIN
                layoutParams.setMargins(
                    newLeftMargin,
                    layoutParams.topMargin,
                    layoutParams.rightMargin,
                    layoutParams.bottomMargin
                )
            } else if(boundingRectTop.right > (displayWidth - ARBITRARY_CUTOUT_RIGHT_THRESHOLD)) {
                val layoutParams = binding.rightToolbarButtons.rotateBoardButton.layoutParams
                        as ViewGroup.MarginLayoutParams
                val newRightMargin = displayWidth - boundingRectTop.left + ARBITRARY_CUTOUT_MARGIN
                layoutParams.setMargins(
                    layoutParams.leftMargin,
                    layoutParams.topMargin,
                    newRightMargin,
                    layoutParams.bottomMargin
                )
            }
        }
    }

    private fun handlePortraitToolbarAdjustment(displayCutout: DisplayCutoutCompat) {
        val boundingRectTop = displayCutout.boundingRects.firstOrNull() ?: return

        // In portrait only a cutout in the top-left corner is handled, and it moves only the back
        // button.
        if(boundingRectTop.top < ARBITRARY_CUTOUT_PORTRAIT_TOP_THRESHOLD &&
            boundingRectTop.left < ARBITRARY_CUTOUT_LEFT_THRESHOLD) {
            val layoutParams = binding.leftToolbarButtons.backButton.layoutParams
                    as ViewGroup.MarginLayoutParams
            val newLeftMargin = boundingRectTop.right + ARBITRARY_CUTOUT_MARGIN
            layoutParams.setMargins(
                newLeftMargin,
                layoutParams.topMargin,
                layoutParams.rightMargin,
                layoutParams.bottomMargin
            )
        }
    }

    private fun handleGameLogScroll() {
        addGameLogScrollHandler(binding.gameLogAndSummary)
    }

    private fun handleBoardsAnimationsNotifications() {
        viewModel.boardAnimationNotification.observe(viewLifecycleOwner, Observer { animation ->
            if(animation != null) {
                // Sounds and vibration run in a coroutine, but the acknowledgement below runs
                // right away without waiting for it. Other animation kinds leave the coroutine
                // with no effect.
                lifecycleScope.launch {
                    when (animation) {
                        BoardAnimation.BoardSetup -> {
                            soundsPlayer.playSoundIfNeeded(R.raw.playing_board_setup)
                        }
                        BoardAnimation.SimpleMove -> {
                            soundsPlayer.playSoundIfNeeded(R.raw.playing_simple_move)
                        }
                        BoardAnimation.Capture, BoardAnimation.ShortcutMove -> {
                            soundsPlayer.playSoundIfNeeded(R.raw.playing_capture)
                            // Only captures and shortcut moves vibrate
                            vibrator.vibrateIfNeeded(requireActivity(), true)
                        }
                        else -> {
                            return@launch
                        }
                    }
                }

                // Runs for every non-null animation, including kinds that play no sound.
                viewModel.acknowledgeBoardAnimationNotifications()
            }
        })
    }

    private fun handleBackButton() {
        val onBackPressedDispatcher: OnBackPressedDispatcher = requireActivity().onBackPressedDispatcher

        // Tied to this fragment's view lifecycle, so the callback is removed when the view is
        // destroyed. A system back press asks for confirmation instead of leaving directly.
        backPressCallback = onBackPressedDispatcher.addCallback(viewLifecycleOwner) {
            handleBackNavigation()
        }
    }


    private fun onBackButtonClicked(v: View) {
        // The toolbar button takes the same confirmation path as the system back press.
        handleBackNavigation()
    }

    private fun onQuitAfterGameClicked(v: View) {
        // Unlike the back button, the quit button in the after-game summary leaves without asking.
        findNavController().navigateUp()
    }

    @Suppress("DEPRECATION")
    private fun handleBackNavigation() {
        // Each call builds a new dialog. The positive button goes through the companion
        // onQuitConfirmClicked with this fragment.
        val alertDialogBuilder = AlertDialog.Builder(requireContext())
            .setTitle(R.string.replays_quit_title)
            .setMessage(R.string.replays_quit_message)
            .setPositiveButton(R.string.common_quit) { dialog, which -> onQuitConfirmClicked(this, dialog, which) }
            .setNegativeButton(android.R.string.cancel) { dialog, _ ->
                dialog.cancel()
            }

        val alertDialog = alertDialogBuilder.create()
        // When fullscreenRequired holds, the dialog is passed through handleFullscreen before
        // being shown.
        if(fullscreenRequired) {
            alertDialog.handleFullscreen()
        }

        // Stored before show so a view teardown can dismiss it. Any earlier reference is
        // overwritten.
        currentAlertDialog = alertDialog
        alertDialog.show()
    }

    private fun handleConfirmationRequiringEvents() {
        binding.leftToolbarButtons.backButton.setOnClickListener(::onBackButtonClicked)
    }

    private fun handleGameInfoRequest() {
        binding.rightToolbarButtons.gameInfoButton.setOnClickListener(::onGameInfoButtonClick)
    }

    private fun onGameInfoButtonClick(v: View) {
        // Finds the GameType whose type matches the stored game. With no stored game or no match,
        // no dialog opens.
        val gameType = GameType.values().firstOrNull { gameType ->
            gameStore.currentGame?.type == gameType.type
        } ?: return

        val gameInfoBinding = PlayingGameInfoBinding.inflate(LayoutInflater.from(context), null, false)

        // Takes the first variant of that game type. If none exists, the binding gets null.
        val currentVariant = Variant.values().firstOrNull {
            it.gameType == gameType
        }
        gameInfoBinding.variant = currentVariant

        val alertDialogBuilder = AlertDialog.Builder(requireContext())
            .setTitle(gameType.getName(requireContext()))
            .setView(gameInfoBinding.root)
            .setPositiveButton(R.string.common_close) { dialog, _ ->
                dialog.cancel()
            }

        val alertDialog = alertDialogBuilder.create()
        if(fullscreenRequired) {
            alertDialog.handleFullscreen()
        }

        alertDialog.show()
    }

    private fun handleShowHintsButton() {
        binding.leftToolbarButtons.showHintsButton.setOnClickListener(::onShowHintsClicked)
    }

    private fun onShowHintsClicked(v: View) {
        // Owning either product unlocks hints. Otherwise the purchase dialog is opened for the PGN
        // replays product.
        if(shop.isPgnReplaysOwned() || shop.isAdvancedAiOwned()) {
            viewModel.showHints()
        }
        else {
            shop.showPurchaseRequiredDialog(requireContext(), requireActivity(), pgnReplaysProductId)
        }
    }

    private fun handleQuitAfterGameButton() {
        binding.afterGameSummary.quitButton.setOnClickListener(::onQuitAfterGameClicked)
    }

    private fun handleMusicPlayback() {
        // Runs in the fragment's lifecycle scope rather than the view's.
        lifecycleScope.launch {
            soundsPlayer.playMusicIfNeeded(R.raw.playing, true)
        }
    }

    @Suppress("DEPRECATION")
    private fun handleScreenOnLockIfNeeded() {
        val preferences = this.preferences
        // The key and its default both come from resources, so the preference and its fallback are
        // defined there.
        val key = preferences.context.getString(R.string.preferences_aesthetics_keep_screen_on_key)
        @BoolRes
        val defaultBool = R.bool.preferences_aesthetics_keep_screen_on_default_value
        val defaultValue = preferences.context.resources.getBoolean(defaultBool)

        // When the preference is off the flag is left untouched. onDestroyView clears it either
        // way.
        if(!preferences.sharedPreferences.getBoolean(key, defaultValue)) {
            return
        }

        activity?.window?.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
    }

    companion object {
        /** The quit confirmation: closes the dialog and leaves the replay. */
        @JvmStatic
        internal fun onQuitConfirmClicked(fragment: ViewingFragment, dialog: DialogInterface, @Suppress("UNUSED_PARAMETER") which: Int) {
            // Cancels the dialog before navigating, so it is closed before this fragment leaves.
            // The which argument is ignored.
            dialog.cancel()
            fragment.findNavController().navigateUp()
        }

        // Pixel limits for deciding whether a display cutout overlaps the toolbar buttons
        private const val ARBITRARY_CUTOUT_LANDSCAPE_TOP_THRESHOLD = 80
        /**
         * Portrait uses a smaller top limit than landscape: a cutout whose top is at 40 counts in
         * landscape but not in portrait.
         */
        private const val ARBITRARY_CUTOUT_PORTRAIT_TOP_THRESHOLD = 30
        private const val ARBITRARY_CUTOUT_RIGHT_THRESHOLD = 90
        private const val ARBITRARY_CUTOUT_LEFT_THRESHOLD = 90
        /**
         * Space added beyond the cutout's edge when a button margin is moved.
         */
        private const val ARBITRARY_CUTOUT_MARGIN = 30
    }
}
