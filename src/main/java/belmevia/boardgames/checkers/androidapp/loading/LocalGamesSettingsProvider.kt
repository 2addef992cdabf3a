/*
 * Builds local-game settings anew on each read of settings, so a change to the fast-animation
 * preference takes effect on the next read. Both animation durations are integer resources read as
 * milliseconds, with the fast or normal resource picked by the same preference flag. The attendee
 * limit is fixed at four, and the last four constructor arguments are passed as null.
 */
package belmevia.boardgames.checkers.androidapp.loading

import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import javax.inject.Singleton
import app.hilt.preferences.AppPreferences
import app.settings.Settings
import kotlin.time.Duration.Companion.milliseconds
import belmevia.boardgames.checkers.androidapp.R

@Singleton
class LocalGamesSettingsProvider @Inject constructor(
    @ApplicationContext private val context: android.content.Context,
    private val preferences: AppPreferences
) {

    val settings: Settings get() {
        return Settings(
            maximumAttendees = 4,
            moveAnimationDuration = context.resources
                .getInteger(
                    if (preferences.fastLocalAnimations) {
                        R.integer.playing_fast_moves_duration
                    } else {
                        R.integer.playing_moves_duration
                    }
                )
                .milliseconds,
            boardSetUpAnimationDuration = context.resources
                .getInteger(
                    if (preferences.fastLocalAnimations) {
                        R.integer.playing_fast_board_set_up_duration
                    } else {
                        R.integer.playing_board_set_up_duration
                    }
                )
                .milliseconds,
            null,
            null,
            null,
            null
        )
    }
}
