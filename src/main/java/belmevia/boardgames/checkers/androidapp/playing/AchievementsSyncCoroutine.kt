package belmevia.boardgames.checkers.androidapp.playing

import androidx.fragment.app.FragmentActivity
import kotlinx.coroutines.delay

/**
 * Syncs achievements to the player after a delay.
 */
suspend fun runAchievementsSync(
    fragment: GameFragment,
    activity: FragmentActivity
) {
    // The delay can be cancelled; if it is, the automatic sync (forceReload false) never runs.
    delay(GameFragment.syncDelay)
    fragment.achievements.syncAchievements(activity = activity, forceReload = false)
}
