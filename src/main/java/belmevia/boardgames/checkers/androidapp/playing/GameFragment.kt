/*
 * Hosts a running checkers game: onCreateView inflates the binding, then wires toolbar buttons to
 * PlayingClickListener codes and ViewModel LiveData to inline observers or GameFragmentCallback
 * codes, so ViewModel values drive the board, sounds and dialogs. The board's rejected-action
 * reasons come back through the feedback handler as sounds, vibration and square highlights.
 * System back and the toolbar back button both run handleBackNavigation, which may leave at once,
 * delete the online resume file, start a cloud save or show a quit dialog. The shared dialog field
 * lets a defeat result, the end of waiting and onDestroyView dismiss that quit dialog.
 */
package belmevia.boardgames.checkers.androidapp.playing

import android.content.DialogInterface
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON
import androidx.activity.addCallback
import androidx.activity.result.ActivityResultLauncher
import androidx.appcompat.app.AlertDialog
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.WindowInsetsCompat.Type.ime
import androidx.core.view.updatePadding
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import api.GameApiClient
import app.billing.AchievementTracker
import app.billing.AiSaveGameStore
import app.billing.EventReporter
import app.billing.ShopBilling
import dagger.hilt.android.AndroidEntryPoint
import java.io.File
import javax.inject.Inject
import kotlin.time.Duration.Companion.seconds
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import belmevia.boardgames.checkers.androidapp.GameMode
import belmevia.boardgames.checkers.androidapp.R
import belmevia.boardgames.checkers.androidapp.databinding.PlayingGameFragmentBinding
import belmevia.boardgames.checkers.androidapp.gamelog.addGameLogScrollHandler
import belmevia.boardgames.checkers.androidapp.handleFullscreen
import belmevia.boardgames.checkers.androidapp.loading.GameContext
import belmevia.boardgames.checkers.androidapp.loading.GameStore
import belmevia.boardgames.checkers.androidapp.profile.Profile
import belmevia.boardgames.checkers.androidapp.utils.SoundsPlayer
import belmevia.boardgames.checkers.androidapp.utils.Vibrator
import messages.ChatPhrase
import evaluation.NextMoveExpected
import belmevia.boardgames.checkers.model.Move

@AndroidEntryPoint
class GameFragment : Hilt_GameFragment() {

    @Inject
    lateinit var shop: ShopBilling

    @Inject
    lateinit var profile: Profile

    @Inject
    lateinit var achievements: AchievementTracker

    @Inject
    lateinit var events: EventReporter

    @Inject
    lateinit var vibrator: Vibrator

    @Inject
    lateinit var soundsPlayer: SoundsPlayer

    @Inject
    lateinit var savedGames: AiSaveGameStore

    @Inject
    lateinit var gameStore: GameStore

    @Inject
    lateinit var gamesDispatcher: GameApiClient

    /**
     * Scoped to this fragment, so it survives view recreation but not the fragment itself.
     */
    val viewModel: ViewModel by viewModels()

    /**
     * Set only in onCreateView, after the missing-game check; until then reading it throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: PlayingGameFragmentBinding

    val args: GameFragmentArgs by navArgs()

    /**
     * Holds the quit dialog built by handleBackNavigation so the defeat and waiting observers and
     * onDestroyView can dismiss it; null when none was shown or after the view is destroyed.
     */
    var dialog: AlertDialog? = null

    var newPositionJob: Job? = null

    /**
     * Resolved once, on first access, from LazyGameProvider with index 1 and cast; resumeFile,
     * onCreateView and handleBackNavigation all branch on its gameMode.
     */
    val gameContext: GameContext by lazy { LazyGameProvider(this, 1)() as GameContext }

    /**
     * Unlike its neighbours this is assigned, not delegated, so the field is a Lazy<String> and
     * callers read .value to run LazyGameProvider with index 0.
     */
    val advancedAiProductId = lazy { LazyGameProvider(this, 0)() as String }

    val pgnReplaysProductId by lazy { LazyGameProvider(this, 2)() as String }

