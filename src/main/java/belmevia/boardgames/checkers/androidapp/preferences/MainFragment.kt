/*
 * Builds the main settings menu from an XML resource and connects its rows to behaviour. Once the
 * hierarchy exists, the player name row can get an avatar icon, the game type row gets a summary
 * provider, and seven rows get click listeners that differ only by an index. Two server address
 * rows are then removed from the screen. The list view from the base class is given the shared
 * background colour.
 */
package belmevia.boardgames.checkers.androidapp.preferences

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.preference.Preference
import app.billing.ShopBilling
import app.hilt.preferences.GameTypeSummaryProvider
import app.hilt.preferences.MainFragmentBase
import app.hilt.preferences.MainMenuClickListener
import dagger.hilt.android.AndroidEntryPoint
import delegates.FragmentLazyInitializer
import javax.inject.Inject
import belmevia.boardgames.checkers.androidapp.R
import belmevia.boardgames.checkers.androidapp.utils.readAvatar

@AndroidEntryPoint
class MainFragment : MainFragmentBase() {

    companion object {
        const val defaultCode = 0
    }

    @Inject
    lateinit var settings: ShopBilling

    val lazyDependency = lazy(FragmentLazyInitializer(this, 3))

    override fun onCreatePreferences(savedInstanceState: Bundle?, rootKey: String?) {
        // This must run first, because every findPreference below looks up rows that exist only
        // after this XML is inflated. Before that, each lookup returns null and the ?. calls skip
        // all wiring.
        setPreferencesFromResource(R.xml.main_preferences, rootKey)
        // readAvatar may return null, in which case the player name row keeps whatever icon the
        // XML gives it.
        readAvatar(requireContext(), R.dimen.profile_avatar_size)?.let { avatar ->
            findPreference<Preference>(requireContext().getString(R.string.preferences_player_name_key))
                ?.setIcon(avatar)
        }
        findPreference<Preference>(requireContext().getString(R.string.preferences_game_type_key))
            ?.setSummaryProvider(GameTypeSummaryProvider())
        // Each row gets a listener built from this fragment and an index from 0 to 6. The index is
        // the only thing that tells the seven listeners apart, so each number must stay with one
        // row.
        findPreference<Preference>(requireContext().getString(R.string.preferences_game_type_key))
            ?.setOnPreferenceClickListener(MainMenuClickListener(this, 0))
        findPreference<Preference>(requireContext().getString(R.string.preferences_smartplay_key))
            ?.setOnPreferenceClickListener(MainMenuClickListener(this, 1))
        findPreference<Preference>(requireContext().getString(R.string.preferences_board_aesthetics_key))
            ?.setOnPreferenceClickListener(MainMenuClickListener(this, 2))
        findPreference<Preference>(requireContext().getString(R.string.preferences_general_aesthetics_key))
            ?.setOnPreferenceClickListener(MainMenuClickListener(this, 3))
        findPreference<Preference>(requireContext().getString(R.string.preferences_ai_key))
            ?.setOnPreferenceClickListener(MainMenuClickListener(this, 4))
        findPreference<Preference>(requireContext().getString(R.string.preferences_online_key))
            ?.setOnPreferenceClickListener(MainMenuClickListener(this, 5))
        findPreference<Preference>(requireContext().getString(R.string.preferences_pgn_replays_key))
            ?.setOnPreferenceClickListener(MainMenuClickListener(this, 6))

        // Hide the server address preferences.

        findPreference<Preference>(requireContext().getString(R.string.preferences_dispatching_server_address_key))
            ?.let(preferenceScreen::removePreference)
        // removePreference removes only direct children of the screen, so these keys must sit at
        // the top level of the XML to disappear. A key that is not found is skipped.
        findPreference<Preference>(requireContext().getString(R.string.preferences_errors_reporting_server_address_key))
            ?.let(preferenceScreen::removePreference)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        return super.onCreateView(inflater, container, savedInstanceState).also { view ->
            view.setBackgroundColor(requireContext().getColor(R.color.common_background))
        }
    }
}
