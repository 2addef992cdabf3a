/*
 * Opens the system create-document picker for a save file and starts it in the folder stored as
 * the PGN library root. When no root is stored, the initial-location extra is null.
 */
package belmevia.boardgames.checkers.androidapp.playing

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.provider.DocumentsContract
import androidx.activity.result.contract.ActivityResultContracts

class CreateSaveDocumentContract(private val fragment: GameFragment, mimeType: String) :
    ActivityResultContracts.CreateDocument(mimeType) {
    override fun createIntent(context: Context, input: String): Intent {
        // The stored root is a string, so it is parsed into a Uri first. A null root skips parsing
        // and leaves the picker on its default location.
        return super.createIntent(context, input)
            .putExtra(DocumentsContract.EXTRA_INITIAL_URI, fragment.preferences.pgnLibraryRoot?.let { Uri.parse(it) })
    }
}
