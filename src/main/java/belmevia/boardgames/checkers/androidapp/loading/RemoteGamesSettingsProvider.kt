/*
 * Supplies fixed remote-game timings on every call: the opponent wait evaluates to 61 − 1 = 60
 * seconds, and the connection timeout is 15 seconds.
 */
package belmevia.boardgames.checkers.androidapp.loading

import javax.inject.Inject
import javax.inject.Singleton
import app.hilt.preferences.AppPreferences
import kotlin.time.Duration
import kotlin.time.Duration.Companion.seconds

@Singleton
class RemoteGamesSettingsProvider @Inject constructor(
    private val preferencesProvider: AppPreferences
) {

    fun getOpponentWaitDuration(): Duration {
        return 61.seconds - 1.seconds
    }

    fun getConnectionTimeout(): Duration = 15.seconds
}
