package belmevia.boardgames.checkers.androidapp.playing

import android.app.Activity
import android.content.DialogInterface
import android.view.View
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.test.core.app.ApplicationProvider
import belmevia.boardgames.checkers.androidapp.R
import belmevia.boardgames.checkers.androidapp.GameMode
import belmevia.boardgames.checkers.androidapp.RunApp.Session
import belmevia.boardgames.checkers.androidapp.board.BoardView
import belmevia.boardgames.checkers.androidapp.database.Provider
import belmevia.boardgames.checkers.model.Piece
import belmevia.boardgames.checkers.model.darks
import belmevia.boardgames.checkers.model.whites
import errors.TerminationReason
import evaluation.NextMoveExpected
import evaluation.RoundEnded
import ai.Difficulty
import app.search.IterativeDeepeningSearch
import belmevia.boardgames.checkers.androidapp.loading.CaptureMovePredicate
import belmevia.boardgames.checkers.androidapp.loading.ClearCachesWithHeuristicsAction
import belmevia.boardgames.checkers.androidapp.loading.HeuristicsCacheInitializer
import belmevia.boardgames.checkers.androidapp.loading.SearchDepthFunction
import belmevia.boardgames.checkers.model.GameType
import belmevia.boardgames.core.NoopNodesCache
import cache.NodeCache
import kotlin.jvm.internal.Ref
import search.BoardFactory
import search2.AlphaBetaSearch
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Assert.assertFalse
import belmevia.boardgames.checkers.androidapp.MainActivity
import com.android.billingclient.api.OwnedProducts
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import org.robolectric.Shadows.shadowOf
import android.os.VibratorManager
import belmevia.boardgames.checkers.model.Move

