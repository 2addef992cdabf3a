/*
 * Drives the online part of the home menu: starting a ranked game, inviting a Play Games friend,
 * joining a friend's game, and going back. Every path that starts a game first pops this menu's
 * own navigation back to the main menu. It then navigates the controller two fragment levels up.
 * That navigation goes either straight to loading a game or to the setup screen, as
 * preferences.explicitSetup decides. Inviting requires Play Games authentication and may need
 * friends-list consent; the consent launcher is registered in onCreate and reloads the list once
 * the player agrees. Joining hides games recorded in recentlyJoinedFriendsGames, and
 * launchFriendsGame records each game it launches there.
 */
package belmevia.boardgames.checkers.androidapp.home

import api.GameApiClient
import android.app.Activity
import android.content.DialogInterface
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.addCallback
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.IntentSenderRequest
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.NavController
import androidx.navigation.NavDirections
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.fragment.findNavController
import app.billing.PlayerSignIn
import app.hilt.preferences.AppPreferences
import com.google.android.gms.common.images.ImageManager
import com.google.android.gms.games.FriendsResolutionRequiredException
import com.google.android.gms.games.PlayGames
import com.google.android.gms.games.Player
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlin.time.Duration
import kotlin.time.Duration.Companion.seconds
import kotlinx.coroutines.launch
import kotlinx.coroutines.tasks.await
import belmevia.boardgames.checkers.androidapp.ApplicationVersionProvider
import belmevia.boardgames.checkers.androidapp.CreateFriendsGameContext
import belmevia.boardgames.checkers.androidapp.GameMode
import belmevia.boardgames.checkers.androidapp.R
import belmevia.boardgames.checkers.androidapp.database.Provider
import belmevia.boardgames.checkers.androidapp.databinding.HomeFriendsOrGamesListBinding
import belmevia.boardgames.checkers.androidapp.databinding.HomeOnlineMenuFragmentBinding
import belmevia.boardgames.checkers.androidapp.loading.GameContext
import belmevia.boardgames.checkers.androidapp.loading.Request
import belmevia.boardgames.checkers.model.GameType
import belmevia.boardgames.onlinegames.searchingmodel.FriendsGame

@AndroidEntryPoint
class OnlineMenuFragment : Hilt_OnlineMenuFragment() {

    @Inject
    lateinit var gamesDispatcher: GameApiClient

    @Inject
    lateinit var databaseRepositories: Provider

    @Inject
    lateinit var preferences: AppPreferences

    @Inject
    lateinit var applicationVersionProvider: ApplicationVersionProvider

    @Inject
    lateinit var playerStore: PlayerSignIn

    /**
     * Read by the join button to filter out games and written by launchFriendsGame, so a game
     * launched once is not offered again.
     */
    @Inject
    lateinit var recentlyJoinedFriendsGames: RecentlyJoinedFriendsGames

    /**
     * Assigned in onCreateView; every button handler reads it, so they must be installed only
     * after that assignment.
     */
    internal lateinit var binding: HomeOnlineMenuFragmentBinding

    /**
     * Registered in onCreate because an activity result launcher has to be registered before the
     * fragment is started; it is launched only from the FriendsResolutionRequiredException handler
     * in showFriendsList.
     */
    private lateinit var friendsConsentLauncher: ActivityResultLauncher<IntentSenderRequest>

    /**
     * Scoped to the activity, so friendsGamesAsGuest is the same data that other fragments of that
     * activity see.
     */
    private val viewModel: ViewModel by activityViewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Once the player grants access to the friends list, try loading it again
        friendsConsentLauncher = registerForActivityResult(ActivityResultContracts.StartIntentSenderForResult()) {
                result: ActivityResult ->
            if (result.resultCode != Activity.RESULT_OK) {
                return@registerForActivityResult
            }
            // The reload runs in the view's lifecycle scope, so it is cancelled if the view is
            // destroyed while Play Games is still answering.
            viewLifecycleOwner.lifecycleScope.launch {
                showFriendsList(PlayGames.getPlayersClient(requireActivity()).currentPlayer.await()!!)
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Setting lifecycleOwner lets the layout's bindings to the view model observe LiveData and
        // refresh on their own.
        binding = HomeOnlineMenuFragmentBinding.inflate(inflater, container, false).apply {
            this.viewModel = this@OnlineMenuFragment.viewModel
            lifecycleOwner = viewLifecycleOwner
        }
        // These installers all read binding, so they must run after the assignment above.
        handleBackNavigation()
        handlePlayRankedGameButton()
        handleInviteFriendButton()
        handleJoinFriendButton()
        handleBackButton()
        return binding.rootLayout
    }

    private fun handleBackNavigation() {
        // Registered with the view as owner, so the callback is removed with the view and
        // back always returns to the main menu.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner) {
            navigateBack()
        }
    }

