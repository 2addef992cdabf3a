/*
 * A preference screen built entirely from the board aesthetics XML, with no change listeners, so
 * each option is stored as chosen. The only thing the code adds is the shared background colour on
 * its view.
 */
package belmevia.boardgames.checkers.androidapp.preferences

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.preference.PreferenceFragmentCompat
import belmevia.boardgames.checkers.androidapp.R

/**
 * Shows the board aesthetics options.
 */
class BoardAestheticsFragment : PreferenceFragmentCompat() {

    override fun onCreatePreferences(savedInstanceState: Bundle?, rootKey: String?) {
        // Load the preferences from an XML resource
        setPreferencesFromResource(R.xml.board_aesthetics_preferences, rootKey)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View
    {
        return super.onCreateView(inflater, container, savedInstanceState)
            .apply { setBackgroundColor(requireContext().getColor(R.color.common_background)) }
    }
}
