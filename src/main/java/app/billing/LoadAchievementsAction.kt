/*
 * Loads achievements from a Play Games AchievementsClient, passing forceReload to load, and awaits
 * the task inside a coroutine. Any exception is logged and turned into a null result.
 */
package app.billing

import android.util.Log
import com.google.android.gms.games.AchievementsClient
import com.google.android.gms.games.AnnotatedData
import com.google.android.gms.games.achievement.AchievementBuffer
import kotlinx.coroutines.tasks.asDeferred

internal class LoadAchievementsAction(
    private val achievementsClient: AchievementsClient,
    private val forceReload: Boolean
) {
    suspend fun loadAchievements(): AnnotatedData<AchievementBuffer>? =
        try {
            achievementsClient.load(forceReload).asDeferred().await()
        } catch (ex: Exception) {
            Log.e(AchievementTracker::class.simpleName, "Error while getting achievements: ${ex.message}")
            null
        }
}
