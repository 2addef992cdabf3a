/*
 * Summarizes the PGN library root as the path part of the stored URI string, or a not-set message.
 */
package app.hilt.preferences

import androidx.core.net.toUri
import androidx.preference.Preference
import androidx.preference.PreferenceManager
import belmevia.boardgames.checkers.androidapp.R

internal class LibraryRootSummaryProvider : Preference.SummaryProvider<Preference> {

    override fun provideSummary(preference: Preference): CharSequence? {
        val value = PreferenceManager.getDefaultSharedPreferences(preference.context)
            .getString(
                preference.context.getString(R.string.preferences_pgn_replays_library_root_key), null)
        // The not-set message is shown both when no root is stored and when the stored string
        // parses to a URI with no path component.
        return if (null == value) {
            preference.context.getString(R.string.preferences_pgn_replays_library_root_not_set_message)
        } else {
            value.toUri().path
                ?: preference.context.getString(R.string.preferences_pgn_replays_library_root_not_set_message)
        }
    }
}
