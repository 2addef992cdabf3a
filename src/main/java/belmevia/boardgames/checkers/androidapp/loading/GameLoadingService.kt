/*
 * Builds a checkers game against the computer and wraps it in a GameSession that pairs the game
 * with a move search and bot settings. loadGame runs the steps through the caller's coroutine
 * callback and passes a Status for each step. A new game is built directly as a LocalGame. A
 * resumed game comes from running NotifyPurchasesAction under LoadingGameResumeFile, and its
 * result is cast to Game. The AI is then set up under LoadingAi, and an empty Finalizing step ends
 * the sequence. A single nodes cache is created per load and is threaded through the initializer,
 * the resume action, the moves generator and the cache cleaners.
 */
package belmevia.boardgames.checkers.androidapp.loading

import android.content.Context
import ai.Difficulty
import app.billing.ShopBilling
import app.game.BotSettings
import app.game.GameSession
import app.hilt.preferences.AppPreferences
import app.search.IterativeDeepeningSearch
import cache.NodeCache
import search.BoardFactory
import search.MoveSearcher
import search2.AlphaBetaSearch
import java.io.File
import kotlin.jvm.internal.Ref
import kotlin.time.Duration.Companion.seconds
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import app.game.board.GameTable as Game
import app.game.board.SquareGrid
import errors.SetUpOptions
import belmevia.boardgames.checkers.androidapp.R
import belmevia.boardgames.checkers.androidapp.diagnostics.ErrorsReporter
import belmevia.boardgames.checkers.androidapp.utils.IterativeDeepeningNodesHeuristicsValuesCache
import belmevia.boardgames.checkers.androidapp.utils.extractAiSideAndAdvancedFlagFromGameResumeFile
import belmevia.boardgames.checkers.androidapp.utils.extractPositionsFromGameResumeFile
import belmevia.boardgames.checkers.model.GameType
import belmevia.boardgames.checkers.model.Move
import belmevia.boardgames.checkers.model.Piece
import belmevia.boardgames.checkers.model.Specifics
import belmevia.boardgames.checkers.model.darks
import belmevia.boardgames.checkers.model.whites
import belmevia.boardgames.core.GameInitializer
import belmevia.boardgames.core.Node
import belmevia.boardgames.core.NodesCache
import belmevia.boardgames.core.NoopNodesCache
import app.lobby.GameRecordParser
import app.lobby.LocalGame
import app.game.board.Side

/**
 * Needs context for strings and the files directory, preferences for the AI options, and shop to
 * check ownership of the advanced AI.
 */
