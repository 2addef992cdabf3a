package app.hilt.preferences

import androidx.preference.Preference
import belmevia.boardgames.checkers.androidapp.preferences.AiFragment

/**
 * The Boolean from checkAdvancedAiAccess decides whether the preference library stores newValue.
 */
internal class AiPreferenceChangeListener(val fragment: AiFragment, val kind: Int) :
    Preference.OnPreferenceChangeListener {

    // Every kind goes through the same advanced AI access check.
    override fun onPreferenceChange(preference: Preference, newValue: Any?) = when (kind) {
        0 -> fragment.checkAdvancedAiAccess(newValue)
        else -> fragment.checkAdvancedAiAccess(newValue)
    }
}
