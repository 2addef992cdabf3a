/*
 * Suspending block that cancels loading through the fragment's view model and then navigates up,
 * showing a short snackbar instead when either step throws IllegalStateException.
 */
package belmevia.boardgames.checkers.androidapp.loading

import androidx.navigation.fragment.findNavController
import com.google.android.material.snackbar.Snackbar
import kotlinx.coroutines.CoroutineScope
import belmevia.boardgames.checkers.androidapp.R

data class CancelLoadingCoroutine(
    private val fragment: ProgressFragment
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        try {
            // Cancellation is requested before navigating, so if cancelLoading throws, navigation
            // is skipped and only the snackbar appears.
            fragment.viewModel.cancelLoading()
            fragment.findNavController().navigateUp()
        } catch (e: IllegalStateException) {
            Snackbar.make(
                fragment.binding.rootLayout,
                R.string.loading_too_late_to_cancel,
                Snackbar.LENGTH_SHORT
            ).show()
        }
    }
}
