/*
 * Builds the general appearance preference screen from XML and adds listeners to the theme and
 * music settings. Both listeners return true, so every change is stored. Changing the music
 * setting also plays the menu button sound, but only once the sounds player reports its music as
 * initialized.
 */
package belmevia.boardgames.checkers.androidapp.preferences

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.preference.Preference
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import app.hilt.preferences.Hilt_GeneralAestheticsFragment
import belmevia.boardgames.checkers.androidapp.R
import belmevia.boardgames.checkers.androidapp.utils.SoundsPlayer

/**
 * Shows the options which influence the general appearance of the application.
 */
@AndroidEntryPoint
class GeneralAestheticsFragment : Hilt_GeneralAestheticsFragment() {

    @Inject
    lateinit var soundsPlayer: SoundsPlayer

    override fun onCreatePreferences(savedInstanceState: Bundle?, rootKey: String?) {
        // Load the preferences from an XML resource
        setPreferencesFromResource(R.xml.general_aesthetics_preferences, rootKey)

        findPreference<Preference>(requireContext().getString(R.string.preferences_aesthetics_theme_key))?.apply {
            // Accepts every value as it is, so the theme is stored as chosen.
            setOnPreferenceChangeListener { _, _ -> true }
        }

        findPreference<Preference>(requireContext().getString(R.string.preferences_aesthetics_music_key))?.apply {
            setOnPreferenceChangeListener { _, _ ->
                soundsPlayer.run { if (isMusicInitialized()) playMenuButtonSound() }
                // Returned even when no sound played, so the music setting always saves.
                true
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View
    {
        return super.onCreateView(inflater, container, savedInstanceState)
            .apply { setBackgroundColor(requireContext().getColor(R.color.common_background)) }
    }
}