    // File for resuming the last game of the current game mode
    val resumeFile: File
        get() = File(
            requireContext().filesDir,
            when (gameContext.gameMode) {
                // A when expression without else must be exhaustive, so these three branches cover
                // every GameMode; the getter builds a new File on each read.
                GameMode.Duel -> "last-game-duel"
                GameMode.Ai -> "last-game-ai"
                GameMode.Remote -> "last-game-online"
            }
        )

    lateinit var replayFileLauncher: ActivityResultLauncher<String>

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The replay MIME type comes from shared preferences, falling back to the resource default
        // when the key is unset, and is fixed once the contract is built.
        val mimeType = preferences.context.getString(R.string.preferences_pgn_replays_files_mime_type_key)
        val default = preferences.context.resources.getString(R.string.preferences_pgn_replays_files_mime_type_default_value)
        val mime = preferences.sharedPreferences.getString(mimeType, default)
        val contract = CreateSaveDocumentContract(this, mime!!)

        // Registered in onCreate because the Activity Result API requires registration before the
        // fragment reaches STARTED.
        replayFileLauncher = registerForActivityResult(contract) { uri ->

            if (uri == null) {
                // A null URI ends the callback without saving anything.
                return@registerForActivityResult
            }

            // The save runs in the view's lifecycle scope, so it is cancelled if the view is
            // destroyed first.
            viewLifecycleOwner.lifecycleScope.launch {
                SaveGameToUriJob(this@GameFragment, uri).run()
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        // With no current game the fragment navigates up and returns no view, before the binding
        // or any observer is set up.
        if (gameStore.currentGame == null) {
            findNavController().navigateUp()
            return null
        }

        binding = PlayingGameFragmentBinding.inflate(inflater, container, false).apply {
            viewModel = this@GameFragment.viewModel
            lifecycleOwner = viewLifecycleOwner
            // Tags the included entry's root view with its own binding, so code holding only the
            // view can get the binding back.
            latestGameLogEntry?.root?.tag = latestGameLogEntry
        }

        // Keeps the screen on when the preference, or its resource default, is true; onDestroyView
        // clears the flag again.
        if (preferences.sharedPreferences.getBoolean(
                preferences.context.getString(R.string.preferences_aesthetics_keep_screen_on_key),
                preferences.context
                    .resources
                    .getBoolean(R.bool.preferences_aesthetics_keep_screen_on_default_value)
            )
        ) {
            activity?.window?.addFlags(FLAG_KEEP_SCREEN_ON)
        }

        // Uses the fragment's lifecycleScope, not the view's, to update the music.
        lifecycleScope.launch { soundsPlayer.updatePlayingMusic() }

        // Bound to the fragment's lifecycle; system back then runs the same handleBackNavigation
        // as the toolbar back button.
        requireActivity()
            .onBackPressedDispatcher
            .addCallback(
                this,
                onBackPressed = { handleBackNavigation() }
            )

        binding.sendMessageButton.setOnClickListener(PlayingClickListener(this, 7))

        binding
            .unrecoverableError
            .quitButton
            .setOnClickListener { findNavController().navigateUp() }

        binding
            .afterGameSummary
            .quitButton
            .setOnClickListener { findNavController().navigateUp() }

        // Null counts as inactive, so surrender and draw stay disabled until gameActive is exactly
        // true.
        viewModel
            .gameActive
            .observe(viewLifecycleOwner) { active ->
                binding.leftToolbarButtons.surrenderButton.isEnabled = active == true
                binding.leftToolbarButtons.drawButton.isEnabled = active == true
            }

        // Only a Victory outcome plays the sound; the vibration is skipped when gentlyLong is
        // null.
        viewModel
            .victoryLive
            .observe(viewLifecycleOwner) { victory ->
                if (victory == RoundEndOutcome.Victory) {
                    soundsPlayer.victorySound.player.start()
                    vibrator.gentlyLong?.vibrate()
                }
            }

        // Any non-null result closes whatever dialog is in the dialog field.
        viewModel
            .defeatLive
            .observe(viewLifecycleOwner) { result ->
                if (result != null) {
                    dialog?.dismiss()
                }
            }

        // Online games skip both local history observers; otherwise each history value replays the
        // whole move list on the board.
        if (gameContext.gameMode != GameMode.Remote) {
            viewModel
                .history
                .observe(viewLifecycleOwner) { moves ->
                    if (moves != null) {
                        // Each entry's move is cast to Move; an entry of another type throws
                        // ClassCastException.
                        binding.board.board.replay(moves.map { it.move as Move })
                    }
                }
            // Registered after the replay observer, so LiveData calls it second for the same
            // value.
            viewModel
                .history
                .observe(viewLifecycleOwner, GameFragmentCallback(this, 5))
        }

        // Undo, surrender, draw and game info each get a PlayingClickListener with their own code;
        // back runs handleBackNavigation directly.
        binding.leftToolbarButtons.undoButton.setOnClickListener(PlayingClickListener(this, 3))
        binding.leftToolbarButtons.surrenderButton.setOnClickListener(PlayingClickListener(this, 4))
        binding.leftToolbarButtons.drawButton.setOnClickListener(PlayingClickListener(this, 5))
        binding.leftToolbarButtons.backButton.setOnClickListener { handleBackNavigation() }
        binding.rightToolbarButtons.gameInfoButton.setOnClickListener(PlayingClickListener(this, 0))

        addGameLogScrollHandler(binding.gameLogAndSummary)

        // Pads the root's bottom by the keyboard height so the layout sits above the on-screen
        // keyboard; returning CONSUMED keeps the insets from reaching child views.
        ViewCompat.setOnApplyWindowInsetsListener(binding.rootLayout) { view, insets ->
            val ime = insets.getInsets(ime())
            view.updatePadding(bottom = ime.bottom)
            WindowInsetsCompat.CONSUMED
        }

        // Added after the sound and vibration observer above, so that one sees each victory value
        // first.
        viewModel
            .victoryLive
            .observe(viewLifecycleOwner, GameFragmentCallback(this, 8))

        viewModel
            .boardAnimationLive
            .observe(viewLifecycleOwner) { animation ->
                if (animation != null) {
                    binding.board.board.playAnimation(animation)
                }
            }
        // After the animation's observer: the sound one clears the value.
        viewModel.boardAnimationLive.observe(viewLifecycleOwner, GameFragmentCallback(this, 1))

        viewModel
            .notificationLive
            .observe(viewLifecycleOwner) { notification ->
                if (notification != null) {
                    soundsPlayer.notificationSound.player.start()
                }
            }
        // After the sound's observer: the snackbar one clears the value.
        viewModel.notificationLive.observe(viewLifecycleOwner, GameFragmentCallback(this, 10))

        viewModel
            .movesLive
            .observe(viewLifecycleOwner, GameFragmentCallback(this, 11))

        viewModel.unrecoverableError.observe(viewLifecycleOwner, GameFragmentCallback(this, 2))
        viewModel.summaryLive.observe(viewLifecycleOwner, GameFragmentCallback(this, 3))
        viewModel.gameEnded.observe(viewLifecycleOwner, GameFragmentCallback(this, 4))
        viewModel.resultLive.observe(viewLifecycleOwner, GameFragmentCallback(this, 7))
        viewModel.gameActive.observe(viewLifecycleOwner, GameFragmentCallback(this, 9))

        // Only a NextMoveExpected state supplies moves; any other state, or null, gives the board
        // an empty list and so nothing to play.
        viewModel
            .gameStates
            .observe(viewLifecycleOwner) { state ->
                binding.board.board.setMoves((state as? NextMoveExpected)?.allowedMoves?.map { it as Move } ?: emptyList())
            }

        binding
            .board
            .board
            .setFeedbackHandler { square, reason ->

                if (viewModel.interactive.value == true) {
                    // While interactive is true the handler returns without any feedback; false or
                    // null go on.
                    return@setFeedbackHandler
                }

                // Both lists are fetched anew on each rejected action, not cached.
                val capturingMoves = viewModel.getCapturingMoves()
                val nonCapturingMoves = viewModel.getNonCapturingMoves()

                // A null reason produces no feedback at all.
                if (reason != null) {

                    // Every reason except AmbiguousSourceSquare vibrates, IgnoredMove included.
                    if (reason != IllegalActionError.AmbiguousSourceSquare) {
                        vibrator.gentlyLong?.vibrate()
                    }

                    // One branch for each of the seven IllegalActionError constants.
                    when (reason) {

                        // Uses a different sound from the inactive-piece case, plus the turn
                        // indicator.
                        IllegalActionError.InactiveSide -> {

                            soundsPlayer.invalidSquareSound2.player.start()
                            binding.board.activateTurnIndicator()
                        }
                        IllegalActionError.InactivePiece -> {

                            soundsPlayer.invalidSquareSound.player.start()
                            binding.board.activateTurnIndicator()
                            // True when the player has captures available and the tapped square
                            // has none, in every mode.
                            val mustCapturePieceOnSquare =
                                capturingMoves.isNotEmpty() && capturingMoves.none { capturingMove -> capturingMove.sourceSquare == square }

                            // Example: capturing moves start on squares 12 and 17; tapping square
                            // 9 marks it invalid, tapping 12 does not, and with no captures
                            // nothing is marked.
                            if (mustCapturePieceOnSquare) {
                                binding.board.feedbackInvalidSquare(square)
                            }
                        }
                        IllegalActionError.AmbiguousSourceSquare -> {

                            // Highlights the targets of the non-capturing moves from this
                            // square. Only one to three matches are shown; zero or more than
                            // three throw.
                            val ords = nonCapturingMoves
                                .filter { it.sourceSquare == square }
                                .map { it.targetSquare }

                            // Example: moves 9 to 13 and 9 to 14 give ords [13, 14] and the
                            // two-square overload.
                            when (ords.size) {
                                1 -> binding.board.feedbackGoodFromSquare(ords[0])
                                2 -> binding.board.feedbackGoodFromSquare(ords[0], ords[1])
                                3 -> binding.board.feedbackGoodFromSquare(ords[0], ords[1], ords[2])
                                else -> error("Unexpected ambigous moves count: ${ords.size}")
                            }
                        }
                        IllegalActionError.AmbiguousTargetSquare -> {

                            // Same rule as the source case, keyed on the target square: the
                            // sources of its moves are highlighted.
                            val ords = nonCapturingMoves
                                .filter { it.targetSquare == square }
                                .map { it.sourceSquare }

                            when (ords.size) {
                                1 -> binding.board.feedbackGoodToSquare(ords[0])
                                2 -> binding.board.feedbackGoodToSquare(ords[0], ords[1])
                                3 -> binding.board.feedbackGoodToSquare(ords[0], ords[1], ords[2])
                                else -> error("Unexpected ambiguous moves count: ${ords.size}")
                            }
                        }
                        IllegalActionError.IgnoredMove -> {

                            // Give no feedback since that is obvious
                        }
                        // Both autoplay reasons give the same feedback, whatever square was
                        // tapped.
                        IllegalActionError.AutoplayFeatureDisabledForSourcesSquare -> {

                            binding.board.feedbackAutoplayFeatureNeeded()
                        }
                        IllegalActionError.AutoplayFeatureDisabledForTargetsSquare -> {

                            binding.board.feedbackAutoplayFeatureNeeded()
                        }
                    }
                }
            }

        viewModel
            .interactive
            .observe(viewLifecycleOwner, KickedDialogHandler(this))

        // Any value other than true, including null, dismisses the dialog.
        viewModel
            .waitingForOpponent
            .observe(viewLifecycleOwner) { waiting ->
                if (waiting != true) {
                    dialog?.dismiss()
                }
            }

        // The hat-trick observer is added only outside Duel mode and only if the achievement was
        // not unlocked when the view was created; unlocking it later does not remove the observer
        // here.
        if (gameContext.gameMode != GameMode.Duel) {
            val hatTrickAchievementId = requireContext().getString(R.string.technical_hat_trick_achievement_id)
            if (hatTrickAchievementId !in achievements.unlockedIds) {
                viewModel.capturedCount.observe(viewLifecycleOwner, GameFragmentCallback(this, 6))
            }
        }

        binding.afterGameSummary.saveReplayButton.setOnClickListener(PlayingClickListener(this, 8))

        return binding.rootLayout
    }

    /**
     * Dismissing here keeps the dialog from outliving the view's window; clearing the field drops
     * the reference.
     */
    override fun onDestroyView() {
        super.onDestroyView()

        dialog?.dismiss()
        dialog = null

        // Cleared unconditionally; clearing a flag that was never added has no effect.
        activity?.window?.clearFlags(FLAG_KEEP_SCREEN_ON)
    }

    /**
     * Checks run in order: leave at once while waiting or busy, leave after a true defeatLive,
     * otherwise maybe start a cloud save and then ask with a quit dialog.
     */
    fun handleBackNavigation() {

        // No dialog and no save on this path: the screen is left directly.
        if (viewModel.waitingForOpponent.value == true || viewModel.busyFlag.value == true) {

            findNavController().navigateUp()
            return
        }

        // A true defeatLive exits without asking; in Remote mode the resume file for that mode is
        // deleted first.
        if (viewModel.defeatLive.value == true) {

            if (gameContext.gameMode == GameMode.Remote) {
                // delete() also returns false when the file does not exist, which logs the same
                // warning.
                if (resumeFile.delete().not()) {
                    Log.w(GameFragment::class.simpleName, "Could not delete game resume file")
                }
            }

            viewModel.requestExit()
            findNavController().navigateUp()
            return
        }

        // Only an active AI game with cloud sync on is saved, and the save starts before the
        // dialog, whether the player then quits or cancels.
        if (viewModel.gameActive.value == true &&
            preferences.isCloudSyncGames &&
            gameContext.gameMode == GameMode.Ai
        ) {
            // A new IO scope not tied to this fragment, so the save keeps running after
            // navigation.
            CoroutineScope(Dispatchers.IO).launch {
                savedGames.saveGame(requireActivity())
            }
        }

        val dialogTitleString = R.string.playing_quit_title
        val messageString =
            if (viewModel.gameActive.value != false) {
                if (gameContext.gameMode == GameMode.Remote) {
                    R.string.playing_quit_active_game_without_resume_message
                } else {
                    R.string.playing_quit_active_game_with_resume_message
                }
            } else {
                R.string.playing_quit_inactive_game_message
            }

        // Quitting navigates up first, then dismisses the dialog.
        val quitListener = DialogInterface.OnClickListener { dialogInterface, _ ->
            findNavController().navigateUp()
            dialogInterface.dismiss()
        }

        val builder = AlertDialog.Builder(requireContext())

        builder.setTitle(dialogTitleString)

        builder.setMessage(messageString)

        builder.setPositiveButton(R.string.common_quit, quitListener)

        builder.setNegativeButton(android.R.string.cancel) { dialogInterface, _ ->
            dialogInterface.dismiss()
        }

        val dialog = builder.create()
        // When fullscreenRequired is true the dialog gets fullscreen handling before it is shown.
        if (fullscreenRequired) {
            dialog.handleFullscreen()
        }
        // Stored before show so the defeat and waiting observers and onDestroyView can dismiss it;
        // a later call overwrites the field.
        this@GameFragment.dialog = dialog
        dialog.show()
    }

    companion object {

        val syncDelay = 3.seconds

        /**
         * Nine entries, each pairing a string resource with the ChatPhrase of the same name.
         */
        val messages = listOf( // Enumerate all messages here
            StandardMessage(R.string.playing_message_hello, ChatPhrase.Hello),
            StandardMessage(R.string.playing_message_goodbye, ChatPhrase.GoodBye),
            StandardMessage(R.string.playing_message_good_luck, ChatPhrase.GoodLuck),
            StandardMessage(R.string.playing_message_nice_move, ChatPhrase.NiceMove),
            StandardMessage(R.string.playing_message_good_game, ChatPhrase.GoodGame),
            StandardMessage(R.string.playing_message_thank_you, ChatPhrase.ThankYou),
            StandardMessage(R.string.playing_message_draw_game, ChatPhrase.DrawGame),
            StandardMessage(R.string.playing_message_replay, ChatPhrase.Replay),
            StandardMessage(R.string.playing_message_careful, ChatPhrase.Careful),
        )
    }
}
