/*
 * Lets the user choose the PGN library folder: a click opens the fragment's folder picker at the
 * saved root, and the picked folder is saved and shown.
 */
package app.hilt.preferences

import android.content.Intent
import android.net.Uri
import androidx.activity.result.ActivityResultCallback
import androidx.core.net.toUri
import androidx.preference.Preference
import belmevia.boardgames.checkers.androidapp.R
import belmevia.boardgames.checkers.androidapp.preferences.PgnReplaysFragment

internal class LibraryRootPickerListener(val fragment: PgnReplaysFragment) :
    Preference.OnPreferenceClickListener, ActivityResultCallback<Uri?> {

    override fun onPreferenceClick(preference: Preference): Boolean {
        val uri = fragment.preferences.pgnLibraryRoot?.toUri()
        fragment.folderPicker.launch(uri)
        return true
    }

    override fun onActivityResult(uri: Uri?) {
        // A null URI means no folder was picked, so the saved root stays unchanged.
        if (null != uri) {
            // Persisting the read and write grant keeps the stored URI usable after the app
            // restarts.
            fragment.requireContext().contentResolver
                .takePersistableUriPermission(uri,
                    Intent.FLAG_GRANT_READ_URI_PERMISSION or Intent.FLAG_GRANT_WRITE_URI_PERMISSION)
            fragment.preferences.setPgnLibraryRoot(uri.toString())
            // Reassigning the summary provider makes the preference redraw its summary from the
            // newly saved root.
            fragment.findPreference<Preference>(
                fragment.requireContext()
                    .getString(R.string.preferences_pgn_replays_library_root_key))?.summaryProvider =
                LibraryRootSummaryProvider()
        }

    }
}
