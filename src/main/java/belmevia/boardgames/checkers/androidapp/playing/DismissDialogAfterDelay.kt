/*
 * Waits ten seconds, then cancels the dialog before navigating the fragment up. If the coroutine
 * is cancelled during the wait, neither step runs.
 */
package belmevia.boardgames.checkers.androidapp.playing

import androidx.appcompat.app.AlertDialog
import androidx.navigation.fragment.findNavController
import kotlinx.coroutines.delay
import kotlin.time.Duration.Companion.seconds

internal class DismissDialogAfterDelay(
    private val dialog: AlertDialog, private val fragment: GameFragment
) {
    suspend operator fun invoke() {
        delay(10.seconds)
        dialog.cancel()
        fragment.findNavController().navigateUp()
    }
}
