/*
 * Hosts the profile screen: it inflates a data-bound layout, wires a sign-in button for Google
 * Play Games and a button that opens the Play Games achievements screen, and on each resume syncs
 * achievements once a signed-in player is available. Sign-in and resume both wait on
 * playerStore.signInDeferred with timeouts, so neither waits forever when no player arrives. The
 * achievements launcher is registered in onCreate, and binding is assigned in onCreateView before
 * the click handlers that read it are installed.
 */
package belmevia.boardgames.checkers.androidapp.profile

import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import app.billing.AchievementTracker
import app.billing.PlayerSignIn
import com.google.android.gms.games.PlayGames
import com.google.android.material.snackbar.Snackbar
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlin.time.Duration.Companion.seconds
import kotlinx.coroutines.TimeoutCancellationException
import kotlinx.coroutines.launch
import kotlinx.coroutines.tasks.await
import kotlinx.coroutines.withTimeout
import kotlinx.coroutines.withTimeoutOrNull
import belmevia.boardgames.checkers.androidapp.R
import belmevia.boardgames.checkers.androidapp.databinding.ProfileFragmentBinding
import belmevia.boardgames.checkers.androidapp.home.MainFragment

@AndroidEntryPoint
class Fragment : Hilt_Fragment() {
    @Inject lateinit var achievements: AchievementTracker
    @Inject lateinit var profile: Profile
    @Inject lateinit var playerStore: PlayerSignIn
    lateinit var binding: ProfileFragmentBinding
    private val viewModel: ViewModel by viewModels()

    /**
     * Registered in onCreate because activity-result launchers must be registered before the
     * fragment is started.
     */
    private lateinit var achievementsLauncher: ActivityResultLauncher<Intent>

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        //  Launcher for the achievements screen; its result is ignored.
        achievementsLauncher =
            registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ) = ProfileFragmentBinding.inflate(inflater, container, false).also {
        // Assigned first because both handle calls below dereference binding.
        binding = it
        it.viewModel = viewModel
        // Ties data-binding observation to the view lifecycle rather than the fragment's.
        it.lifecycleOwner = viewLifecycleOwner

        handleSigningIntoGooglePlayGames()
        handleShowAchievements()
    }.rootLayout

    override fun onResume() {
        super.onResume()
        profile.acknowledged = true

        viewLifecycleOwner.lifecycleScope.launch {
            // Waits at most 3 seconds for a signed-in player; on timeout player is null and the
            // achievement sync and refresh are skipped.
            val player = withTimeoutOrNull(3.seconds) { playerStore.signInDeferred.await() }

            if (player != null) {
                achievements.syncAchievements(requireActivity(), forceReload = false)
                viewModel.refreshAchievements()
            }
        }
    }

    private fun handleSigningIntoGooglePlayGames() =
        binding.signInButton.setOnClickListener {
            // The view model gets the same 10-second limit that wraps signIn below.
            viewModel.launchSignInCycle(timeout = arbitrarySignInTimeout)
            viewLifecycleOwner.lifecycleScope.launch {
                try {
                    withTimeout(arbitrarySignInTimeout) { playerStore.signIn(requireActivity()) }
                    // After signIn returns, the player must appear within 1 second, so a signIn
                    // that returns without producing a player still shows the error snackbar.
                    val player = withTimeoutOrNull(1.seconds) { playerStore.signInDeferred.await() }

                    if (player == null) {
                        Snackbar
                            .make(
                                binding.rootLayout,
                                R.string.common_sign_in_error_message,
                                Snackbar.LENGTH_LONG
                            ).show()
                    }
                } catch (e: TimeoutCancellationException) {
                    // Reached when signIn itself exceeds 10 seconds, because withTimeout throws
                    // instead of returning null.
                    Snackbar
                        .make(
                            binding.rootLayout,
                            R.string.common_sign_in_error_message,
                            Snackbar.LENGTH_LONG
                        ).show()
                }
            }
        }

    private fun handleShowAchievements() =
        binding.viewAchievementsButton.setOnClickListener {
            viewLifecycleOwner.lifecycleScope.launch { showAchievements() }
        }

    suspend fun showAchievements() {
        try {
            // A null intent launches nothing, and any failure, including one raised by await, is
            // only logged.
            PlayGames.getAchievementsClient(requireActivity()).achievementsIntent.await()
                ?.let { achievementsLauncher.launch(it) }
        } catch (e: Exception) {
            Log.e(MainFragment::class.simpleName, "Error while showing achievements: ${e.message}")
        }
    }

    companion object {
        /**
         * Shared by the view model's sign-in cycle and the withTimeout around signIn.
         */
        val arbitrarySignInTimeout = 10.seconds
    }
}