/** A game against the computer from the home screen: setup, loading, the start position, a move each, an undo, a resignation. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h891dp-xhdpi")
class VsAiGameTest {

    @After
    fun unpaid() = OwnedProducts.resetForTest()

    /** Main menu → setup (a game type tile, Play) → loading → game screen; the player takes the bottom side. */
    private fun startGame(tile: String?, continueCaptures: Boolean = true, a: Activity = Session.start().get()): Activity {
        setPreference(R.string.preferences_smartplay_continue_captures_key, continueCaptures)
        Session.perform(a, "tap play_vs_ai_button")
        Session.idle(500)
        if (tile != null) Session.perform(a, "tap $tile")
        Session.perform(a, "tap play_button")
        waitFor("the game screen") { runCatching { Session.find(a, "bottom_side_picker") }.isSuccess }
        Session.perform(a, "drag bottom_side_picker 0.5 0.9 0.5 0.1")
        // The round starts once both sides agree to it; the player proposes it after a pause of real time
        waitFor("the start position") { pieces(a).size > 0 }
        return a
    }

    private fun board(a: Activity) = a.findViewById<BoardView>(R.id.board)

    private fun viewModel(a: Activity) = ((a as FragmentActivity).supportFragmentManager.findFragmentById(R.id.navigation_host_fragment)!!
        .childFragmentManager.fragments.single() as GameFragment).viewModel

    private fun state(a: Activity) = viewModel(a).gameStates.value

    private fun setPreference(key: Int, value: Boolean) = ApplicationProvider.getApplicationContext<android.content.Context>().let {
        androidx.preference.PreferenceManager.getDefaultSharedPreferences(it).edit().putBoolean(it.getString(key), value).commit()
    }

    private fun pieces(a: Activity): Map<Int, Piece> {
        val grid = board(a).board
        return (0 until grid.size).mapNotNull { i -> (grid[i] as Piece?)?.let { i to it } }.toMap()
    }

    private fun text(a: Activity, id: String) =
        a.findViewById<TextView>(a.resources.getIdentifier(id, "id", a.packageName)).text.toString().trim()

    private fun waitFor(what: String, condition: () -> Boolean) {
        // Bot search and the new-round proposal run on Dispatchers.Default in real time: up to 60 s of it
        val end = System.currentTimeMillis() + 60_000
        while (System.currentTimeMillis() < end) {
            if (condition()) return
            Session.idle(200)
            Thread.sleep(10)
        }
        throw AssertionError("timed out waiting for $what")
    }

    /** How far the square lies from the nearest of the bot's pieces, in squares of the board. */
    private fun distanceToTheBot(a: Activity, square: Int): Float {
        val b = board(a)
        val r = b.squareRect(square)
        return pieces(a).filterValues { it.side == darks }.keys.minOf { s ->
            val o = b.squareRect(s)
            maxOf(Math.abs(o.exactCenterX() - r.exactCenterX()), Math.abs(o.exactCenterY() - r.exactCenterY())) / r.width()
        }
    }

    private fun touch(a: Activity, square: Int) {
        val b = board(a)
        val r = b.squareRect(square)
        Session.perform(a, "touch board ${r.exactCenterX() / b.width} ${r.exactCenterY() / b.height}")
    }

    private fun drag(a: Activity, from: Int, to: Int) {
        val b = board(a)
        val (r1, r2) = b.squareRect(from) to b.squareRect(to)
        Session.perform(a, "drag board ${r1.exactCenterX() / b.width} ${r1.exactCenterY() / b.height} ${r2.exactCenterX() / b.width} ${r2.exactCenterY() / b.height}")
    }

    /** The moves the player may make once it is the player's (whites') turn again after [since]. */
    private fun playerMoves(a: Activity, since: Map<Int, Piece>? = null): List<Move> {
        waitFor("the player's turn") { (state(a) as? NextMoveExpected)?.activeSides == setOf(whites) && pieces(a) != since }
        return (state(a) as NextMoveExpected).allowedMoves.map { it as Move }
    }

    @Test
    fun setupLoadsTheChosenGameTypeInItsStartPosition() {
        val a = startGame("english_draughts_tile")
        val pieces = pieces(a)
        assertEquals(32, board(a).board.size)
        assertEquals((0..11).toSet(), pieces.filterValues { it.side == darks && !it.king }.keys)
        assertEquals((20..31).toSet(), pieces.filterValues { it.side == whites && !it.king }.keys)
        assertEquals("English draughts", text(a, "game_type_name_text"))
        assertEquals("12", text(a, "men_count"))
    }

    @Test
    fun aMoveByTouchIsPlayedAndTheBotReplies() {
        val a = startGame(null) // International checkers, the player has the whites, who move first
        waitFor("the player's turn") { state(a) is NextMoveExpected }
        touch(a, 30)
        touch(a, 26)
        waitFor("the bot's reply") { pieces(a).filterValues { it.side == darks }.keys != (0..19).toSet() }
        val pieces = pieces(a)
        assertEquals(whites, pieces[26]?.side)
        assertTrue(30 !in pieces)
        assertEquals(20, pieces.count { it.value.side == darks })
        assertEquals(19, pieces.keys.count { it in 0..19 && pieces[it]?.side == darks })
    }

    @Test
    fun illegalActionsChangeNothingAndACaptureIsCompulsory() {
        val a = startGame(null, continueCaptures = false) // no capture is played for the player
        var moves = playerMoves(a)
        val start = pieces(a)
        touch(a, 45) // a man with no move
        assertEquals(250L, shadowOf(a.getSystemService(VibratorManager::class.java)!!.defaultVibrator).milliseconds)
        drag(a, 31, 20) // to a square no move reaches
        touch(a, 5) // a piece of the bot
        assertEquals(start, pieces(a))
        // Plain moves by drag, each as far forward as it goes, until the bot leaves a piece to take
        for (i in 0 until 30) {
            if (moves.any { it.captureSquare != null }) break
            val move = moves.minBy { it.targetSquare }
            drag(a, move.sourceSquare, move.targetSquare)
            waitFor("the move") { pieces(a)[move.targetSquare]?.side == whites }
            moves = playerMoves(a, pieces(a))
        }
        // A multi-jump is listed hop by hop and also as one shortcut move, which names no captured square
        val hops = moves.filterNot { it.shortcut }
        assertTrue(hops.isNotEmpty() && hops.all { it.captureSquare != null })
        val position = pieces(a)
        val idle = position.keys.first { s -> position[s]?.side == whites && moves.none { it.sourceSquare == s } && s < 45 }
        touch(a, idle) // a man that may not move while a capture is open
        assertEquals(position, pieces(a))
        val capture = hops.first()
        drag(a, capture.sourceSquare, capture.targetSquare)
        waitFor("the capture") { capture.captureSquare !in pieces(a) }
    }

    @Test
    fun anUnfinishedGameResumesFromTheHomeScreen() {
        val a = startGame(null)
        val move = playerMoves(a).first()
        touch(a, move.sourceSquare)
        touch(a, move.targetSquare)
        playerMoves(a, pieces(a))
        val left = pieces(a)
        Session.perform(a, "tap back_button")
        (ShadowDialog.getLatestDialog() as androidx.appcompat.app.AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        waitFor("the home screen's resume icon") { runCatching { Session.find(a, "resume_ai_game_icon").isShown }.getOrDefault(false) }
        Session.perform(a, "tap play_vs_ai_button")
        (ShadowDialog.getLatestDialog() as androidx.appcompat.app.AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        waitFor("the game as it was left") { runCatching { pieces(a) == left && state(a) is NextMoveExpected }.getOrDefault(false) }
    }

    @Test
    fun anUndoAfterTheBotsReplyGoesBackToBeforeThePlayersMoveAndTheGameGoesOn() {
        val a = startGame(null)
        val move = playerMoves(a).first()
        val start = pieces(a)
        touch(a, move.sourceSquare)
        touch(a, move.targetSquare)
        playerMoves(a, pieces(a))
        Session.perform(a, "tap undo_button")
        (ShadowDialog.getLatestDialog() as androidx.appcompat.app.AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        waitFor("the position before the player's move") { pieces(a) == start && (state(a) as? NextMoveExpected)?.activeSides == setOf(whites) }
        touch(a, move.sourceSquare)
        touch(a, move.targetSquare)
        playerMoves(a, pieces(a))
        assertEquals(whites, pieces(a)[move.targetSquare]?.side)
    }

    @Test
    fun resigningShowsTheSummaryAndStoresTheResult() {
        val a = startGame(null)
        Session.perform(a, "tap surrender_button")
        (ShadowDialog.getLatestDialog() as androidx.appcompat.app.AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        waitFor("the after-game summary") { a.findViewById<View>(R.id.after_game_summary).isShown }
        val result = runBlocking { Provider(ApplicationProvider.getApplicationContext()).roundResultsRepository.findLatestAiGame() }!!
        assertEquals(GameMode.Ai, result.gameMode)
        assertEquals(TerminationReason.Surrender, result.endReason)
        assertEquals(darks, result.winningSide)
        assertEquals(whites, result.representedExclusiveSide)
    }

    @Test
    fun aRoundPlayedToItsEndShowsTheSummaryAndStoresTheResult() {
        setPreference(R.string.preferences_aesthetics_fast_local_animations_key, true)
        val a = startGame("english_draughts_tile", continueCaptures = false)
        val engine = Ref.ObjectRef<NodeCache>().let { cache ->
            IterativeDeepeningSearch(
                AlphaBetaSearch(BoardFactory.createEquityEvaluator(GameType.EnglishDraughts), HeuristicsCacheInitializer(cache), CaptureMovePredicate.hasCaptureMoveSecond, 1),
                BoardFactory.createMovesGenerator(GameType.EnglishDraughts, NoopNodesCache),
                SearchDepthFunction(variant = 1, gameType = GameType.EnglishDraughts),
                ClearCachesWithHeuristicsAction(NoopNodesCache, cache),
                null
            )
        }
        var last: Any? = null
        val seen = HashSet<List<Any?>>()
        for (i in 0 until 300) {
            waitFor("the player's turn or the round's end") {
                val s = state(a)
                s is RoundEnded || s != last && s is NextMoveExpected && s.activeSides == setOf(whites) && (0 until s.board.size).all { board(a).board[it] == s.board[it] }
            }
            // Men are crowned on the far row: the player's on squares 0-3, the bot's on 28-31
            assertTrue(pieces(a).filter { (s, p) -> !p.king && (s in 0..3 && p.side == whites || s in 28..31 && p.side == darks) }.isEmpty())
            last = state(a)
            if (last is RoundEnded) break
            // The player's moves are the app's own search's at the expert level, hop by hop
            val position = last as NextMoveExpected
            val results = runBlocking { engine(position.board, position.specifics, whites, Difficulty.Expert) }
            // Of the search's best moves, the one that goes nearest to the bot's pieces; a position met before gets
            // another of them (or of the two best), so that a king ending does not go round in circles
            val ranked = results.sortedByDescending { it.weight }
            val top = ranked.filter { it.weight == ranked[0].weight }.map { it.move }
            val best = when {
                seen.add((0 until position.board.size).map { position.board[it] }) -> top.minBy { distanceToTheBot(a, it.targetSquare) }
                top.size > 1 -> top.random()
                else -> ranked.take(2).random().move
            }
            val move = position.allowedMoves.map { it as Move }.first { !it.shortcut && it.sourceSquare == best.sourceSquare && (best.shortcut || it == best) }
            touch(a, move.sourceSquare)
            touch(a, move.targetSquare)
        }
        val end = last as RoundEnded
        waitFor("the after-game summary") { a.findViewById<View>(R.id.after_game_summary).isShown }
        // The player's search counts material only and loses to the beginner in about one round of five: either way
        // the summary, the stored result and the replay agree with the end
        val winner = end.winningSides.single()
        assertTrue(pieces(a).values.any { it.side == winner })
        assertEquals(if (winner == whites) "Victory" else "Defeat", text(a, "result_text"))
        val result = runBlocking { Provider(ApplicationProvider.getApplicationContext()).roundResultsRepository.findLatestAiGame() }!!
        assertEquals(TerminationReason.Skill, end.reason)
        assertEquals(TerminationReason.Skill, result.endReason)
        assertEquals(winner, result.winningSide)
        assertEquals("SB", result.additionalTag)
        // The replay ends with the finishing move once
        val replay = java.io.File(a.filesDir, "last-replay-ai")
        val score = if (winner == whites) "1-0" else "0-1"
        waitFor("the replay") { replay.isFile && replay.readText().trim().endsWith(score) }
        val moves = replay.readText().substringAfterLast("]").split(Regex("\\s+")).map { it.trimEnd(',') }.filter { it.isNotBlank() && !it.endsWith(".") && it != score }
        assertTrue(moves.toString(), moves[moves.size - 1] != moves[moves.size - 2])
    }

    @Test
    fun theAdvancedBotPlaysOnlyOnceItsPurchaseIsOwned() {
        setPreference(R.string.preferences_ai_advanced_mode_key, true)
        val a = startGame(null)
        assertFalse(viewModel(a).aiAvailable)
        Session.perform(a, "tap surrender_button")
        (ShadowDialog.getLatestDialog() as androidx.appcompat.app.AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        waitFor("the after-game summary") { a.findViewById<View>(R.id.after_game_summary).isShown }
        OwnedProducts.markOwnedForTest(a.getString(R.string.technical_advanced_ai_product_id))
        // The shop reads the purchases again every 5 minutes
        for (i in 0 until 400) if (!(a as MainActivity).shop.isAdvancedAiOwned()) Session.idle(1000)
        Session.perform(a, "tap quit_button")
        startGame(null, a = a)
        assertTrue(viewModel(a).aiAvailable)
    }
}