    /**
     * When explicitSetup is false, the game loads at once with the stored game type and skill
     * level, and the wait-in-game flag comes from shared preferences with its default taken from
     * resources. Otherwise the setup screen opens for a remote game.
     */
    private fun handlePlayRankedGameButton() {
        binding.playRankedGameButton.setOnClickListener {
            if (!preferences.explicitSetup) {
                findNavController().navigate(OnlineMenuFragmentDirections.backToMainMenu())
                // The controller of the fragment two levels up hosts the MainFragmentDirections
                // destinations; this fragment's own controller only knows the online menu.
                val navController = NavHostFragment.findNavController(requireParentFragment().requireParentFragment())
                navController.navigate(MainFragmentDirections.loadGame(Request(GameContext(GameMode.Remote,
                    preferences.gameType, preferences.skillLevel, resume = false,
                    waitOpponentIngame = preferences.sharedPreferences.getBoolean(
                        preferences.context.getString(R.string.preferences_online_wait_ingame_key),
                        preferences.context.resources.getBoolean(R.bool.preferences_online_wait_ingame_default_value))))))
            } else {
                findNavController().navigate(OnlineMenuFragmentDirections.backToMainMenu())
                NavHostFragment.findNavController(requireParentFragment().requireParentFragment())
                    .navigate(MainFragmentDirections.setupStandardGame(GameMode.Remote))
            }
        }
    }

    private fun handleInviteFriendButton() {
        binding.inviteFriendButton.setOnClickListener {
            viewLifecycleOwner.lifecycleScope.launch {
                // Checks the current authentication state without prompting; an unauthenticated
                // player is asked to sign in first.
                val isAuthenticated = PlayGames.getGamesSignInClient(requireActivity())
                    .isAuthenticated.await().isAuthenticated
                if (isAuthenticated) {
                    showFriendsList(PlayGames.getPlayersClient(requireActivity()).currentPlayer.await()!!)
                } else {
                    showLoginConfirmation()
                }
            }
        }
    }

    private fun handleJoinFriendButton() {
        // With three guest games of which two were already joined, one remains and its
        // confirmation opens directly. With none left, the click does nothing.
        binding.joinFriendButton.setOnClickListener {
            // Games that were already joined recently are not offered again
            val friendsGames = viewModel.friendsGamesAsGuest.value!!.filter {
                !recentlyJoinedFriendsGames.alreadyJoined(it)
            }
            if (friendsGames.size == 1) {
                showJoinFriendsGameConfirmationMessage(friendsGames.first())
            } else if (friendsGames.size > 1) {
                showFriendsGamesList(friendsGames)
            }
        }
    }

    private fun handleBackButton() {
        binding.backButton.setOnClickListener {
            navigateBack()
        }
    }

    private fun navigateBack() {
        findNavController().navigate(OnlineMenuFragmentDirections.backToMainMenu())
    }

    /**
     * Looks up the organizer's display name before asking for confirmation. Any failure, including
     * a missing player, falls back to a generic name so the dialog still appears.
     */
    private fun showJoinFriendsGameConfirmationMessage(friendsGame: FriendsGame) {
        viewLifecycleOwner.lifecycleScope.launch {
            val friendsName = try {
                PlayGames.getPlayersClient(requireActivity()).loadPlayer(friendsGame.organizerId).await().get()!!.displayName
            } catch (exception: Exception) {
                Log.e(OnlineMenuFragment::class.simpleName,
                    "Error while loading client: ${exception.message}")
                requireContext().getString(R.string.home_friends_join_unknown_friend_name)
            }
            // The launcher lambda routes the confirmed choice to launchFriendsGame, so the game
            // gets recorded as joined.
            showJoinFriendsGameConfirmationMessage(context = requireContext(), friendsGame,
                friendsName,
                friendsGameLauncher = { gameType, game -> launchFriendsGame(gameType, game) })
        }
    }

