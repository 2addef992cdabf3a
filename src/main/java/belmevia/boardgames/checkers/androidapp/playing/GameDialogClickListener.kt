/*
 * Runs the action picked from one of the game screen's dialogs. The constructor's `which` chooses
 * the branch, and the dialog's own button index is ignored. Every branch cancels the dialog first.
 * The branches then either leave the screen, open the shop, ask the view model for a move, or
 * reload the game.
 */
package belmevia.boardgames.checkers.androidapp.playing

import android.content.DialogInterface
import androidx.core.content.edit
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import androidx.navigation.fragment.findNavController
import kotlinx.coroutines.launch

// Handles the fragment's dialog buttons; [which] selects the action to run.
class GameDialogClickListener(private val fragment: GameFragment, private val which: Int) :
    DialogInterface.OnClickListener {

    override fun onClick(di: DialogInterface, index: Int) {
        when (which) {
            // Exit branch. An online game, if one is running, is left in a coroutine on the
            // fragment's lifecycle scope. The exit request and back navigation then run without
            // waiting for that coroutine.
            0 -> {
                val gameStore = fragment.gameStore
                val onlineGameId = gameStore.currentOnlineGameId
                if (onlineGameId != null) {
                    fragment.lifecycleScope.launch {
                        fragment.leaveOnlineGameLauncher(onlineGameId)
                    }
                }
                di.cancel()
                fragment.viewModel.requestExit()
                fragment.findNavController().navigateUp()
            }

            // Before navigating, the product is marked as suggested in the shop's preferences
            // under a key like "suggested-<productId>".
            1 -> {
                di.cancel()
                fragment.viewModel.requestExit()
                val shop = fragment.shop
                val productId = fragment.advancedAiProductId.value
                shop.prefs.edit {
                    putBoolean("suggested-$productId", true)
                }
                fragment.findNavController().navigate(OpenShopAction(fragment.advancedAiProductId.value))
            }

            2 -> {
                di.cancel()
                fragment.viewModel.requestMove()
            }

            // Reload branch. It loads only when `interactive` is false or null, so a board that is
            // already interactive is left as it is.
            3 -> {
                di.cancel()
                val vm = fragment.viewModel
                if (vm.interactive.value != true)
                    vm.viewModelScope.launch { vm.load() }
            }

            else -> {
                di.cancel()
                fragment.findNavController().navigateUp()
            }
        }
    }
}
