/*
 * Runs the home menu's three play buttons and tracks which saved games can be resumed. Each
 * onResume checks the app's files directory for the AI, duel and online resume files and caches
 * the result in three flags. It then updates the resume icons, records a forfeit for any leftover
 * online game and, if cloud sync is on, refreshes the AI save while the AI button is disabled.
 * Clicks go to companion-object handlers that take the fragment as a parameter. When a resume file
 * exists, a dialog offers to resume the saved game or to restart, and restarting an AI game
 * records a loss before a new game starts.
 */
package belmevia.boardgames.checkers.androidapp.home

import android.content.DialogInterface
import android.graphics.drawable.AnimatedVectorDrawable
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.content.res.AppCompatResources
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.fragment.findNavController
import app.billing.AiSaveGameStore
import app.billing.EventReporter
import app.billing.PlayerSignIn
import app.hilt.preferences.AppPreferences
import ai.Difficulty
import api.GameApiClient
import app.game.board.Side
import com.google.android.material.button.MaterialButton
import com.google.android.material.snackbar.Snackbar
import dagger.hilt.android.AndroidEntryPoint
import errors.TerminationReason
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.datetime.Clock
import belmevia.boardgames.checkers.androidapp.ApplicationVersionProvider
import belmevia.boardgames.checkers.androidapp.GameMode
import belmevia.boardgames.checkers.androidapp.R
import belmevia.boardgames.checkers.androidapp.database.Provider
import belmevia.boardgames.checkers.androidapp.databinding.HomeMainMenuFragmentBinding
import belmevia.boardgames.checkers.androidapp.loading.GameContext
import belmevia.boardgames.checkers.androidapp.loading.Request
import belmevia.boardgames.checkers.androidapp.statistics.RoundResult
import belmevia.boardgames.checkers.androidapp.utils.extractAiSideAndAdvancedFlagFromGameResumeFile
import belmevia.boardgames.checkers.androidapp.utils.extractGameTypeAndSkillLevelFromGameResumeFile
import belmevia.boardgames.checkers.androidapp.utils.extractOnlineGameRawGameType
import belmevia.boardgames.checkers.model.darks
import belmevia.boardgames.checkers.model.whites
import java.io.File
import javax.inject.Inject

@AndroidEntryPoint
class MainMenuFragment : Hilt_MainMenuFragment() {

    @Inject
    lateinit var applicationVersionProvider: ApplicationVersionProvider

    /**
     * Scoped to the host activity rather than this fragment, so it outlives this view and supplies
     * the clientTooOld flag checked by the online button.
     */
    private val viewModel: ViewModel by activityViewModels()

    @Inject
    lateinit var gamesDispatcher: GameApiClient

    @Inject
    lateinit var databaseRepositories: Provider

    @Inject
    lateinit var playerStore: PlayerSignIn

    @Inject
    lateinit var preferences: AppPreferences

    @Inject
    lateinit var savedGames: AiSaveGameStore

    @Inject
    lateinit var events: EventReporter

    private lateinit var binding: HomeMainMenuFragmentBinding

    /**
     * Cache of whether "last-game-ai" exists, written in onResume and after a cloud sync; the
     * click handler reads this cache, not the disk.
     */
    private var aiGameResumeFileAvailable: Boolean = false

    private var duelGameResumeFileAvailable: Boolean = false

    /**
     * Consumed by handleOnlineGameForfeitIfNeeded, which clears it as soon as it starts the
     * forfeit.
     */
    private var onlineGameResumeFileAvailable: Boolean = false

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = HomeMainMenuFragmentBinding.inflate(inflater, container, false)
        // Setting the view lifecycle owner lets the layout's bound expressions follow viewModel
        // data while the view exists.
        binding.viewModel = viewModel
        binding.lifecycleOwner = viewLifecycleOwner

        // Only listeners are attached here; the flags they read are filled in later by onResume.
        handlePlayOnlineButton()
        handlePlayVsAiButton()
        handlePlayLocalDuelButton()

