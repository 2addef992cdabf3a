/*
 * Drives the app through Robolectric from the home screen into a ranked online game against a
 * GameServer started on the port taken from the app's technical_game_server string, then checks
 * how the game screen reacts to forceable draws, to the game's end and to a closed connection.
 * rankedGame must run first in each test: it fills the shared server field, marks the online pass
 * owned and waits for White's turn. tearDown undoes both afterwards. The app's socket work runs on
 * real threads, so every check polls through await instead of asserting at once.
 */
package belmevia.boardgames.checkers.androidapp.playing

import android.app.Activity
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import app.board.GameConnection
import belmevia.boardgames.checkers.androidapp.R
import belmevia.boardgames.checkers.androidapp.RunApp.Session
import belmevia.boardgames.checkers.androidapp.board.BoardView
import belmevia.boardgames.checkers.model.GameType
import com.android.billingclient.api.OwnedProducts
import errors.TerminationReason
import evaluation.NextMoveExpected
import evaluation.RoundEnded
import belmevia.boardgames.checkers.model.Move
import belmevia.boardgames.checkers.model.whites
import java.io.File
import java.net.BindException
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import stubs.gameserver.GameServer

/** The online game screen's own reactions, against the stand-in game server: forceable draws, the game's end, a lost connection. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h891dp-xhdpi")
class OnlineGameScreenTest {
    /**
     * Nullable so that tearDown still works when rankedGame never managed to bind the port.
     */
    private var server: GameServer? = null

    @After
    fun tearDown() {
        // Stopping the server frees the port for the next test's rankedGame.
        server?.stop()
        // Clears the purchase marked in rankedGame so that it does not carry over into other
        // tests.
        OwnedProducts.resetForTest()
    }

    /** The stand-in server on the app's port (waiting while another run holds it) set up by [setUp]; a ranked game, the player (White) to move. */
    private fun rankedGame(setUp: GameServer.() -> Unit = {}): Activity {
        val app = RuntimeEnvironment.getApplication()
        // 181 attempts one second apart, so another run may hold the port for about three minutes
        // before the test gives up.
        for (i in 0..180) {
            try {
                server = GameServer.start(GameServer.portOf(app.getString(R.string.technical_game_server)))
                break
            } catch (e: BindException) {
                // On the last attempt the BindException is rethrown, so the test never goes on
                // with a null server.
                if (i == 180) throw e
                Thread.sleep(1000)
            }
        }
        // Options or settings changed by setUp are applied before the app connects, so the game is
        // created with them.
        server!!.setUp()
        OwnedProducts.markOwnedForTest(app.getString(R.string.technical_online_pass_product_id))
        val a = Session.start().get()
        Session.perform(a, "wait 2000")
        // After the two-second wait, a dialog that is still showing is dismissed with OK so that
        // the following taps reach the home screen. When no dialog is showing, nothing is tapped.
        if (ShadowDialog.getLatestDialog()?.isShowing == true) Session.perform(a, "tap " + a.getString(R.string.common_ok))
        Session.perform(a, "tap play_online_button")
        Session.perform(a, "tap play_ranked_game_button")
        Session.perform(a, "wait 500")
        Session.perform(a, "tap play_button")
        await("the player's turn") { text(a, "game_summary") == "White to move" }
        return a
    }

    /**
     * The activity's primary navigation fragment is the host, and its child's primary navigation
     * fragment is the GameFragment. The `!!` and the cast throw when the game screen is not
     * showing.
     */
    private fun fragment(a: Activity) = (a as AppCompatActivity).supportFragmentManager.primaryNavigationFragment!!
        .childFragmentManager.primaryNavigationFragment as GameFragment

    private fun text(a: Activity, id: String) = (Session.find(a, id) as TextView).text.toString()

    /**
     * True when Session.find locates a view for the text, and false when it throws.
     */
    private fun shown(a: Activity, text: String) = runCatching { Session.find(a, text) }.isSuccess

    /** Waits up to 60 s of real time, since the game's socket and the round proposal's pause run on real threads. */
    private fun await(what: String, condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 60_000
        while (System.currentTimeMillis() < end) {
            // A condition that throws counts as not yet met, so conditions may cast states that
            // have not arrived yet, as the RoundEnded cast in the draw test does.
            if (runCatching(condition).getOrDefault(false)) return
            // Idling the session and then sleeping in real time lets both the UI and the socket
            // threads move on between checks.
            Session.idle(200)
            Thread.sleep(100)
        }
        throw AssertionError("timed out waiting for $what")
    }

    /** 31-26 (square 30 to 25), then the stand-in's reply (a black man leaves squares 15..19). */
    private fun playFirstMoveAndAwaitReply(a: Activity) {
        val board = Session.find(a, "board") as BoardView
        val r = board.boardRotated
        // Touches are given as fractions of the board's width and height, and the rotated board
        // gets the mirrored point: (0.15, 0.65) becomes (1 - 0.15, 1 - 0.65) = (0.85, 0.35).
        Session.perform(a, "touch board " + if (r) "0.85 0.35" else "0.15 0.65")
        // The pause lets the first touch select the piece before the second touch names its
        // target.
        Session.idle(300)
        Session.perform(a, "touch board " + if (r) "0.95 0.45" else "0.05 0.55")
        await("the stand-in's reply") { board.board.let { b -> b[30] == null && (15..19).any { b[it] == null } } }
    }

    @Test
    fun aDrawIsOfferedOnceTheRulesMakeItForceableAndTheSnackbarForcesIt() {
        // From the tenth turn on the draw may be forced: once the player has made five moves
        val a = rankedGame { options = options.copy(minimumTurnsBeforeForceableDrawAllowed = null, turnsThresholdForAutomaticDraw = 10) }
        val message = a.getString(R.string.playing_forceable_draw_allowed_message)
        val vm = fragment(a).viewModel
        val board = Session.find(a, "board") as BoardView
        // Holds the state the player last moved from, so that each turn waits for a different
        // state object rather than matching the same one again.
        var last: Any? = null
        for (i in 0 until 5) {
            await("the player's turn") { vm.gameStates.value.let { it !== last && it is NextMoveExpected && it.activeSides == setOf(whites) } }
            // The snackbar must not appear before the fifth move.
            assertFalse(shown(a, message))
            last = vm.gameStates.value
            val move = (last as NextMoveExpected).allowedMoves.map { it as Move }.first { !it.shortcut }
            for (square in listOf(move.sourceSquare, move.targetSquare)) {
                val r = board.squareRect(square)
                // A square's centre divided by the board's size gives the touch fraction: a centre
                // at x 200 on a board 400 pixels wide is 0.5.
                Session.perform(a, "touch board ${r.exactCenterX() / board.width} ${r.exactCenterY() / board.height}")
            }
        }
        await("the forceable draw's snackbar") { shown(a, message) }
        Session.perform(a, "tap " + a.getString(R.string.playing_draw_dialog_label))
        // The cast throws until the round has ended, and await treats that as not yet.
        await("the forced draw") { (vm.gameStates.value as RoundEnded).reason == TerminationReason.ForcedDraw }
    }

    @Test
    fun theEndOfAnOnlineGameStoresTheNewRankingAndDeletesTheReconnectionFile() {
        // With maximumRounds at 1, the surrendered round is the last one, so the whole game ends.
        val a = rankedGame { settings = settings.copy(maximumRounds = 1) }
        val game = fragment(a)
        val file = File(a.filesDir, "last-game-online")
        // The reconnection file must exist while the game is in progress.
        assertTrue(file.isFile)
        Session.perform(a, "tap surrender_button")
        Session.perform(a, "tap " + a.getString(R.string.playing_surrender_dialog_label))
        await("the reconnection file's deletion") { !file.exists() }
        // The ranking the round's end gave, shown on the summary, is the profile's for the game type
        await("the new ranking") { game.profile.getRanking(GameType.InternationalCheckers, false) != 1500 }
        // The result shown on the summary must equal the ranking stored in the profile.
        assertEquals(game.viewModel.resultLive.value, game.profile.getRanking(GameType.InternationalCheckers, false))
        assertTrue(game.viewModel.resultLive.value!! < 1500)
    }

    @Test
    fun aLostConnectionIsReconnectedToTheSameGame() {
        val a = rankedGame()
        playFirstMoveAndAwaitReply(a)
        val lost = fragment(a).gameStore.currentGame as GameConnection
        // Closing the channel cuts the connection from under the app.
        lost.channel.close()
        // Identity comparison: the store must hold a new connection object, and the player must be
        // to move again.
        await("the game on a new connection") { fragment(a).gameStore.currentGame !== lost && text(a, "game_summary") == "White to move" }
        val board = (Session.find(a, "board") as BoardView).board
        // Square 30 empty and square 25 occupied means the first move survived the reconnection.
        assertTrue("not back at the same game", board[30] == null && board[25] != null)
    }
}
