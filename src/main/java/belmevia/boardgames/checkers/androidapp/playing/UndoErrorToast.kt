/*
 * Shows a short undo-error toast, taking only the context from the given dialog builder; no dialog
 * is built.
 */
package belmevia.boardgames.checkers.androidapp.playing

import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import belmevia.boardgames.checkers.androidapp.R

internal class UndoErrorToast(private val builder: AlertDialog.Builder) {
    operator fun invoke() {
        Toast.makeText(builder.context, R.string.playing_undo_error, Toast.LENGTH_SHORT)
            .show()
    }
}