        return binding.rootLayout
    }

    override fun onResume() {
        super.onResume()

        // isFile is false both for a missing path and for a directory, so either case hides the
        // resume option.
        aiGameResumeFileAvailable = File(requireContext().filesDir, "last-game-ai").isFile
        duelGameResumeFileAvailable = File(requireContext().filesDir, "last-game-duel").isFile
        onlineGameResumeFileAvailable = File(requireContext().filesDir, "last-game-online").isFile
        // Order matters: the icons use the fresh flags, then the forfeit clears the online flag,
        // and the cloud sync may then swap the AI icon for its sync animation.
        handleResumeIcons()
        handleOnlineGameForfeitIfNeeded()
        handleAiGameCloudSyncIfNeeded()
    }

    private fun handleAiGameCloudSyncIfNeeded() {
        if (!preferences.isCloudSyncGames) {
            return
        }
        // The button stays disabled until the load below finishes, so a click cannot act on a
        // resume flag from before the sync.
        binding.playVsAiButton.isEnabled = false
        binding.resumeAiGameIcon.setImageDrawable(
            AppCompatResources.getDrawable(
                requireContext(),
                R.drawable.home_cloud_sync_animation
            )
        )
        binding.resumeAiGameIcon.visibility = View.VISIBLE
        (binding.resumeAiGameIcon.drawable as AnimatedVectorDrawable).start()
        // Fetch the saved AI game from the cloud, then refresh the resume icon
        lifecycleScope.launch {
            savedGames.loadSavedGame(requireActivity())
            // Re-read after the load, because the load may have written or replaced the local AI
            // resume file.
            aiGameResumeFileAvailable = File(requireContext().filesDir, "last-game-ai").isFile
            binding.resumeAiGameIcon.visibility = if (aiGameResumeFileAvailable) View.VISIBLE else View.GONE
            // Restores the normal resume drawable in place of the sync animation, whether or not
            // the icon ends up visible.
            binding.resumeAiGameIcon.setImageDrawable(
                AppCompatResources.getDrawable(
                    requireContext(),
                    R.drawable.home_resume_game
                )
            )
            binding.playVsAiButton.isEnabled = true
        }
    }

    /**
     * A leftover online resume file at this point means the online game was left. It is counted as
     * an abandon loss with no side and then removed.
     */
    private fun handleOnlineGameForfeitIfNeeded() {
        if (!onlineGameResumeFileAvailable) {
            return
        }
        onlineGameResumeFileAvailable = false
        viewLifecycleOwner.lifecycleScope.launch {
            events.incrementEvent(requireActivity(), R.string.technical_private_online_game_end_event_id)
            val gameType =
                extractOnlineGameRawGameType(File(requireContext().filesDir, "last-game-online"))
            // A null side makes registerLoss store null for both the winning and the represented
            // side.
            registerLoss(gameType, GameMode.Remote, null)
            // Deleted only after the loss is stored, because the game type comes from this file.
            File(requireContext().filesDir, "last-game-online").delete()
        }
    }

    private fun handlePlayLocalDuelButton() {
        // Each button handler sends the click to a companion function and passes this fragment as
        // an explicit parameter.
        binding.playVsSelfButton.setOnClickListener { view -> onPlayLocalDuelClicked(this, view) }
    }

    private fun handlePlayOnlineButton() {
        binding.playOnlineButton.setOnClickListener { view -> onPlayOnlineClicked(this, view) }
    }

    private fun handlePlayVsAiButton() {
        binding.playVsAiButton.setOnClickListener { view -> onPlayVsAiClicked(this, view) }
    }

    /**
     * GONE also removes the icon's space in the layout, unlike INVISIBLE.
     */
    private fun handleResumeIcons() {
        binding.resumeAiGameIcon.visibility = if (aiGameResumeFileAvailable) View.VISIBLE else View.GONE
        if (duelGameResumeFileAvailable) {
            binding.resumeSelfGameIcon.visibility = View.VISIBLE
        } else {
            binding.resumeSelfGameIcon.visibility = View.GONE
        }
    }

    /**
     * Inserts an abandoned-round row on the IO dispatcher, with the current time and app version.
     * The winner is the opposite of representedSide: for example, whites gives a winner of darks,
     * darks gives whites, and null leaves both as null.
     */
    private suspend fun registerLoss(rawGameType: String, gameMode: GameMode, representedSide: Side?) =
        withContext(Dispatchers.IO) {
            databaseRepositories.roundResultsRepository.insert(
                RoundResult(
                    0L,
                    Clock.System.now(),
                    applicationVersionProvider.getApplicationVersion(),
                    rawGameType,
                    gameMode,
                    TerminationReason.Abandon,
                    if (representedSide != null) (if (representedSide == whites) darks else whites) else null,
                    representedSide,
                    null
                )
            )
        }

    /**
     * The only button is OK, which just cancels the dialog; the online menu is never opened from
     * here.
     */
    private fun showThatClientIsTooOld() {
        val builder = AlertDialog.Builder(requireContext())
        builder.setTitle(R.string.loading_too_old_client_title)
        builder.setMessage(R.string.loading_too_old_client_message)
        builder.setPositiveButton(android.R.string.ok) { di, i -> onClientTooOldDialogCancelled(di, i) }
        builder.create().show()
    }

    private fun startNewAiGame() {
        startNewGame(GameMode.Ai)
    }

    private fun startNewDuelGame() {
        startNewGame(GameMode.Duel)
    }

    /**
     * Games are launched through the nav controller of the fragment two levels up.
     * requireParentFragment throws IllegalStateException if this menu is not nested that deep.
     */
    private fun startNewGame(gameMode: GameMode) {
        // With explicit setup, only the mode is passed to the setup screen. Otherwise the game
        // loads at once using the game type and skill level from preferences.
        if (preferences.explicitSetup) {
            NavHostFragment.findNavController(requireParentFragment().requireParentFragment()).navigate(
                MainFragmentDirections.setupStandardGame(gameMode)
            )
        } else {
            NavHostFragment.findNavController(requireParentFragment().requireParentFragment())
                .navigate(
                    MainFragmentDirections.loadGame(
                        Request(
                            GameContext(
                                gameMode = gameMode,
                                gameType = preferences.gameType,
                                skillLevel = preferences.skillLevel
                            )
                        )
                    )
                )
        }
    }

    companion object {
        private fun onPlayOnlineClicked(fragment: MainMenuFragment, @Suppress("UNUSED_PARAMETER") view: View) {
            // A client that is too old only sees the dialog and never reaches the online menu.
            if (fragment.viewModel.clientTooOld) {
                fragment.showThatClientIsTooOld()
                return
            }
            // Unlike the game launches, this uses this fragment's own nav controller, so the
            // online menu opens in the same nav graph as the main menu.
            fragment.findNavController().navigate(MainMenuFragmentDirections.openOnlineMenu())
        }

        private fun onPlayVsAiClicked(fragment: MainMenuFragment, @Suppress("UNUSED_PARAMETER") view: View) {
            // Uses the cached flag, which may be up to one onResume or cloud sync old.
            if (fragment.aiGameResumeFileAvailable) {
                val builder = AlertDialog.Builder(fragment.requireContext())
                builder.setTitle(R.string.home_resume_title)
                // The AI dialog uses the "with loss" message because restarting records a loss,
                // while the duel dialog uses the "without loss" one.
                builder.setMessage(R.string.home_resume_with_loss_message)
                builder.setPositiveButton(R.string.home_resume_dialog_label) { di, i -> onResumeAiConfirmed(fragment, di, i) }
                builder.setNegativeButton(R.string.home_restart_dialog_label) { di, i -> onRestartAiConfirmed(fragment, di, i) }
                builder.create().show()
                return
            }
            fragment.startNewAiGame()
        }

        private fun onPlayLocalDuelClicked(fragment: MainMenuFragment, @Suppress("UNUSED_PARAMETER") view: View) {
            if (fragment.duelGameResumeFileAvailable) {
                val builder = AlertDialog.Builder(fragment.requireContext())
                builder.setTitle(R.string.home_resume_title)
                builder.setMessage(R.string.home_resume_without_loss_message)
                builder.setPositiveButton(R.string.home_resume_dialog_label) { di, i -> onResumeDuelConfirmed(fragment, di, i) }
                builder.setNegativeButton(R.string.home_restart_dialog_label) { di, i -> onRestartDuelConfirmed(fragment, di, i) }
                builder.create().show()
                return
            }
            fragment.startNewDuelGame()
        }

        @JvmStatic
        fun onClientTooOldDialogCancelled(di: DialogInterface, @Suppress("UNUSED_PARAMETER") i: Int) {
            // Cancelling dismisses the dialog and fires any cancel listener; none is set here.
            di.cancel()
        }

        /**
         * Reads the game type and skill level from the AI resume file and loads the game with true
         * as the fourth GameContext argument. The file is kept, so it is still there on the next
         * visit.
         */
        private fun onResumeAiConfirmed(fragment: MainMenuFragment, @Suppress("UNUSED_PARAMETER") di: DialogInterface, @Suppress("UNUSED_PARAMETER") i: Int) {
            fragment.viewLifecycleOwner.lifecycleScope.launch {
                val resumeFile = File(fragment.requireContext().filesDir, "last-game-ai")
                val gameResumeFileContent = extractGameTypeAndSkillLevelFromGameResumeFile(resumeFile)
                NavHostFragment.findNavController(fragment.requireParentFragment().requireParentFragment())
                    .navigate(
                        MainFragmentDirections.loadGame(
                            Request(
                                GameContext(
                                    GameMode.Ai, gameResumeFileContent.first, gameResumeFileContent.second, true
                                )
                            )
                        )
                    )
            }
        }

        /**
         * Records the abandoned AI game as a loss, deletes the resume file locally and, with sync
         * on, in the cloud, then starts a new AI game. If reading the file or saving the loss
         * fails, only a log entry and a snackbar result.
         */
        private fun onRestartAiConfirmed(fragment: MainMenuFragment, @Suppress("UNUSED_PARAMETER") di: DialogInterface, @Suppress("UNUSED_PARAMETER") i: Int) {
            fragment.viewLifecycleOwner.lifecycleScope.launch {
                val resumeFile = File(fragment.requireContext().filesDir, "last-game-ai")
                try {
                    try {
                        val gameResumeFileContent = extractGameTypeAndSkillLevelFromGameResumeFile(resumeFile)
                        val aiSide = extractAiSideAndAdvancedFlagFromGameResumeFile(resumeFile).first
                        fragment.events.incrementEvent(
                            fragment.requireActivity(), when (gameResumeFileContent.second) {
                                Difficulty.Beginner -> R.string.technical_beginner_game_loss_event_id
                                Difficulty.Intermediate -> R.string.technical_intermediate_game_loss_event_id
                                Difficulty.Expert -> R.string.technical_expert_game_loss_event_id
                            }
                        )
                        // The player holds the side the AI does not: an AI side of darks gives
                        // whites here, and registerLoss then stores darks as the winner.
                        val representedSide = if (aiSide == whites) darks else whites
                        fragment.registerLoss(gameResumeFileContent.first.type, GameMode.Ai, representedSide)
                    } catch (ioe: Exception) {
                        Log.e(
                            MainMenuFragment::class.simpleName,
                            "Error while extracting data from AI game",
                            ioe
                        )
                        Snackbar.make(
                            fragment.binding.rootLayout,
                            R.string.home_resume_file_extract_error,
                            Snackbar.LENGTH_LONG
                        ).show()
                    }
                    // In any case, we delete the resume file
                } finally {
                    // Runs whether or not the loss was recorded, so an unreadable file cannot
                    // block starting a fresh game.
                    File(fragment.requireContext().filesDir, "last-game-ai").delete()
                }
                // Keeps the cloud copy in line with the local deletion when sync is on.
                if (fragment.preferences.isCloudSyncGames) {
                    fragment.savedGames.deleteSavedGame(fragment.requireActivity())
                }
                fragment.startNewAiGame()
            }
            (fragment.binding.playVsAiButton as? MaterialButton)?.icon = null
        }

        /**
         * Same as the AI resume path but with the duel file and GameMode.Duel. No event or loss is
         * recorded.
         */
        private fun onResumeDuelConfirmed(fragment: MainMenuFragment, @Suppress("UNUSED_PARAMETER") di: DialogInterface, @Suppress("UNUSED_PARAMETER") i: Int) {
            fragment.viewLifecycleOwner.lifecycleScope.launch {
                val resumeFile = File(fragment.requireContext().filesDir, "last-game-duel")
                val gameResumeFileContent = extractGameTypeAndSkillLevelFromGameResumeFile(resumeFile)
                NavHostFragment.findNavController(fragment.requireParentFragment().requireParentFragment())
                    .navigate(
                        MainFragmentDirections.loadGame(
                            Request(
                                GameContext(
                                    GameMode.Duel, gameResumeFileContent.first, gameResumeFileContent.second, true
                                )
                            )
                        )
                    )
            }
        }

        /**
         * Restarting a duel records no loss. It deletes the file, clears the button icon, counts a
         * duel-end event and starts a new duel game.
         */
        private fun onRestartDuelConfirmed(fragment: MainMenuFragment, @Suppress("UNUSED_PARAMETER") di: DialogInterface, @Suppress("UNUSED_PARAMETER") i: Int) {
            fragment.viewLifecycleOwner.lifecycleScope.launch {
                File(fragment.requireContext().filesDir, "last-game-duel").delete()
                (fragment.binding.playVsSelfButton as? MaterialButton)?.icon = null
                fragment.events.incrementEvent(fragment.requireActivity(), R.string.technical_duel_game_end_id)
                fragment.startNewDuelGame()
            }
        }
    }
}
