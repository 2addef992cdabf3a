/*
 * Shows the replay settings screen, where the only wired row is the library root. A folder picker
 * launcher is registered in onCreate, before the preferences are built. The library root row then
 * gets a summary provider and a click listener. The picker result and the row click are each
 * handled by their own LibraryRootPickerListener built with this fragment.
 */
package belmevia.boardgames.checkers.androidapp.preferences

import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.preference.Preference
import app.hilt.preferences.AppPreferences
import app.hilt.preferences.LibraryRootPickerListener
import app.hilt.preferences.LibraryRootSummaryProvider
import app.hilt.preferences.PgnReplaysFragmentBase
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import belmevia.boardgames.checkers.androidapp.R

@AndroidEntryPoint
class PgnReplaysFragment : PgnReplaysFragmentBase() {

    companion object {
        const val defaultCode = 0
    }

    @Inject
    lateinit var preferences: AppPreferences

    /**
     * Assigned in onCreate; because it is lateinit, reading it before then throws.
     */
    lateinit var folderPicker: ActivityResultLauncher<Uri?>

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registration happens during creation rather than on click, because the activity result
        // API refuses registrations once the fragment has started. OpenDocumentTree takes an
        // optional starting location and returns the chosen tree's Uri, or null if the user backs
        // out.
        folderPicker = registerForActivityResult(ActivityResultContracts.OpenDocumentTree(), LibraryRootPickerListener(this))
    }

    override fun onCreatePreferences(savedInstanceState: Bundle?, rootKey: String?) {
        setPreferencesFromResource(R.xml.pgn_replays_preferences, rootKey)
        findPreference<Preference>(requireContext().getString(R.string.preferences_pgn_replays_library_root_key))
            ?.setSummaryProvider(LibraryRootSummaryProvider())
        findPreference<Preference>(requireContext().getString(R.string.preferences_pgn_replays_library_root_key))
            ?.setOnPreferenceClickListener(LibraryRootPickerListener(this))
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        return super.onCreateView(inflater, container, savedInstanceState).also { view ->
            view.setBackgroundColor(requireContext().getColor(R.color.common_background))
        }
    }
}
