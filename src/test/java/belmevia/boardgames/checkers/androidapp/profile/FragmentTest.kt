/*
 * Robolectric test of the profile screen: it stores two round results through the app's Provider
 * repository, starts the app, opens the screen with the "tap #555" step and checks the summaries
 * for AI, ranked online and private online games. The results load asynchronously, so the test
 * polls the ranked summary before it asserts anything.
 */
package belmevia.boardgames.checkers.androidapp.profile

import android.view.View
import android.widget.TextView
import belmevia.boardgames.checkers.androidapp.GameMode
import belmevia.boardgames.checkers.androidapp.R
import belmevia.boardgames.checkers.androidapp.RunApp
import belmevia.boardgames.checkers.androidapp.database.Provider
import belmevia.boardgames.checkers.androidapp.statistics.RoundResult
import belmevia.boardgames.checkers.model.GameType
import belmevia.boardgames.checkers.model.darks
import belmevia.boardgames.checkers.model.whites
import errors.TerminationReason
import kotlinx.coroutines.runBlocking
import kotlinx.datetime.Instant
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The profile screen, opened from the home toolbar, shows the figures of the stored round results. */
@RunWith(RobolectricTestRunner::class)
class FragmentTest {

    @Test
    fun showsStatisticsAndLatestGamesOfStoredResults() {
        // Provider is built on the Robolectric application, so the rows go to the same store the
        // started app reads. They are inserted before the app starts, so the screen's first load
        // already holds them.
        val repository = Provider(RuntimeEnvironment.getApplication()).roundResultsRepository
        runBlocking {
            // A won game against the computer and a lost ranked online game.
            repository.insert(RoundResult(0, Instant.fromEpochMilliseconds(1_700_000_000_000), "2.2.0",
                GameType.EnglishDraughts.type, GameMode.Ai, TerminationReason.Skill, whites, whites))
            repository.insert(RoundResult(0, Instant.fromEpochMilliseconds(1_700_000_600_000), "2.2.0",
                GameType.RussianShashki.type, GameMode.Remote, TerminationReason.Surrender, darks, whites, "PU"))
        }

        val activity = RunApp.Session.start().get()
        RunApp.Session.perform(activity, "tap #555")
        val ai = RunApp.Session.find(activity, "ai_games_summary")
        val ranked = RunApp.Session.find(activity, "public_online_games_summary")
        val friends = RunApp.Session.find(activity, "private_online_games_summary")
        fun text(summary: View, id: Int) = summary.findViewById<TextView>(id).text.toString()
        // Polls up to 100 times with 200 ms of app time each (about 20 s) until the ranked count
        // ends in "1". If it never does, the loop just ends and the assertions below fail on the
        // old text.
        for (i in 0 until 100) {
            if (text(ranked, R.id.won_games_message).endsWith("1")) break
            RunApp.Session.idle(200)
        }

        assertEquals("Player", (RunApp.Session.find(activity, "player_name") as TextView).text.toString())
        // The one AI game was won, giving "1 won out of 1"; the one ranked game was lost, so its
        // count below reads "0 won out of 1".
        assertEquals("1 won out of 1", text(ai, R.id.won_games_message))
        assertEquals("Victory", text(ai, R.id.outcome))
        assertEquals("English draughts", text(ai, R.id.men_count))
        assertEquals("0 won out of 1", text(ranked, R.id.won_games_message))
        assertEquals("Defeat", text(ranked, R.id.outcome))
        // No private online game was stored, so that summary shows its empty message and hides the
        // latest-game block.
        assertEquals(View.VISIBLE, friends.findViewById<View>(R.id.no_game_message).visibility)
        assertEquals(View.GONE, friends.findViewById<View>(R.id.latest_game_summary_include).visibility)
    }
}
