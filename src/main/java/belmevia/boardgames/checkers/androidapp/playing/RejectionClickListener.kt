/*
 * Click handler that cancels the dialog. When the view model is not interactive, it launches a
 * RunFunctionOnIoJob in the view model's scope that runs an UndoErrorToast built from the given
 * builder.
 */
package belmevia.boardgames.checkers.androidapp.playing

import android.content.DialogInterface
import androidx.appcompat.app.AlertDialog
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

class RejectionClickListener(private val fragment: GameFragment, private val ab: AlertDialog.Builder) :
    DialogInterface.OnClickListener {

    override fun onClick(dlg: DialogInterface, i: Int) {
        dlg.cancel()
        fragment.viewModel.let {
            val result = UndoErrorToast(ab)
            // A null interactive value also counts as not interactive.
            if (it.interactive.value != true) {
                it.viewModelScope.launch {
                    RunFunctionOnIoJob(it, result::invoke).run()
                }
            }
        }
    }
}
