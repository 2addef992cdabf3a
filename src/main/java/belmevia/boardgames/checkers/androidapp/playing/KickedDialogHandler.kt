/*
 * Reacts to a kicked flag: on true it builds a dialog whose home-menu button uses
 * GameDialogClickListener with code 4, schedules DismissDialogAfterDelay and shows it; false does
 * nothing.
 */
package belmevia.boardgames.checkers.androidapp.playing

import android.util.Log
import androidx.appcompat.app.AlertDialog
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.launch
import belmevia.boardgames.checkers.androidapp.R
import belmevia.boardgames.checkers.androidapp.handleFullscreen

/**
 * Shows the "kicked" dialog when the player has been removed from the game.
 */
class KickedDialogHandler(private val fragment: GameFragment) : (Boolean) -> Unit {
    override fun invoke(kicked: Boolean) {
        if (kicked) {
            // The resume file is deleted only when gameActive is exactly false; null or true keeps
            // it.
            if (fragment.viewModel.gameActive.value == false && !fragment.resumeFile.delete())
                Log.w(GameFragment::class.simpleName, "Could not delete game resume file")

            val dialogBuilder = AlertDialog.Builder(fragment.requireContext())
            dialogBuilder.setMessage(R.string.playing_kicked_message)
            dialogBuilder.setPositiveButton(R.string.common_home_menu,
                GameDialogClickListener(fragment, 4))

            val dialog = dialogBuilder.create()

            if (fragment.fullscreenRequired)
                dialog.handleFullscreen()

            // Started in the view lifecycle scope so the timed dismissal is cancelled with the
            // view.
            fragment.viewLifecycleOwner.lifecycleScope.launch {
                DismissDialogAfterDelay(dialog, fragment)()
            }

            dialog.show()
        }
    }
}
