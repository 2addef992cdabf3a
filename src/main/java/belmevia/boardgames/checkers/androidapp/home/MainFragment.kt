/*
 * Drives the home screen. It inflates the data-bound layout, adds toolbar actions for replays,
 * shop and profile, and while resumed runs three coroutine loops that poll the game server for the
 * players count, public games count and friends games as guest. Results go into the
 * activity-scoped ViewModel, whose friendsGamesNotificationNeeded signal is observed to show a
 * snackbar for one game or a list dialog for several. The loops share the connectionError flag, so
 * the last loop to finish decides the extra back-off for the others. One-off prompts (profile
 * hint, review request, follow dialog) are gated by Profile flags and marker files in filesDir.
 * Polling jobs are started in onResume and cancelled in onPause.
 */
package belmevia.boardgames.checkers.androidapp.home

import android.annotation.SuppressLint
import android.content.DialogInterface
import android.content.Intent
import android.content.res.Resources.NotFoundException
import android.graphics.Bitmap
import android.graphics.drawable.AnimatedVectorDrawable
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.graphics.drawable.LayerDrawable
import android.net.Uri
import android.os.Bundle
import android.text.Html
import android.text.method.LinkMovementMethod
import android.util.Log
import android.view.Gravity
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.content.res.AppCompatResources
import androidx.core.graphics.drawable.RoundedBitmapDrawable
import androidx.core.graphics.drawable.toBitmap
import androidx.core.view.MenuHost
import androidx.core.view.MenuProvider
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import com.google.android.gms.games.PlayGames
import com.google.android.material.snackbar.Snackbar
import com.google.android.play.core.review.ReviewManagerFactory
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.tasks.await
import app.billing.PlayerSignIn
import app.billing.ShopBilling
import api.GameApiClient
import api.ApiException2
import java.io.File
import java.net.ConnectException
import java.util.Locale
import javax.inject.Inject
import belmevia.boardgames.checkers.androidapp.ApplicationVersionProvider
import belmevia.boardgames.checkers.androidapp.R
import belmevia.boardgames.checkers.androidapp.getName
import belmevia.boardgames.checkers.androidapp.grayscale
import belmevia.boardgames.checkers.androidapp.database.Provider
import belmevia.boardgames.checkers.androidapp.databinding.HomeFragmentBinding
import belmevia.boardgames.checkers.androidapp.databinding.HomeFriendsOrGamesListBinding
import belmevia.boardgames.checkers.androidapp.profile.Profile
import belmevia.boardgames.checkers.androidapp.utils.readAvatar
import belmevia.boardgames.checkers.androidapp.utils.SoundsPlayer
import belmevia.boardgames.checkers.model.GameType
import belmevia.boardgames.onlinegames.searchingmodel.FriendsGame
import kotlin.time.Duration
import kotlin.time.Duration.Companion.seconds

@AndroidEntryPoint
class MainFragment : Hilt_MainFragment() {
    private companion object {
        /**
         * Item id for the profile toolbar action; the replays and shop actions use the literal ids
         * 4 and 3.
         */
        const val PROFILE_MENU_ITEM_ID = 555

        /**
         * Base periods between queries for each polling loop. When the last call ended in
         * ConnectException, the loop adds additionalDelayIfConnectionError, so the public games
         * count waits 40 s + 30 s = 70 s.
         */
        val delayBetweenAvailableOnlinePublicGamesCountsQuerying = 40.seconds
        val delayBetweenOnlinePlayersCountsQuerying = 120.seconds
        val delayBetweenFriendsGamesAsGuestCheck = 20.seconds
        val additionalDelayIfConnectionError = 30.seconds

        @JvmStatic
        fun cancelDialog(dialog: DialogInterface, @Suppress("UNUSED_PARAMETER") which: Int) {
            dialog.cancel()
        }
    }

    @Inject
    lateinit var gamesDispatcher: GameApiClient

    @Inject
    lateinit var playerStore: PlayerSignIn

    @Inject
    lateinit var soundsPlayer: SoundsPlayer

    @Inject
    lateinit var databaseRepositories: Provider

    @Inject
    lateinit var profile: Profile

    @Inject
    lateinit var shop: ShopBilling

    @Inject
    lateinit var recentlyJoinedFriendsGames: RecentlyJoinedFriendsGames

    @Inject
    lateinit var applicationVersionProvider: ApplicationVersionProvider

    private lateinit var binding: HomeFragmentBinding