    /**
     * Shown when the friends list is empty; its positive button offers to open the Play Games app,
     * where friends can be added.
     */
    private fun showNoFriendsMessage() {
        with (AlertDialog.Builder(requireContext())) {
            setTitle(R.string.home_friends_list_title)
            setMessage(R.string.home_friends_no_friends_message)
            setPositiveButton(R.string.home_friends_play_games_button) { dialog, _ ->
                dialog.cancel()
                val playGamesIntent = context.packageManager.getLaunchIntentForPackage("com.google.android.play.games")
                // getLaunchIntentForPackage returns null when the package is not installed, which
                // leads to an error dialog instead of a crash.
                if (playGamesIntent == null) {
                    showNoGooglePlayInstalled()
                } else {
                    startActivity(playGamesIntent)
                }
            }
            setNegativeButton(android.R.string.cancel) { dialog, _ -> dialog.cancel() }
            create().show()
        }
    }

    private fun showNoGooglePlayInstalled() {
        with (AlertDialog.Builder(requireContext(), R.style.ErrorDialog)) {
            setTitle(R.string.home_friends_list_title)
            setMessage(R.string.home_friends_no_google_play_error_message)
            setPositiveButton(android.R.string.ok) { dialog, _ -> dialog.cancel() }
            create().show()
        }
    }

    /**
     * Opens the dialog with its progress bar right away and fills it from a coroutine. An empty
     * result swaps it for the no-friends message. Consent errors start the consent flow, and any
     * other failure shows an error dialog.
     */
    internal fun showFriendsList(player: Player) {
        val friendsListView = HomeFriendsOrGamesListBinding.inflate(LayoutInflater.from(context),
            null, false)
        val dialog = with (AlertDialog.Builder(requireContext())) {
            setTitle(R.string.home_friends_list_title)
            setView(friendsListView.root)
            create()
        }
        viewLifecycleOwner.lifecycleScope.launch {
            try {
                val friendsBuffer = PlayGames.getPlayersClient(requireActivity())
                    .loadFriends(50, true).await()
                // A null buffer counts as zero friends, because the Elvis operator binds tighter
                // than the equality check.
                if (friendsBuffer.get()?.count ?: 0 == 0) {
                    dialog.cancel()
                    showNoFriendsMessage()
                } else {
                    friendsListView.progressBar.isIndeterminate = false
                    friendsListView.progressBar.visibility = View.GONE
                    friendsListView.list.visibility = View.VISIBLE
                    friendsListView.list.also { list ->
                        list.adapter = FriendsListAdapter(
                            ImageManager.create(requireContext()),
                            { guest -> showInviteFriendConfirmationMessage(player, guest, dialog) },
                            coroutineScope = viewLifecycleOwner.lifecycleScope).apply {
                                // Items are frozen into standalone copies because the buffer that
                                // backs them is released just below.
                                submitList(friendsBuffer.get()?.map { it.freeze() })
                        }
                    }
                }
                friendsBuffer.get()?.release()
            } catch (exception: FriendsResolutionRequiredException) {
                // The player has to consent to sharing the friends list first
                dialog.cancel()
                // The consent screen's result arrives in the callback registered in onCreate,
                // which calls showFriendsList again.
                friendsConsentLauncher.launch(
                    IntentSenderRequest.Builder(exception.resolution).build())
            } catch (exception: Exception) {
                Log.e(OnlineMenuFragment::class.simpleName,
                    "Error while fetching friends list: ${exception.message}")
                dialog.cancel()
                showFriendsListError()
            }
        }
        // Shown after the coroutine starts, so the progress bar stays visible while the friends
        // load.
        dialog.show()
    }

    internal fun showFriendsListError() {
        with (AlertDialog.Builder(requireContext())) {
            setTitle(R.string.home_friends_list_title)
            setMessage(R.string.home_friends_list_error_message)
            setPositiveButton(android.R.string.ok) { dialog, _ -> dialog.cancel() }
            create().show()
        }
    }

