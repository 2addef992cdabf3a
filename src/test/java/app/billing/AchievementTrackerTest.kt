/*
 * Checks that a won AI round stored in the round-results repository ends up as an unlocked
 * achievement in Play Games. The test starts the app, confirms that nothing is unlocked, and
 * inserts the round straight into the repository. It then advances app time past the sync interval
 * and polls the achievements client until an unlock shows.
 */
package app.billing

import app.game.board.Side
import belmevia.boardgames.checkers.androidapp.GameMode
import belmevia.boardgames.checkers.androidapp.MainActivity
import belmevia.boardgames.checkers.androidapp.R
import belmevia.boardgames.checkers.androidapp.RunApp.Session
import belmevia.boardgames.checkers.androidapp.statistics.RoundResult
import belmevia.boardgames.checkers.model.GameType
import belmevia.boardgames.checkers.model.whites
import com.google.android.gms.games.PlayGames
import com.google.android.gms.games.achievement.Achievement
import errors.TerminationReason
import kotlinx.coroutines.runBlocking
import kotlinx.datetime.Clock
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** Achievements unlocked by the app's own rules, through MainActivity's sync every 5 minutes. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp-xhdpi")
class AchievementTrackerTest {
    private fun unlocked(a: MainActivity): List<String> {
        // load(true) forces a fresh read, and the result is taken at once; the !! throws if the
        // loaded data is null.
        val buffer = PlayGames.getAchievementsClient(a).load(true).result.get()!!
        return buffer.filter { it.state == Achievement.STATE_UNLOCKED }.map { it.achievementId }
    }

    @Test fun aGameWonAgainstTheAiUnlocksTheDefeatedAiAchievement() {
        val a = Session.start().get() as MainActivity
        Session.idle(3000)
        // Both the client and the app's own counter must start empty, so a later unlock can only
        // come from the round inserted below.
        assertEquals(listOf<String>(), unlocked(a))
        assertEquals(0, a.achievements.unlockedCount)

        // A beginner AI game won by the player, as the game screen records a finished round.
        runBlocking {
            // insert suspends, hence runBlocking; the round is stored directly, without playing
            // through the game screen.
            a.achievements.databaseRepositories.roundResultsRepository.insert(RoundResult(
                0L, Clock.System.now(), "2.2.0", GameType.EnglishDraughts.type, GameMode.Ai,
                TerminationReason.Skill, whites, whites, "XB"))
        }
        Session.idle(5 * 60 * 1000L)
        var tries = 0
        // Polls at most 40 more times, 500 ms apart (20 s of app time); if the list is still
        // empty, the next assertion fails.
        while (unlocked(a).isEmpty() && tries++ < 40) Session.idle(500)
        // Exact list equality: any other unlocked achievement fails the test too.
        assertEquals(listOf(a.getString(R.string.technical_defeated_ai_achievement_id)), unlocked(a))
    }
}
