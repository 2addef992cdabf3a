/*
 * Shows the stored game type as the preference summary by reading the raw enum name from default
 * shared preferences and converting it to a display name.
 */
package app.hilt.preferences

import androidx.preference.Preference
import androidx.preference.PreferenceManager
import belmevia.boardgames.checkers.androidapp.R
import belmevia.boardgames.checkers.androidapp.getName
import belmevia.boardgames.checkers.model.GameType

internal class GameTypeSummaryProvider : Preference.SummaryProvider<Preference> {

    override fun provideSummary(preference: Preference): CharSequence? {
        // Uses the same key and InternationalCheckers default as AppPreferences.gameType, so the
        // summary matches the game type the app plays.
        val value = PreferenceManager.getDefaultSharedPreferences(preference.context)
            .getString(
                preference.context.getString(R.string.preferences_setup_game_type_key),
                GameType.InternationalCheckers.name)!!
        return GameType.valueOf(value).getName(preference.context)
    }
}
