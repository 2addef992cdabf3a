/*
 * Loads the organizer player of each given friends game through the Play Games players client,
 * then replaces the progress bar with a list of the games whose organizer was found. Tapping an
 * entry shows a join confirmation that uses the organizer's display name. Accepting it records the
 * game as joined on the fragment and navigates along the direction built from the game type and
 * the accepted game. The loading is sequential inside run, which suspends and needs the fragment
 * attached with a live view, because it calls requireActivity and viewLifecycleOwner.
 */
package belmevia.boardgames.checkers.androidapp.home

import android.util.Log
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import com.google.android.gms.common.images.ImageManager
import com.google.android.gms.games.Player
import com.google.android.gms.games.PlayGames
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.tasks.await
import belmevia.boardgames.checkers.androidapp.databinding.HomeFriendsOrGamesListBinding
import belmevia.boardgames.onlinegames.searchingmodel.FriendsGame

internal class FriendsGamesListLoader(
    private val friendsGamesAsGuest: Collection<FriendsGame>,
    private val viewBinding: HomeFriendsOrGamesListBinding,
    private val fragment: MainFragment,
    private val alertDialog: AlertDialog
) {
    suspend fun run() {
        try {
            val friendsGamesAsGuestWithDetails: List<Pair<FriendsGame, Player>> = buildList {
                // Organizers are loaded one at a time. A game whose organizer cannot be loaded
                // is skipped.
                friendsGamesAsGuest.forEach { friendsGame ->
                    val organizerMemberPlayer = try {
                        // Each lookup awaits the Play Games task and unwraps its data; a null
                        // result, like a failure, drops only that one game.
                        PlayGames.getPlayersClient(fragment.requireActivity())
                            .loadPlayer(friendsGame.organizerId)
                            .await()
                            .get()
                    } catch (e: CancellationException) {
                        // Cancellation is rethrown so that cancelling the coroutine stops the
                        // whole load instead of being logged as one organizer failure.
                        throw e
                    } catch (e: Exception) {
                        Log.e(
                            MainFragment::class.simpleName,
                            "Error while loading organizer of friends game: ${e.message}"
                        )
                        null
                    }
                    if (organizerMemberPlayer != null) {
                        add(Pair(friendsGame, organizerMemberPlayer))
                    }
                }
            }

            // This is reached only after every lookup has finished; if no organizer was found, the
            // list is still shown, but empty.
            viewBinding.progressBar.isIndeterminate = false
            viewBinding.progressBar.visibility = View.GONE
            viewBinding.list.visibility = View.VISIBLE
            // The click handler destructures each (game, organizer) pair and passes the shared
            // alertDialog to the confirmation.
            viewBinding.list.adapter = FriendsGamesListAdapter(
                ImageManager.create(fragment.requireContext()),
                { (friendsGame, organizerMemberPlayer) ->
                    showJoinFriendsGameConfirmationMessage(
                        fragment.requireContext(),
                        friendsGame,
                        organizerMemberPlayer.displayName,
                        alertDialog
                    ) { gameType, acceptedFriendsGame ->
                        fragment.recentlyJoinedFriendsGames.markAsJoined(acceptedFriendsGame)
                        // The game is marked as joined before this navigation leaves the fragment.
                        fragment.findNavController().navigate(
                            friendsGameDirection(
                                gameType,
                                acceptedFriendsGame
                            )
                        )
                    }
                },
                fragment.viewLifecycleOwner.lifecycleScope
            ).apply {
                submitList(friendsGamesAsGuestWithDetails)
            }
        } catch (e: Exception) {
            // Failures outside the per-organizer lookups are logged here instead of propagated, so
            // the views may stay in their loading state.
            Log.e(
                MainFragment::class.simpleName,
                "Error while fetching friends games list: ${e.message}"
            )
        }
    }
}
