/*
 * Shows an alert dialog for each non-null loading error, taking the title and message strings from
 * the error code. Each button press goes to ErrorDialogClickListener. Every dialog gets a negative
 * button that cancels and navigates up. Retryable errors add a Retry button, and the "402-SUB"
 * code adds a Yes button that starts a purchase.
 */
package belmevia.boardgames.checkers.androidapp.loading

import androidx.appcompat.app.AlertDialog
import belmevia.boardgames.checkers.androidapp.R
import belmevia.boardgames.checkers.androidapp.handleFullscreen

class ErrorDialogHandler(private val fragment: ProgressFragment) : (Error?) -> Unit {
    override fun invoke(it: Error?) {
        if (it == null) return
        val context = fragment
        fragment.apply {
            // The error is consumed here: the view model's message is set to null before the
            // dialog is built.
            viewModel.dialogMessage.value = null
            if (it.code == "NO_MATCH") {
                events.incrementEvent(requireActivity(), R.string.technical_public_online_game_search_timeout_event_id)
            }
            // Unknown codes fall back to the generic texts. For example, "GEXC" has no entry of
            // its own, so it gets loading_error_title with loading_error_message, yet it still
            // takes the error style below.
            val (title, message) = when (it.code) {
                "NO_MATCH" -> R.string.loading_no_opponent_title to R.string.loading_no_opponent_message
                "5XX" -> R.string.loading_server_failure_title to R.string.loading_server_failure_message
                "503" -> R.string.loading_server_busy_title to R.string.loading_server_busy_message
                "404" -> R.string.loading_game_not_found_title to R.string.loading_game_not_found_message
                "400-OLD" -> R.string.loading_too_old_client_title to R.string.loading_too_old_client_message
                "402-SUB" -> R.string.shop_purchase_required_title to R.string.shop_purchase_required_message
                "CONN" -> R.string.loading_error_title to R.string.loading_connection_error_message
                else -> R.string.loading_error_title to R.string.loading_error_message
            }
            AlertDialog.Builder(requireContext(), if (it.code == "GEXC" || it.code == "CONN") R.style.ErrorDialog else R.style.StandardDialog).also { builder ->
                builder.setTitle(title)
                builder.setMessage(message)
                // For "402-SUB" the negative button reads No instead of the home label, but it
                // does the same thing through HOME_ACTION.
                builder.setNegativeButton(if (it.code == "402-SUB") R.string.common_no else R.string.loading_failure_dialog_home_label, ErrorDialogClickListener(fragment, ErrorDialogClickListener.HOME_ACTION))
                // The flags combine, so a retryable "402-SUB" error shows three buttons.
                if (it.retryable) {
                    builder.setNeutralButton(R.string.loading_retry_button, ErrorDialogClickListener(fragment, ErrorDialogClickListener.RETRY))
                }
                if (it.code == "402-SUB") {
                    builder.setPositiveButton(R.string.common_yes, ErrorDialogClickListener(fragment, ErrorDialogClickListener.SUBSCRIPTION_ENCOURAGEMENT))
                }
            }.create().also { dialog ->
                if (context.fullscreenRequired) {
                    // Fullscreen handling is applied to the created dialog before show, and only
                    // when the fragment requires it.
                    dialog.handleFullscreen()
                }
            }.show()
        }
    }
}