    /**
     * Confirming closes both the friends list and this dialog. It then builds a
     * CreateFriendsGameContext from the two player ids and follows the same explicitSetup
     * branching as the ranked button. Unlike a ranked game, a direct load here always waits for
     * the opponent in game.
     */
    internal fun showInviteFriendConfirmationMessage(player: Player, guest: Player,
            originalDialog: AlertDialog) {
        with (AlertDialog.Builder(requireContext())) {
            setTitle(R.string.home_friends_list_title)
            setMessage(requireContext().getString(R.string.home_friends_invite_confirmation_message,
                guest.displayName))
            setPositiveButton(R.string.home_friends_invite_button) { dialog, _ ->
                originalDialog.cancel()
                dialog.cancel()
                val createFriendsGameContext = CreateFriendsGameContext(player.playerId, guest.playerId)
                val navController: NavController
                val directions: NavDirections
                if (!preferences.explicitSetup) {
                    findNavController().navigate(OnlineMenuFragmentDirections.backToMainMenu())
                    navController = NavHostFragment.findNavController(requireParentFragment().requireParentFragment())
                    directions = MainFragmentDirections.loadGame(Request(GameContext(GameMode.Remote,
                        preferences.gameType, preferences.skillLevel, resume = false, waitOpponentIngame = true,
                        remoteContext = createFriendsGameContext)))
                } else {
                    findNavController().navigate(OnlineMenuFragmentDirections.backToMainMenu())
                    navController = NavHostFragment.findNavController(requireParentFragment().requireParentFragment())
                    directions = MainFragmentDirections.setupStandardGame(GameMode.Remote, createFriendsGameContext)
                }
                // Runs only after this fragment's own controller has returned to the main menu.
                navController.navigate(directions)
            }
            setNegativeButton(android.R.string.cancel) { dialog, _ -> dialog.cancel() }
            create().show()
        }
    }

    /**
     * Signs in through Play Games only when the player accepts. A sign-in that does not
     * authenticate ends silently.
     */
    private fun showLoginConfirmation() {
        with (AlertDialog.Builder(requireContext())) {
            setTitle(R.string.home_sign_in_title)
            setMessage(R.string.home_sign_in_required_message)
            setPositiveButton(R.string.home_sign_in_button) { dialog, _ ->
                dialog.cancel()
                viewLifecycleOwner.lifecycleScope.launch {
                    if (PlayGames.getGamesSignInClient(requireActivity()).signIn().await().isAuthenticated) {
                        showFriendsList(PlayGames.getPlayersClient(requireActivity()).currentPlayer.await()!!)
                    }
                }
            }
            setNegativeButton(android.R.string.cancel) { dialog, _ -> dialog.cancel() }
            create().show()
        }
    }

    /**
     * Only builds and shows the dialog; the three-argument overload fills it with the games inside
     * the view-scoped coroutine.
     */
    private fun showFriendsGamesList(friendsGamesAsGuest: Collection<FriendsGame>){
        val friendsListView = HomeFriendsOrGamesListBinding.inflate(
            LayoutInflater.from(context), null, false)
        val dialog = with (AlertDialog.Builder(requireContext())) {
            setTitle(R.string.home_friends_invitations_title)
            setView(friendsListView.root)
            create()
        }
        viewLifecycleOwner.lifecycleScope.launch {
            showFriendsGamesList(friendsGamesAsGuest, friendsListView, dialog)
        }
        dialog.show()
    }

    internal fun launchFriendsGame(gameType: GameType, friendsGame: FriendsGame) {
        // Recorded before navigating, so the game is already filtered out the next time the join
        // button is pressed.
        recentlyJoinedFriendsGames.markAsJoined(friendsGame)
        findNavController().navigate(OnlineMenuFragmentDirections.backToMainMenu())
        NavHostFragment.findNavController(requireParentFragment().requireParentFragment())
            .navigate(friendsGameDirection(gameType, friendsGame))
    }

    companion object {
        val arbitrarySignInTimeout: Duration = 5.seconds

        @JvmStatic
        fun cancelLoginDialog(dialog: DialogInterface, @Suppress("UNUSED_PARAMETER") which: Int) = dialog.cancel()

        @JvmStatic
        fun cancelFriendsListErrorDialog(dialog: DialogInterface, @Suppress("UNUSED_PARAMETER") which: Int) = dialog.cancel()

        @JvmStatic
        fun cancelInviteFriendDialog(dialog: DialogInterface, @Suppress("UNUSED_PARAMETER") which: Int) = dialog.cancel()

        @JvmStatic
        fun cancelNoFriendsDialog(dialog: DialogInterface, @Suppress("UNUSED_PARAMETER") which: Int) = dialog.cancel()

        @JvmStatic
        fun cancelNoGooglePlayDialog(dialog: DialogInterface, @Suppress("UNUSED_PARAMETER") which: Int) = dialog.cancel()
    }
}
