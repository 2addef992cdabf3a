/*
 * Loads the organizer of each friends game the user is a guest in, then replaces the progress bar
 * with a list of those games. Tapping a row opens a join confirmation for that game. Any failure
 * other than cancellation is logged and the error view is shown instead.
 */
package belmevia.boardgames.checkers.androidapp.home

import android.util.Log
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.lifecycle.lifecycleScope
import com.google.android.gms.common.images.ImageManager
import com.google.android.gms.games.PlayGames
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.tasks.await
import belmevia.boardgames.checkers.androidapp.databinding.HomeFriendsOrGamesListBinding
import belmevia.boardgames.onlinegames.searchingmodel.FriendsGame

suspend fun OnlineMenuFragment.showFriendsGamesList(
    friendsGamesAsGuest: Collection<FriendsGame>,
    viewBinding: HomeFriendsOrGamesListBinding,
    alertDialog: AlertDialog
) {
    try {
        // Organizers load one after another, one request per game. A game whose organizer is
        // missing is skipped.
        val games = friendsGamesAsGuest.mapNotNull {
            // requireActivity throws IllegalStateException if the fragment is detached, and the
            // generic catch below handles it like a load failure.
            val player = PlayGames.getPlayersClient(requireActivity())
                .loadPlayer(it.organizerId)
                .await()
                .get() ?: return@mapNotNull null
            (it to player)
        }
        // The progress bar is hidden only after every organizer load finishes, so the list appears
        // once, complete.
        viewBinding.progressBar.apply {
            isIndeterminate = false
            visibility = View.GONE
        }
        viewBinding.list.apply {
            visibility = View.VISIBLE
            adapter = FriendsGamesListAdapter(
                ImageManager.create(requireContext()),
                {
                    // Here `it` is the (game, organizer) pair built above, so the dialog gets the
                    // game and the organizer's display name.
                    showJoinFriendsGameConfirmationMessage(
                        requireContext(),
                        it.first,
                        it.second.displayName,
                        alertDialog,
                        ::launchFriendsGame
                    )
                },
                viewLifecycleOwner.lifecycleScope
            ).apply { submitList(games) }
        }
    } catch (error: CancellationException) {
        // CancellationException is itself an Exception, so it must be rethrown here. Otherwise a
        // cancelled load would be logged and shown as an error.
        throw error
    } catch (error: Exception) {
        Log.e(
            OnlineMenuFragment::class.java.simpleName,
            "Error while fetching friends games list: ${error.message}"
        )
        showFriendsListError()
    }
}