class GameLoadingService(
    private val context: Context,
    private val localGamesSettingsProvider: LocalGamesSettingsProvider,
    internal val preferences: AppPreferences,
    private val shop: ShopBilling,
    internal val errorsReporter: ErrorsReporter,
) {

    /**
     * beforeLoading runs before any cache or game exists. The GameSession built in the LoadingAi
     * step is not kept by this method, which returns only the table.
     */
    suspend fun loadGame(
        gameType: GameType,
        aiDifficulty: Difficulty,
        isGameResuming: Boolean,
        coroutine: suspend (Status, suspend () -> Any?) -> Any?,
        beforeLoading: suspend () -> Unit,
    ): Game {
        beforeLoading()
        // This one object is handed to createInitializer, NotifyPurchasesAction and startAiGame,
        // so all of them work with the same cache.
        val nodesCache = NoopNodesCache
        // For example, InternationalCheckers gets draw thresholds 160 and 110, and a type not
        // listed here gets 150 and 100.
        val game: Game = if (isGameResuming.not()) {
            LocalGame(
                context.getString(R.string.loading_ai_game_name),
                gameType.type,
                AppPreferences.createDefaultAiSettings().withDrawThresholds(
                    when (gameType) {
                        // These draw thresholds (160, 180, else 150 and 110, 120, else 100) are
                        // repeated in createAiGame and must be kept equal there.
                        GameType.InternationalCheckers -> 160
                        GameType.TurkishDama -> 180
                        else -> 150
                    }, when (gameType) {
                        GameType.InternationalCheckers -> 110
                        GameType.TurkishDama -> 120
                        else -> 100
                    }
                ),
                localGamesSettingsProvider.settings,
                createInitializer(gameType, nodesCache)
            )
        } else {
            // Whatever the callback returns for this step must be a Game, or the cast throws
            // ClassCastException.
            coroutine(Status.LoadingGameResumeFile, NotifyPurchasesAction(this, gameType, nodesCache)) as Game
        }
        coroutine(Status.LoadingAi) {
            startAiGame(gameType, game, aiDifficulty, isGameResuming, nodesCache)
        }
        // The block is empty, so this step only reports the Finalizing status to the callback.
        coroutine(Status.Finalizing) {}
        return game
    }

    /**
     * Uses the same name, draw thresholds and initializer as a new game, but also takes the
     * positions stored in the "last-game-ai" file so the saved game can be rebuilt.
     */
    internal suspend fun createAiGame(
        gameType: GameType,
        cache: NodesCache
    ): Game {
        return GameRecordParser.loadGame(
            context.getString(R.string.loading_ai_game_name),
            gameType.type,
            AppPreferences.createDefaultAiSettings().withDrawThresholds(
                when (gameType) {
                    GameType.InternationalCheckers -> 160
                    GameType.TurkishDama -> 180
                    else -> 150
                }, when (gameType) {
                    GameType.InternationalCheckers -> 110
                    GameType.TurkishDama -> 120
                    else -> 100
                }
            ),
            localGamesSettingsProvider.settings,
            createInitializer(gameType, cache),
            extractPositionsFromGameResumeFile(File(context.filesDir, "last-game-ai"))
        )
    }

    private fun createInitializer(
        gameType: GameType,
        cache: NodesCache
    ): GameInitializer<Piece, Move, Specifics> {
        // GameLoader's table lists every GameType, so a new GameType fails to compile until it
        // gets an initializer there.
        val initializer = GameLoader.createInitializer(gameType, cache)
        return initializer
    }

    /**
     * Builds the advanced search. Its known node values are the standard openings map when that
     * preference is on, otherwise an empty map, merged with the data from NodeDataLoader. The
     * loader runs on the IO dispatcher. With Map.plus, a key found in both maps keeps the loaded
     * value.
     */
    private suspend fun buildGameFlow(
        gameType: GameType,
        movesGenerator: (SquareGrid, SetUpOptions?, Set<Side>) -> Node<Piece, SquareGrid, Move, Specifics>,
        nodesCache: NodesCache,
    ): IterativeDeepeningSearch {
        // The same Ref goes to PreemptiveCacheFactory and ClearCachesAction, so both share one
        // slot. The slot starts empty.
        val preemptingCacheHolder = Ref.ObjectRef<NodeCache>()
        // The search cache holds 50,000 entries for International and Thai, 60,000 for Turkish and
        // 45,000 for all other types.
        val gameCacheSize = when (gameType) {
            GameType.InternationalCheckers,
            GameType.ThaiMakhos -> 50_000
            GameType.TurkishDama -> 60_000
            else -> 45_000
        }
        // The searcher and the cleaner get the same cache instance, so the cleaner empties the
        // cache the searcher fills.
        val heuristicsValuesCache = IterativeDeepeningNodesHeuristicsValuesCache(gameCacheSize)
        val movesSearcher = MoveSearcher(
            BoardFactory.createEquityEvaluator(gameType),
            heuristicsValuesCache,
            (if (preferences.aiStandardOpenings) BoardFactory.predefinedNodesValues(gameType)
            else emptyMap()) + withContext(Dispatchers.IO) {
                NodeDataLoader(
                    context = context,
                    gameType = gameType,
                    callback = movesGenerator,
                ).load()
            },
            PreemptiveCacheFactory(preemptingCacheHolder),
            CaptureMovePredicate.hasCaptureMoveFirst,
            1,
        )
        // Uses depth variant 0, while the basic search in startAiGame uses variant 1.
        return IterativeDeepeningSearch(
            movesSearcher = movesSearcher,
            nodesBuilder = movesGenerator,
            skillLevelToSearchDepthConverter = SearchDepthFunction(
                gameType = gameType,
                variant = 0,
            ),
            cleaner = ClearCachesAction(
                nodesCache = nodesCache,
                heuristicsValuesCache = heuristicsValuesCache,
                preemptiveCacheRef = preemptingCacheHolder,
            ),
            threshold = null,
        )
    }

    /**
     * The resume file is read only when resuming. For a new game, resumeData stays null, so
     * forcedSide is null and advanced mode comes from preferences.
     */
    private suspend fun startAiGame(
        gameType: GameType,
        gameTable: Game,
        aiDifficulty: Difficulty,
        isGameResuming: Boolean,
        nodesCache: NodesCache,
    ): GameSession {
        val resumeData: Pair<Side?, Boolean>? =
            if (isGameResuming) extractAiSideAndAdvancedFlagFromGameResumeFile(File(context.filesDir, "last-game-ai"))
            else null
        val movesGenerator = BoardFactory.createMovesGenerator(gameType, nodesCache)
        // The elvis binds tighter than &&, so ownership is checked in every case. For example, a
        // resume file saying true still gives false if isAdvancedAiOwned() returns false. Without
        // resume data, both the preference and ownership must be true.
        val isAdvanced = resumeData?.second ?: preferences.aiAdvancedMode && shop.isAdvancedAiOwned()
        val movesSearch = if (isAdvanced.not()) {
            // Shared between HeuristicsCacheInitializer and ClearCachesWithHeuristicsAction so
            // both work with the same slot.
            val callCer = Ref.ObjectRef<NodeCache>()
            IterativeDeepeningSearch(
                AlphaBetaSearch(
                    nodesHeuristicEvaluator = BoardFactory.createEquityEvaluator(gameType),
                    preemptiveNodesHeuristicValuesCacheCreator = HeuristicsCacheInitializer(callCer),
                    additionalSearchRequirementChecker = CaptureMovePredicate.hasCaptureMoveSecond,
                    additionalDepth = 1,
                ),
                nodesBuilder = movesGenerator,
                skillLevelToSearchDepthConverter = SearchDepthFunction(variant = 1, gameType = gameType),
                cleaner = ClearCachesWithHeuristicsAction(nodesCache, callCer),
                threshold = null
            )
        } else buildGameFlow(gameType, movesGenerator, nodesCache)
        // gameTable must be a LocalGame here or the cast throws. The flag is only set to true and
        // is never set to false.
        if (isAdvanced) {
            (gameTable as LocalGame<*, *, *>).flags["AI_A"] = true
        }
        // Moves are requested with a 5-second timeout.
        return GameSession(
            game = gameTable,
            movesSuggester = movesSearch,
            settings = BotSettings(
                name = context.getString(
                    when (aiDifficulty) {
                        Difficulty.Beginner -> R.string.loading_beginner_bot_name
                        Difficulty.Intermediate -> R.string.loading_intermediate_bot_name
                        Difficulty.Expert -> R.string.loading_expert_bot_name
                    }
                ),
                skillLevel = aiDifficulty,
                forcedSide = resumeData?.first,
                movesRequestTimeout = 5.seconds,
                probabilityOfRandomMove = when (aiDifficulty) {
                    Difficulty.Beginner -> 30
                    Difficulty.Intermediate -> 15
                    Difficulty.Expert -> if (preferences.aiSimulateHumanBehaviour) 5 else 0
                },
                simulateAggressiveHumanBehaviour = preferences.aiSimulateHumanBehaviour,
                sendMessages = preferences.sharedPreferences.getBoolean(
                    preferences.context.getString(R.string.preferences_ai_send_messages_key),
                    preferences.context.resources.getBoolean(R.bool.preferences_ai_send_messages_default_value)
                )
            ),
            uniqueMoveDecider = SingleChildChecker(
                predicate = movesGenerator
            ),
            errorHandler = LoadGameInBackgroundLambda(this, gameType, aiDifficulty, isAdvanced, null)
                    as suspend (SquareGrid, SetUpOptions?, Exception) -> Unit,
        )
    }

    /**
     * Each set holds exactly one element, darks or whites.
     */
    private companion object {
        val darkPieces = setOf(darks)
        val whitePieces = setOf(whites)
    }
}