    /**
     * Written by whichever polling loop finished a call last. It becomes false after any success
     * and true only after a ConnectException, and every loop reads it to pick its next delay.
     */
    private var connectionError = false

    /** The three polling loops, started on each resume and cancelled on pause. */
    private var pollingJobs = emptyList<Job>()

    /**
     * Scoped to the host activity, so counts and friends games outlive this fragment's view.
     */
    private val viewModel: ViewModel by activityViewModels()

    /**
     * Called from the MenuProvider registered in onViewCreated. The order values 1, 2 and 3 sort
     * profile before shop and shop before replays.
     */
    private fun createMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.main, menu)

        menu.add(Menu.NONE, 4, 3, R.string.home_pgn_replays_title).apply {
            setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS)
            setIcon(R.drawable.common_pgn_replays)
            setOnMenuItemClickListener {
                findNavController().navigate(MainFragmentDirections.openReplaysSummary())
                true
            }
        }

        val shopMenuItem = menu.add(Menu.NONE, 3, 2, R.string.home_shop_title).apply {
            setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS)
            setIcon(R.drawable.home_toolbar_shop_with_available_products_indicator)
            setOnMenuItemClickListener {
                findNavController().navigate(MainFragmentDirections.openShop())
                true
            }
        }

        // Relies on the shop icon resource being a LayerDrawable whose second layer is an
        // AnimatedVectorDrawable; both casts throw otherwise.
        val shopIcon = shopMenuItem.icon as LayerDrawable
        val availableProductsIcon = shopIcon.getDrawable(1) as AnimatedVectorDrawable
        // Any emission of acknowledgedLiveData, whatever its value, restarts the
        // available-products animation.
        shop.acknowledgedLiveData.observe(viewLifecycleOwner) { availableProductsIcon.start() }

        val profileMenuItem = menu.add(Menu.NONE, PROFILE_MENU_ITEM_ID, 1, R.string.profile_title).apply {
            setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS)
            setIcon(R.drawable.common_user)
            setOnMenuItemClickListener {
                findNavController().navigate(MainFragmentDirections.openProfile())
                true
            }
        }

        // First pass shows the stored avatar grayed while sign-in is unresolved. If readAvatar
        // returns null, the item keeps the common_user icon.
        readAvatar(requireContext(), R.dimen.home_avatar_content_size)?.let { avatar ->
            (avatar as? RoundedBitmapDrawable)?.setGravity(Gravity.CENTER)
            profileMenuItem.icon = getGrayedMenuAvatar(avatar)
        }

        // After sign-in resolves to a player, the avatar is read again and shown in colour. A null
        // sign-in or a null avatar leaves the earlier icon.
        viewLifecycleOwner.lifecycleScope.launch {
            if (playerStore.signInDeferred.await() != null) {
                readAvatar(requireContext(), R.dimen.home_avatar_content_size)
                    ?.let { avatar ->
                        (avatar as? RoundedBitmapDrawable)?.setGravity(Gravity.CENTER)
                        profileMenuItem.icon = getMenuAvatar(avatar)
                    }
            }
        }

        // Runs on every menu build, including the rebuild triggered from the hint's own OK button.
        handleProfileAccessHintIfNeeded()
    }

    /**
     * Renders the avatar into a square ARGB_8888 bitmap, home_avatar_content_size pixels a side,
     * converts it to gray, and wraps it in the same backdrop used by getMenuAvatar.
     */
    private fun getGrayedMenuAvatar(avatar: Drawable): LayerDrawable {
        val sz = resources.getDimensionPixelSize(R.dimen.home_avatar_content_size)
        val iconWidth = sz
        val iconHeight = sz
        val grayedPrivacyLockSymbol = avatar.toBitmap(iconWidth, iconHeight, Bitmap.Config.ARGB_8888).grayscale()
        return getMenuAvatar(
            BitmapDrawable(resources, grayedPrivacyLockSymbol).apply { gravity = Gravity.CENTER }
        )
    }

    /**
     * Layer 0 is the common_avatar_shape background and layer 1 is the avatar, so the avatar is
     * drawn on top.
     */
    private fun getMenuAvatar(avatar: Drawable) = LayerDrawable(
        arrayOf(
            AppCompatResources.getDrawable(requireContext(), R.drawable.common_avatar_shape), avatar
        )
    )

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Giving the binding the view model and the view lifecycle owner lets layout expressions
        // observe its LiveData directly.
        binding = HomeFragmentBinding.inflate(inflater, container, false).apply {
            viewModel = this@MainFragment.viewModel
            lifecycleOwner = viewLifecycleOwner
        }

        binding.appVersionText.text = applicationVersionProvider.getApplicationVersion()

        // Uses the fragment's scope rather than the view's, so destroying the view alone does not
        // cancel this call.
        lifecycleScope.launch {
            soundsPlayer.playOrContinueMusicIfNeeded(R.raw.pre_game)
        }

        return binding.rootLayout
    }

    /**
     * These loops run in the view's lifecycle scope while the fragment is resumed: onPause cancels
     * them, so a later resume starts one set again.
     */
    override fun onResume() {
        super.onResume()
        // Each launcher returns its Job at once. The new list replaces the previous one, whose
        // jobs onPause already cancelled.
        pollingJobs = listOf(
            launchOnlinePlayersCountQuerying(),
            launchAvalableOnlinePublicGamesCountsQuerying(),
            launchFriendsGamesAsGuestQuerying()
        )
        // Registers the observer that turns newly available friends games into a snackbar.
        handleNewFriendsGamesAsGuestAvailable()
        handleReviewIfNeeded()
        handleTemporaryTwitterIfNeeded()

        (requireActivity() as? AppCompatActivity)?.supportActionBar?.setTitle(null)
    }

    override fun onPause() {
        super.onPause()
        // Cancellation takes effect at the next suspension point (a delay or a network await),
        // which ends each while(true) loop.
        pollingJobs.forEach { it.cancel() }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Bound to viewLifecycleOwner at CREATED, so the items exist only while the view does.
        requireActivity().addMenuProvider(object : MenuProvider {
            override fun onCreateMenu(menu: Menu, menuInflater: MenuInflater) {
                createMenu(menu, menuInflater)
            }

            // Returning true marks every selection as handled; navigation itself happens in the
            // per-item click listeners set in createMenu.
            override fun onMenuItemSelected(menuItem: MenuItem) = true

        }, viewLifecycleOwner, Lifecycle.State.CREATED)
    }

    /**
     * Polls the total number of open public games every 40 s, or every 70 s after a connection
     * error.
     */
    private fun launchAvalableOnlinePublicGamesCountsQuerying() = viewLifecycleOwner.lifecycleScope.launch {
        while (true) {
            try {
                Log.d(MainFragment::class.simpleName, "Querying available public games counts")
                gamesDispatcher.getAvailableGamesCounts().apply {
                    // Sums the counts of all game types into one number; for example, counts of 2
                    // and 3 give 5.
                    viewModel.setAvailablePublicGames(countsByGameType.values.sum())
                }
                connectionError = false
            }
            catch (e: ApiException2) {
                // Code 400-OLD flags the client as outdated. Any ApiException2 stops this loop
                // until the next resume.
                if ("400-OLD" == e.error.code) {
                    viewModel.clientTooOld = true
                }
                Log.w(MainFragment::class.simpleName, "Error while querying available public games counts")
                break
            }
            catch (e: Exception) {
                Log.w(MainFragment::class.simpleName, "Error while querying available public games counts")
                // Other errors keep the loop going, and only ConnectException adds the extra
                // back-off.
                connectionError = e is ConnectException
            }

            delay(delayBetweenAvailableOnlinePublicGamesCountsQuerying +
                if (connectionError) additionalDelayIfConnectionError else Duration.ZERO
            )
        }
    }

    /**
     * Same loop shape as the public games poller, with a 120 s period, or 150 s after a connection
     * error.
     */
    private fun launchOnlinePlayersCountQuerying() = viewLifecycleOwner.lifecycleScope.launch {
        while (true) {
            try {
                Log.d(MainFragment::class.simpleName, "Querying all players count")
                gamesDispatcher.getPlayersCount(null).apply {
                    viewModel.setPlayersCount(count)
                }
                connectionError = false
            }
            catch (e: ApiException2) {
                if ("400-OLD" == e.error.code) {
                    viewModel.clientTooOld = true
                }
                Log.w(MainFragment::class.simpleName, "Error while querying players count")
                break
            }
            catch (e: Exception) {
                Log.w(MainFragment::class.simpleName, "Error while querying players count")
                connectionError = e is ConnectException
            }

            delay(delayBetweenOnlinePlayersCountsQuerying +
                if (connectionError) additionalDelayIfConnectionError else Duration.ZERO
            )
        }
    }

    private fun launchFriendsGamesAsGuestQuerying() = viewLifecycleOwner.lifecycleScope.launch {
        while (true) {
            Log.d(MainFragment::class.simpleName, "Querying friends games as guest")
            // Suspends until sign-in resolves. After that, the deferred hands back the same result
            // on every later pass.
            val player = playerStore.signInDeferred.await()
            if (player == null) {
                // Not signed in: check again later without the connection error delay
                delay(delayBetweenFriendsGamesAsGuestCheck)
                continue
            }
            try {
                // Results go to the view model, which signals through
                // friendsGamesNotificationNeeded whether a notification is due.
                gamesDispatcher.getFriendsGamesAsGuest(player.playerId).apply {
                    viewModel.setFriendsGamesAsGuest(this)
                }
                connectionError = false
            }
            catch (e: ApiException2) {
                if ("400-OLD" == e.error.code) {
                    viewModel.clientTooOld = true
                }
                Log.w(MainFragment::class.simpleName, "Error while querying friends games as guest")
                break
            }
            catch (e: Exception) {
                Log.w(MainFragment::class.simpleName, "Error while querying friends games as guest")
                connectionError = e is ConnectException
            }

            delay(delayBetweenFriendsGamesAsGuestCheck +
                if (connectionError) additionalDelayIfConnectionError else Duration.ZERO
            )
        }
    }

    private fun handleNewFriendsGamesAsGuestAvailable() {
        // Observed with the view lifecycle owner, so the callback runs only while the view is
        // active.
        viewModel.friendsGamesNotificationNeeded.observe(viewLifecycleOwner) { notificationNeeded ->
            if (notificationNeeded) {
                // Acknowledged first, whatever the filtering below leaves.
                viewModel.acknowledgeFriendsGames()

                // Drops games already joined recently. Zero left shows nothing, one shows a named
                // snackbar, and two or more show a summary snackbar. The !! throws if the list is
                // unset when a notification is signalled.
                val games = viewModel.friendsGamesAsGuest.value!!.filter {
                    !recentlyJoinedFriendsGames.alreadyJoined(it)
                }
                if (games.size == 1) {
                    handleSingleFriendsGameAsGuestAvailable(games.first())
                }
                else if (games.size > 1) {
                    handleMultipleFriendsGamesAsGuestAvailable(games)
                }
            }
        }
    }

    private fun handleSingleFriendsGameAsGuestAvailable(game: FriendsGame) {
        val organizerId = game.organizerId
        viewLifecycleOwner.lifecycleScope.launch {
            val friendName = try {
                // Looks up the organizer's display name through Play Games. Any failure, including
                // the NullPointerException from !! on a missing player, falls back to a generic
                // friend name.
                PlayGames.getPlayersClient(requireActivity()).loadPlayer(organizerId)
                    .await().get()!!.displayName
            }
            catch (e: Exception) {
                Log.e(MainFragment::class.simpleName, "Error while loading client: ${e.message}")
                getString(R.string.home_friends_join_unknown_friend_name)
            }

            // A type code that matches no GameType ends here without a snackbar.
            val gameType = GameType.values().firstOrNull { it.type == game.type } ?: return@launch
            // Quantity 1 selects the singular text, filled with the friend name and the lowercased
            // game type name.
            val text = resources.getQuantityString(
                R.plurals.home_friends_games_available_message, 1, friendName, gameType.getName(requireContext())
                    .lowercase(Locale.ROOT))
            Snackbar.make(binding.rootLayout, text, Snackbar.LENGTH_LONG)
                .setAction(R.string.home_friends_join_button) {
                    // Joining navigates straight to the game through friendsGameDirection with the
                    // matched type and game.
                    findNavController().navigate(friendsGameDirection(gameType, game))
                }.show()
        }
    }

    private fun handleMultipleFriendsGamesAsGuestAvailable(games: Collection<FriendsGame>) {
        // Only the quantity is passed, so the plural text gets no format arguments; for example,
        // three games select the form for 3.
        val text = resources.getQuantityString(
            R.plurals.home_friends_games_available_message, games.size)
        Snackbar.make(binding.rootLayout, text, Snackbar.LENGTH_LONG)
            .setAction(R.string.home_friends_view_button) {
                showFriendsGamesList(games)
            }.show()
    }

    @SuppressLint("ResourceType")
    private fun handleProfileAccessHintIfNeeded() {
        // acknowledged is set only by the OK button. Dismissing the dialog any other way lets it
        // appear again on the next menu build.
        if (profile.acknowledged) {
            return
        }

        viewLifecycleOwner.lifecycleScope.launch {
            // Waits 1.5 s. If the view scope is cancelled during the wait, the dialog is never
            // built.
            delay(1.5.seconds)
            val alertDialog = try {
                AlertDialog.Builder(requireContext()).apply {
                    setTitle(R.string.profile_hint_title)
                    setMessage(Html.fromHtml(requireContext().getString(R.string.profile_hint_message)))
                    setPositiveButton(R.string.common_ok) { dialog, _ ->
                        dialog.cancel()
                        profile.acknowledged = true
                        val menuHost: MenuHost = requireActivity()
                        // Rebuilding the menu reruns createMenu, which now returns early from this
                        // hint.
                        menuHost.invalidateMenu()
                    }
                }.create()
            }
            catch (e: NotFoundException) {
                Log.e(MainFragment::class.simpleName, e.message ?: "")
                return@launch
            }

            alertDialog.show()

        }
    }

    private fun handleReviewIfNeeded() {
        // reviewAsked becomes true only after the review flow completes, so a failed ReviewInfo
        // request is retried on the next resume.
        if (profile.reviewAsked) {
            return
        }

        viewLifecycleOwner.lifecycleScope.launch {
            // Uses the application context so the manager does not hold the activity.
            val manager = ReviewManagerFactory.create(requireContext().applicationContext)
            val request = manager.requestReviewFlow()
            request.addOnCompleteListener { task ->
                if (task.isSuccessful) {
                    // We got the ReviewInfo object
                    val reviewInfo = task.result
                    val flow = manager.launchReviewFlow(requireActivity(), reviewInfo)
                    flow.addOnCompleteListener { _ ->
                        profile.reviewAsked = true
                    }

                } else {
                    Log.e(MainFragment::class.simpleName, "Error while querying ReviewInfo: ${task.exception?.message}")
                }
            }
        }
    }

    private fun handleTemporaryTwitterIfNeeded() {
        // Deletes a leftover marker file if present; a directory with that name is left alone.
        File(requireContext().filesDir, "road-to-online.tmp").apply {
            if (isFile) {
                delete()
            }
        }

        // This marker exists once the follow dialog has been shown.
        val dontShow = File(requireContext().filesDir, "twitter.tmp").exists()
        if (dontShow) {
            return
        }

        // Offered only after reviewAsked is true, that is, after the review flow has completed at
        // least once.
        if (!profile.reviewAsked) {
            return
        }

        val builder = AlertDialog.Builder(requireContext()).apply {
            setTitle(R.string.temp_social_title)
        }

        val textView = TextView(requireContext()).apply {
            setPadding(40, 30, 30, 30)
            text = Html.fromHtml(requireContext().getString(R.string.temp_social_message), 63)
            // LinkMovementMethod makes the links inside the HTML message clickable.
            movementMethod = LinkMovementMethod.getInstance()
        }

        builder.setView(textView)

        builder.setPositiveButton(R.string.temp_follow_label) { dialog, _ ->
            dialog.cancel()
            // Opens the project's social page through any activity that handles ACTION_VIEW.
            startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("https://twitter.com/SampleBoardGames")))
        }
        builder.setNegativeButton(R.string.common_close) { dialog, which ->
            dialog.cancel()
        }

        val alertDialog = builder.create()
        alertDialog.show()

        // Creating the marker right after show() limits the dialog to one appearance while
        // filesDir keeps the file, whichever button is pressed.
        File(requireContext().filesDir, "twitter.tmp").createNewFile()
    }

    private fun showFriendsGamesList(friendsGamesAsGuest: Collection<FriendsGame>) {
        // Dialog-only binding; it shadows the fragment's binding field inside this method.
        val binding = HomeFriendsOrGamesListBinding.inflate(LayoutInflater.from(context), null, false)

        val builder = AlertDialog.Builder(requireContext()).apply {
            setTitle(R.string.home_friends_invitations_title)
            setView(binding.root)
        }
        val dialog = builder.create()
        // The loader gets the friends games, the dialog binding, this fragment and the dialog, and
        // it runs in the view scope, so it is cancelled with the view.
        viewLifecycleOwner.lifecycleScope.launch {
            FriendsGamesListLoader(friendsGamesAsGuest, binding, this@MainFragment, dialog).run()
        }
        dialog.show()
    }

}
