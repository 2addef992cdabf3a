/*
 * Writes the current game to a chosen document Uri while the view model is marked busy. The write
 * runs on the IO dispatcher, and a snackbar reports the result.
 */
package belmevia.boardgames.checkers.androidapp.playing

import android.net.Uri
import com.google.android.material.snackbar.Snackbar
import java.io.FileNotFoundException
import java.io.IOException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import belmevia.boardgames.checkers.androidapp.R

class SaveGameToUriJob(private val fragment: GameFragment, private val uri: Uri) {
    suspend fun run() {
        // Busy is set before the write and cleared in finally, so it is reset on success and on
        // any exception.
        fragment.viewModel.setBusy(true)
        try {
            withContext(Dispatchers.IO) {
                // saveReplayLambda returns a function, and that function is called here on the IO
                // thread.
                saveReplayLambda(fragment, uri)()
            }
            fragment.viewModel.interactionFlag.value = true
            Snackbar.make(fragment.binding.rootLayout, R.string.playing_save_success_message, Snackbar.LENGTH_SHORT)
                .show()
        } catch (e: FileNotFoundException) {
            Snackbar.make(fragment.binding.rootLayout, R.string.playing_save_error_message, Snackbar.LENGTH_LONG)
                .show()
        } catch (e: IOException) {
            Snackbar.make(fragment.binding.rootLayout, R.string.playing_save_error_message, Snackbar.LENGTH_LONG)
                .show()
        } finally {
            fragment.viewModel.setBusy(false)
        }
    }
}
