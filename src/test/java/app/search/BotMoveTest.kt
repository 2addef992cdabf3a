/*
 * Builds the two IterativeDeepeningSearch set-ups: one wraps AlphaBetaSearch with a heuristics
 * cache initializer, the other wraps MoveSearcher with predefined node values and a preemptive
 * cache factory. Both run on positions taken from the node trees. Their answers are reduced to
 * sets of moves and checked against each node's children. That checks legality and a forced
 * capture, not the strength of play.
 */
package app.search

import ai.Difficulty
import android.app.Application
import belmevia.boardgames.checkers.androidapp.loading.CaptureMovePredicate
import belmevia.boardgames.checkers.androidapp.loading.ClearCachesAction
import belmevia.boardgames.checkers.androidapp.loading.ClearCachesWithHeuristicsAction
import belmevia.boardgames.checkers.androidapp.loading.HeuristicsCacheInitializer
import belmevia.boardgames.checkers.androidapp.loading.PreemptiveCacheFactory
import belmevia.boardgames.checkers.androidapp.loading.SearchDepthFunction
import belmevia.boardgames.checkers.androidapp.loading.initializer
import belmevia.boardgames.checkers.androidapp.utils.IterativeDeepeningNodesHeuristicsValuesCache
import belmevia.boardgames.checkers.model.GameType
import belmevia.boardgames.checkers.model.Move
import belmevia.boardgames.core.Node
import belmevia.boardgames.core.NoopNodesCache
import cache.NoHeuristicCache
import cache.NodeCache
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import search.BoardFactory
import search.MoveSearcher
import search2.AlphaBetaSearch

/**
 * The two bots GameLoadingService builds. Their caches log through android.util.Log, hence Robolectric, with a plain
 * Application since the engine needs none of the app's.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class BotMoveTest {

    /**
     * The same ObjectRef goes to the cache initializer and to the clearing action, so both work on
     * one holder. Each call makes a new holder, so bots never share one.
     */
    private fun basicBot(type: GameType) = Ref.ObjectRef<NodeCache>().let { cache ->
        IterativeDeepeningSearch(
            AlphaBetaSearch(BoardFactory.createEquityEvaluator(type), HeuristicsCacheInitializer(cache), CaptureMovePredicate.hasCaptureMoveSecond, 1),
            BoardFactory.createMovesGenerator(type, NoopNodesCache),
            SearchDepthFunction(variant = 1, gameType = type),
            ClearCachesWithHeuristicsAction(NoopNodesCache, cache),
            null
        )
    }

    /**
     * Differs from the basic bot in its searcher, in the capture predicate, in SearchDepthFunction
     * variant 0 instead of 1, and in the extra heuristics values cache that the clearing action is
     * given.
     */
    private fun advancedBot(type: GameType) = Ref.ObjectRef<NodeCache>().let { cache ->
        IterativeDeepeningSearch(
            MoveSearcher(BoardFactory.createEquityEvaluator(type), NoHeuristicCache, BoardFactory.predefinedNodesValues(type),
                PreemptiveCacheFactory(cache), CaptureMovePredicate.hasCaptureMoveFirst, 1),
            BoardFactory.createMovesGenerator(type, NoopNodesCache),
            SearchDepthFunction(variant = 0, gameType = type),
            ClearCachesAction(NoopNodesCache, IterativeDeepeningNodesHeuristicsValuesCache(45_000), cache),
            null
        )
    }

    private fun movesOf(bot: IterativeDeepeningSearch, node: Node<*, *, Move, *>, level: Difficulty) = runBlocking {
        // runBlocking because invoking the bot suspends. single() throws unless exactly one side
        // is active, so the node must have one side to move. The set ignores order and duplicates.
        bot(node.board, node.specifics, node.activeSides.single(), level).map { it.move }.toSet()
    }

    @Test
    fun bothBotsPickLegalMovesInEveryGameType() {
        for (type in GameType.values()) {
            val start = initializer(type).newRoundNode
            for (bot in listOf(basicBot(type), advancedBot(type))) {
                val moves = movesOf(bot, start, Difficulty.Beginner)
                // Every returned move must be a child of the start node, and at least one must be
                // returned; the message names the type and the moves.
                assertTrue("$type: $moves", moves.isNotEmpty() && start.children.keys.containsAll(moves))
            }
        }
    }

    @Test
    fun theBotTakesTheOnlyLegalCaptureAtExpertLevel() {
        // English draughts after 11-15 22-18: darks must take 18.
        val node = initializer(GameType.EnglishDraughts).newRoundNode.children.getValue(Move(10, 14)).children.getValue(Move(21, 17))
        for (bot in listOf(basicBot(GameType.EnglishDraughts), advancedBot(GameType.EnglishDraughts))) {
            // Set equality: every move the bot returns must be the capture from 14 over 17 to 21.
            assertEquals(setOf(Move(14, 21, 17)), movesOf(bot, node, Difficulty.Expert))
        }
    }
}
