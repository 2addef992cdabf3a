/*
 * Handles clicks on the main settings menu, where kind picks the destination. Kinds 0 to 5 each
 * navigate straight to one settings screen through the fragment's NavController, and any other
 * kind leads to PGN replays, which first checks ownership.
 */
package app.hilt.preferences

import androidx.navigation.fragment.findNavController
import androidx.preference.Preference
import belmevia.boardgames.checkers.androidapp.R
import belmevia.boardgames.checkers.androidapp.preferences.MainFragment

internal class MainMenuClickListener(val fragment: MainFragment, val kind: Int) :
    Preference.OnPreferenceClickListener {

    /**
     * Returning true marks the click as handled; false leaves the preference click unhandled.
     */
    override fun onPreferenceClick(preference: Preference) = when (kind) {
        0 -> {
            fragment.findNavController().navigate(R.id.game_type_preferences_fragment)
            true
        }
        1 -> {
            fragment.findNavController().navigate(R.id.smartplay_preferences_fragment)
            true
        }
        2 -> {
            fragment.findNavController().navigate(R.id.board_aesthetics_preferences_fragment)
            true
        }
        3 -> {
            fragment.findNavController().navigate(R.id.general_aesthetics_preferences_fragment)
            true
        }
        4 -> {
            fragment.findNavController().navigate(R.id.ai_preferences_fragment)
            true
        }
        5 -> {
            fragment.findNavController().navigate(R.id.online_preferences_fragment)
            true
        }
        else -> {
            // PGN replays are only reachable once the product has been bought.
            if (!fragment.settings.isPgnReplaysOwned()) {
                // Without ownership, the purchase dialog for the PGN replays product is shown
                // instead and false is returned, so no navigation happens.
                fragment.settings
                    .showPurchaseRequiredDialog(fragment.requireContext(), fragment.requireActivity(), fragment.settings.pgnReplaysProductId)
                false
            } else {
                fragment.findNavController().navigate(R.id.pgn_replays_preferences_fragment)
                true
            }
        }
    }
}
