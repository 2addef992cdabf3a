/*
 * Reconciles Play Games achievements with game results stored in the local database.
 * syncAchievements loads the player's achievements and records which are already unlocked. For
 * each locked one, it looks up a check by achievement ID in one of two maps: a boolean check
 * unlocks the achievement, and an integer check sets its step count. Each check is a suspending
 * query on the round-results repository, and the per-variant counts cover only the game types in
 * gameTypeIds. A mutex serializes syncs so the shared counters are updated by one call at a time.
 */
package app.billing

import android.content.Context
import android.util.Log
import androidx.fragment.app.FragmentActivity
import com.google.android.gms.games.PlayGames
import com.google.android.gms.games.achievement.Achievement
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.tasks.await
import kotlinx.coroutines.withTimeoutOrNull
import belmevia.boardgames.checkers.androidapp.R
import belmevia.boardgames.checkers.androidapp.database.Provider
import belmevia.boardgames.checkers.model.GameType
import kotlin.reflect.KSuspendFunction0
import kotlin.time.Duration.Companion.seconds

class AchievementTracker(context: Context, val databaseRepositories: Provider) {
    // Achievements that are unlocked at once when their check passes
    val singleAchievementChecks: Map<String, KSuspendFunction0<Boolean>> = mapOf(
        context.getString(R.string.technical_defeated_ai_achievement_id) to ::isAiDefeated,
        context.getString(R.string.technical_defeated_expert_ai_achievement_id) to ::isExpertAiDefeated,
        context.getString(R.string.technical_defeated_advanced_expert_ai_achievement_id) to ::isAdvancedExpertAiDefeated,
        context.getString(R.string.technical_completed_online_game_achievement_id) to ::anyOnlineGameCompleted,
        context.getString(R.string.technical_won_public_online_game_achievement_id) to ::anyPublicOnlineGameWon,
        context.getString(R.string.technical_completed_private_online_game_achievement_id) to ::anyPrivateOnlineGameCompleted
    )

    // Incremental achievements whose steps are set to the counted value
    val variantAchievementChecks: Map<String, KSuspendFunction0<Int>> = mapOf(
        context.getString(R.string.technical_completed_every_variant_game_achievement_id) to ::countCompletedGameTypes,
        context.getString(R.string.technical_defeated_expert_ai_all_variants_achievement_id) to ::countWonVsExpertAiGameTypes,
        context.getString(R.string.technical_defeated_advanced_expert_ai_all_variants_achievement_id) to ::countWonVsAdvancedExpertAiGameTypes,
        context.getString(R.string.technical_won_twenty_public_online_games_achievement_id) to ::countWonPublicOnlineGames
    )
    /**
     * Set from the loaded buffer on each successful sync, and stays 0 until one succeeds.
     */
    var totalCount: Int = 0
    /**
     * Size of unlockedIds, so it counts every ID seen unlocked in any successful sync, not only
     * the latest one.
     */
    var unlockedCount: Int = 0
    /**
     * Only ever added to, so an ID reported unlocked once stays here for the life of this object.
     */
    val unlockedIds: MutableSet<String> = mutableSetOf()
    /**
     * Held for the whole of syncAchievements, so a second caller suspends until the first finishes
     * and then runs its own load.
     */
    val syncMutex: Mutex = Mutex()

    private suspend fun isAiDefeated(): Boolean =
        databaseRepositories.roundResultsRepository.isAiDefeated()

    private suspend fun isExpertAiDefeated(): Boolean =
        databaseRepositories.roundResultsRepository.isExpertAiDefeated()

    private suspend fun isAdvancedExpertAiDefeated(): Boolean =
        databaseRepositories.roundResultsRepository.isAdvancedExpertAiDefeated()

    private suspend fun anyOnlineGameCompleted(): Boolean =
        databaseRepositories.roundResultsRepository.anyOnlineGameCompleted()

    private suspend fun anyPublicOnlineGameWon(): Boolean =
        databaseRepositories.roundResultsRepository.anyPublicOnlineGameWon()

