/*
 * Room data-access interface over the round_results table: insert stores a finished round, and
 * every other method is a read-only query that fetches recent rounds, counts rounds, or checks
 * whether a matching round exists. A round counts as won only when represented_exclusive_side
 * equals winning_side. SQL equality with NULL is never true, so a round with either side null is
 * never counted as won. Modes and tags are matched against fixed literal texts.
 */
package belmevia.boardgames.checkers.androidapp.statistics

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.Query

@Dao
interface Repository {

    @Insert
    suspend fun insert(roundResult: RoundResult)

    /**
     * Rows come newest first and are capped at ten, so an empty table gives an empty list; 'Duel'
     * rounds are left out.
     */
    @Query("SELECT * FROM round_results WHERE game_mode <> 'Duel' ORDER BY end_date DESC LIMIT 10")
    suspend fun findLatestGames(): List<RoundResult>

    /**
     * EXISTS yields 0 or 1, which Room maps to false or true.
     */
    @Query("SELECT EXISTS(SELECT 1 FROM round_results WHERE game_mode = 'Ai' AND represented_exclusive_side = winning_side)")
    suspend fun isAiDefeated(): Boolean

    /**
     * Returns null when no 'Ai' round is stored.
     */
    @Query("SELECT * FROM round_results WHERE game_mode = 'Ai' ORDER BY end_date DESC LIMIT 1")
    suspend fun findLatestAiGame(): RoundResult?

    @Query("SELECT COUNT(DISTINCT game_type) FROM round_results WHERE game_type IN (:rawGameTypes) AND game_mode = 'Ai' AND represented_exclusive_side = winning_side AND (additional_tag = 'SE' OR additional_tag = 'XE')")
    suspend fun countWonVsExpertAiGameTypes(rawGameTypes: Array<String>): Int

    /**
     * Counts distinct game types, not rounds. For example, three 'XE' wins of one type plus one
     * win of another give 2, so the result never exceeds the number of distinct values passed in.
     */
    @Query("SELECT COUNT(DISTINCT game_type) FROM round_results WHERE game_type IN (:rawGameTypes) AND game_mode = 'Ai' AND represented_exclusive_side = winning_side AND additional_tag = 'XE'")
    suspend fun countWonVsAdvancedExpertAiGameTypes(rawGameTypes: Array<String>): Int

    /**
     * id is the primary key and never null, so COUNT(id) counts every matching row.
     */
    @Query("SELECT COUNT(id) FROM round_results WHERE game_mode = 'Ai'")
    suspend fun countAiGames(): Int

    @Query("SELECT COUNT(id) FROM round_results WHERE game_mode = 'Ai' AND represented_exclusive_side = winning_side")
    suspend fun countWonAiGames(): Int

    /**
     * Counts any stored round of the listed types, whatever its mode or outcome.
     */
    @Query("SELECT COUNT(DISTINCT game_type) FROM round_results WHERE game_type IN (:rawGameTypes)")
    suspend fun countCompletedGameTypes(rawGameTypes: Array<String>): Int

    /**
     * Either tag matches, so this is true whenever isAdvancedExpertAiDefeated is true.
     */
    @Query("SELECT EXISTS(SELECT 1 FROM round_results WHERE game_mode = 'Ai' AND represented_exclusive_side = winning_side AND (additional_tag = 'SE' OR additional_tag = 'XE'))")
    suspend fun isExpertAiDefeated(): Boolean

    @Query("SELECT EXISTS(SELECT 1 FROM round_results WHERE game_mode = 'Ai' AND represented_exclusive_side = winning_side AND additional_tag = 'XE')")
    suspend fun isAdvancedExpertAiDefeated(): Boolean

    @Query("SELECT EXISTS(SELECT 1 FROM round_results WHERE game_mode = 'Remote')")
    suspend fun anyOnlineGameCompleted(): Boolean

    @Query("SELECT EXISTS(SELECT 1 FROM round_results WHERE game_mode = 'Remote' AND represented_exclusive_side = winning_side AND additional_tag = 'PU')")
    suspend fun anyPublicOnlineGameWon(): Boolean

    @Query("SELECT EXISTS(SELECT 1 FROM round_results WHERE game_mode = 'Remote' AND additional_tag = 'PR')")
    suspend fun anyPrivateOnlineGameCompleted(): Boolean

    /**
     * Returns only the single latest 'PU' round, or null when there is none.
     */
    @Query("SELECT * FROM round_results WHERE game_mode = 'Remote' AND additional_tag = 'PU' ORDER BY end_date DESC LIMIT 1")
    suspend fun findLatestPublicOnlineGame(): RoundResult?

    @Query("SELECT * FROM round_results WHERE game_mode = 'Remote' AND additional_tag = 'PR' ORDER BY end_date DESC LIMIT 1")
    suspend fun findLatestPrivateOnlineGame(): RoundResult?

    @Query("SELECT COUNT(id) FROM round_results WHERE game_mode = 'Remote' AND additional_tag = 'PU'")
    suspend fun countPublicOnlineGames(): Int

    @Query("SELECT COUNT(id) FROM round_results WHERE game_mode = 'Remote' AND represented_exclusive_side = winning_side AND additional_tag = 'PU'")
    suspend fun countWonPublicOnlineGames(): Int

    @Query("SELECT COUNT(id) FROM round_results WHERE game_mode = 'Remote' AND additional_tag = 'PR'")
    suspend fun countPrivateOnlineGames(): Int

    @Query("SELECT COUNT(id) FROM round_results WHERE game_mode = 'Remote' AND represented_exclusive_side = winning_side AND additional_tag = 'PR'")
    suspend fun countWonPrivateOnlineGames(): Int

}
