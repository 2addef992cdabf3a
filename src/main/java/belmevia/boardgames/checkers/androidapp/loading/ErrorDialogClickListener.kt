/*
 * Routes a button press on a loading error dialog or a quit confirmation to the matching action,
 * chosen by the integer type given at construction. The RETRY, HOME_ACTION and
 * SUBSCRIPTION_ENCOURAGEMENT types need the fragment to be a ProgressFragment, because it is cast
 * before any branch runs. Any other type hands the press to ViewingFragment and needs a
 * ViewingFragment.
 */
package belmevia.boardgames.checkers.androidapp.loading

import android.content.DialogInterface
import androidx.lifecycle.viewModelScope
import androidx.navigation.fragment.findNavController
import kotlinx.coroutines.launch
import belmevia.boardgames.checkers.androidapp.FullscreenFragment
import belmevia.boardgames.checkers.androidapp.R
import belmevia.boardgames.checkers.androidapp.replays.ViewingFragment

internal class ErrorDialogClickListener(private val fragment: FullscreenFragment, private val type: Int) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface, which: Int) {
        // Only the three dialog types cast to ProgressFragment. For other types the value stays
        // null, and the else branch does its own cast.
        val gameLoadingFragment = if (type == RETRY || type == HOME_ACTION || type == SUBSCRIPTION_ENCOURAGEMENT) fragment as ProgressFragment else null
        when {
            type == RETRY -> {
                dialog.cancel()
                gameLoadingFragment!!.handleMusicPlayback()
                val viewModel = gameLoadingFragment.viewModel
                // Clears the shown error, then reruns load with the same loader and request. The
                // new job replaces the old one in loadingJob.
                viewModel.dialogMessage.value = null
                val loader = viewModel.loader
                val request = viewModel.request
                viewModel.loadingJob = viewModel.viewModelScope.launch { viewModel.load(loader, request) }
            }
            type == HOME_ACTION -> {
                dialog.cancel()
                gameLoadingFragment!!.findNavController().navigateUp()
            }
            type == SUBSCRIPTION_ENCOURAGEMENT -> {
                dialog.cancel()
                gameLoadingFragment!!.findNavController().navigateUp()
                // Navigation up happens before the purchase flow starts, so the loading screen is
                // left whatever the purchase outcome.
                gameLoadingFragment.shop.launchPurchaseFlow(gameLoadingFragment.requireActivity(), gameLoadingFragment.requireContext().getString(R.string.technical_online_pass_product_id))
            }
            else -> {
                ViewingFragment.onQuitConfirmClicked(fragment as ViewingFragment, dialog, which)
            }
        }
    }

    companion object {
        const val RETRY = 1
        const val HOME_ACTION = 0
        const val SUBSCRIPTION_ENCOURAGEMENT = 2
    }
}