    private suspend fun anyPrivateOnlineGameCompleted(): Boolean =
        databaseRepositories.roundResultsRepository.anyPrivateOnlineGameCompleted()

    /**
     * The count covers only the variants listed in gameTypeIds.
     */
    private suspend fun countCompletedGameTypes(): Int =
        databaseRepositories.roundResultsRepository.countCompletedGameTypes(gameTypeIds)

    private suspend fun countWonVsExpertAiGameTypes(): Int =
        databaseRepositories.roundResultsRepository.countWonVsExpertAiGameTypes(gameTypeIds)

    private suspend fun countWonVsAdvancedExpertAiGameTypes(): Int =
        databaseRepositories.roundResultsRepository.countWonVsAdvancedExpertAiGameTypes(gameTypeIds)

    private suspend fun countWonPublicOnlineGames(): Int =
        databaseRepositories.roundResultsRepository.countWonPublicOnlineGames()

    /**
     * forceReload is passed straight to the load call. A timeout or a null buffer ends the sync
     * after a warning and leaves the counters as they were.
     */
    suspend fun syncAchievements(activity: FragmentActivity, forceReload: Boolean) {
        val tag = AchievementTracker::class.simpleName
        syncMutex.withLock {
            Log.i(tag, "Checking achievements")
            val client = PlayGames.getAchievementsClient(activity)
            // Returns null if loading takes longer than ten seconds, which the null check below
            // treats the same as missing data.
            val data = withTimeoutOrNull(10.seconds) {
                client.load(forceReload).await()
            }
            val achievements = data?.get()
            if (achievements == null) {
                Log.w(tag, "Could not get achievements")
                return
            }
            // use closes the achievement buffer when the block ends, so all reads from it happen
            // inside.
            achievements.use {
                totalCount = achievements.count
                unlockedIds.addAll(achievements.filter { it.state == Achievement.STATE_UNLOCKED }.map { it.achievementId })
                unlockedCount = unlockedIds.count()
                val unachieved: List<Achievement> = achievements.filter { it.state != Achievement.STATE_UNLOCKED }
                // Keeps locked achievements whose ID has a boolean check returning true. A missing
                // entry or a false result skips the achievement. The suspending checks can run
                // here because filter is inline.
                unachieved.filter {
                    val check = singleAchievementChecks[it.achievementId]
                    return@filter check?.invoke() == true
                }.forEach {
                    Log.d(tag, "Unlocking ${it.achievementId}")
                    // An exception from unlock is logged, and the loop moves on to the next
                    // achievement.
                    try {
                        client.unlock(it.achievementId)
                    } catch (e: Exception) {
                        Log.e(tag, "Could not unlock achievement")
                    }
                }
                // Pairs each locked achievement that has an integer check with its counted value.
                // IDs without an entry are dropped by mapNotNull.
                unachieved.mapNotNull {
                    val check = variantAchievementChecks[it.achievementId]
                    check?.let { c -> Pair(it, c()) }
                }.forEach { (achievement, steps) ->
                    Log.d(tag, "Updating ${achievement.achievementId} with $steps")
                    try {
                        // Sends the count as the absolute step total rather than an increment. For
                        // example, with three variants completed, steps are set to 3 on every
                        // sync.
                        client.setSteps(achievement.achievementId, steps)
                    } catch (e: Exception) {
                        Log.e(tag, "Could not increment achievement")
                    }
                }
            }
        }
    }

    companion object {
        /**
         * Exposed as a static field to Java. These eight variant type strings are passed to the
         * per-variant counting queries.
         */
        @JvmField
        val gameTypeIds: Array<String> = arrayOf(
            GameType.RussianShashki.type,
            GameType.BrazilianCheckers.type,
            GameType.InternationalCheckers.type,
            GameType.EnglishDraughts.type,
            GameType.SpanishDamas.type,
            GameType.ItalianDama.type,
            GameType.TurkishDama.type,
            GameType.PoolCheckers.type,
        )
    }
}
