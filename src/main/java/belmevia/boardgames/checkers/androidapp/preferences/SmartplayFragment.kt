/*
 * Shows the smart play settings screen from its XML resource with no extra wiring, and paints the
 * list view from the base class with the shared background colour.
 */
package belmevia.boardgames.checkers.androidapp.preferences

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.preference.PreferenceFragmentCompat
import belmevia.boardgames.checkers.androidapp.R

class SmartplayFragment : PreferenceFragmentCompat() {

    override fun onCreatePreferences(savedInstanceState: Bundle?, rootKey: String?) {
        setPreferencesFromResource(R.xml.smartplay_preferences, rootKey)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        // also hands back the same view after colouring it, so callers get the base class's list
        // otherwise untouched.
        return super.onCreateView(inflater, container, savedInstanceState).also { view ->
            view.setBackgroundColor(requireContext().getColor(R.color.common_background))
        }
    }
}
