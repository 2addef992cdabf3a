package belmevia.boardgames.checkers.androidapp.loading

import android.content.Context
import ai.Difficulty
import app.billing.ShopBilling
import app.game.BotSettings
import app.game.GameSession
import app.hilt.preferences.AppPreferences
import app.search.IterativeDeepeningSearch
import app.settings.Options
import cache.NoHeuristicCache
import checkers.moves.UberdriffInitializer
import checkers.setup.BreakthroughDraughtsInitializer
import checkers.setup.BullsDraughtsInitializer
import checkers.setup.CheckersGameInitializer
import checkers.setup.DraughtsInitializer
import checkers.setup2.GameSetup
import checkers.setup.MagicInitializer
import checkers.setup.PolishDraughtsInitializer
import checkers.setup.ReversedSetUpInitializer
import checkers.setup.ShortRowsSetUpInitializer
import checkers.setup.TopBottomSetUpInitializer
import search.BoardFactory
import search.MoveSearcher
import search2.AlphaBetaSearch
import java.io.File
import kotlin.jvm.internal.Ref
import kotlin.time.Duration.Companion.seconds
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import belmevia.boardgames.checkers.androidapp.Game
import belmevia.boardgames.checkers.androidapp.R
import belmevia.boardgames.checkers.androidapp.diagnostics.ErrorsReporter
import belmevia.boardgames.checkers.androidapp.utils.IterativeDeepeningNodesHeuristicsValuesCache
import belmevia.boardgames.checkers.androidapp.utils.extractAiSideAndAdvancedFlagFromGameResumeFile
import belmevia.boardgames.checkers.androidapp.utils.extractPositionsFromGameResumeFile
import belmevia.boardgames.checkers.model.GameType
import belmevia.boardgames.checkers.model.Move
import belmevia.boardgames.checkers.model.darks
import belmevia.boardgames.checkers.model.whites
import belmevia.boardgames.core.GameInitializer
import belmevia.boardgames.core.NodesCache
import belmevia.boardgames.core.NoopNodesCache
import belmevia.boardgames.localgames.LocalGame
import belmevia.boardgames.localgames.LocalGameOptions
import belmevia.boardgames.model.Position
import app.game.board.Side

class GameLoadingService(
    private val context: Context,
    private val localGamesSettingsProvider: LocalGamesSettingsProvider,
    private val preferences: AppPreferences,
    private val shop: ShopBilling,
    private val errorsReporter: ErrorsReporter,
) {

    /**
     * Builds the game and its AI session, reporting progress through coroutine in the order
     * LoadingGameResumeFile (resume only), LoadingAi, Finalizing.
     */
    suspend fun loadGame(
        gameType: GameType,
        aiDifficulty: Difficulty,
        isGameResuming: Boolean,
        coroutine: suspend (Status, suspend () -> Any) -> Any,
        beforeLoading: suspend () -> Unit,
    ): Game {
        beforeLoading()
        // This one cache is passed to the initializer, the moves generator and the search, so all
        // of them share it.
        val nodesCache = NoopNodesCache
        val game: Game = if (isGameResuming.not()) {
            LocalGame(
                context.getString(R.string.loading_ai_game_name),
                gameType.type,
                Options.withDrawThresholds(
                    preferences.createDefaultAiSettings(),
                    when (gameType) {
                        // These draw thresholds (160, 180, else 150 and 110, 120, else 100) are
                        // repeated in lastGameFromFile and must be kept equal there.
                        GameType.PolishDraughts -> 160
                        GameType.Uberdriff -> 180
                        else -> 150
                    }, when (gameType) {
                        GameType.PolishDraughts -> 110
                        GameType.Uberdriff -> 120
                        else -> 100
                    }
                ),
                localGamesSettingsProvider.settings,
                createInitializer(gameType, nodesCache),
                LocalGameOptions(showClockOnly = true)
            )
        } else {
            // The wrapper returns Any, so this cast throws ClassCastException unless it passes the
            // block's Game through unchanged.
            coroutine(Status.LoadingGameResumeFile) {
                lastGameFromFile(gameType, nodesCache)
            } as Game
        }
        coroutine(Status.LoadingAi) {
            startAiGame(gameType, game, aiDifficulty, isGameResuming, nodesCache)
        }
        // The empty block only reports the Finalizing stage.
        coroutine(Status.Finalizing) {}
        return game
    }

    private suspend fun lastGameFromFile(
        gameType: GameType,
        cache: NoopNodesCache
    ): Game {
        return LocalGame.loadGame(
            context.getString(R.string.loading_ai_game_name),
            gameType.type,
            Options.withDrawThresholds(
                preferences.createDefaultAiSettings(),
                when (gameType) {
                    GameType.PolishDraughts -> 160
                    GameType.Uberdriff -> 180
                    else -> 150
                }, when (gameType) {
                    GameType.PolishDraughts -> 110
                    GameType.Uberdriff -> 120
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
        cache: NoopNodesCache
    ): GameInitializer {
        val initializer = when (gameType) {
            GameType.PolishDraughts -> PolishDraughtsInitializer(cache)
            GameType.Uberdriff -> UberdriffInitializer(cache)
            GameType.Draughts -> DraughtsInitializer(cache)
            GameType.CavalryHybrid -> TopBottomSetUpInitializer(cache)
            GameType.Cavalry -> ShortRowsSetUpInitializer(cache)
            GameType.BullsDraughts -> BullsDraughtsInitializer(cache)
            GameType.BreakthroughDraughts -> BreakthroughDraughtsInitializer(cache)
            GameType.Diamond -> ReversedSetUpInitializer(cache)
            GameType.Magic -> MagicInitializer(cache)
            GameType.FrenchCheckers -> CheckersGameInitializer(cache)
            // The when has no else, so a new GameType fails to compile until it gets an
            // initializer here.
            GameType.CzechCheckers -> GameSetup(cache)
        }
        return initializer
    }

    private suspend fun buildGameFlow(
        gameType: GameType,
        movesGenerator: suspend (Position, Side) -> Collection<Move>,
        nodesCache: NodesCache,
    ): IterativeDeepeningSearch {
        // The holder is given to both the cache factory and ClearCachesAction, so clearing acts on
        // whatever cache the factory has put in it.
        val preemptingCacheHolder = Ref.ObjectRef<NodesCache>()
        // The search cache holds 50,000 entries for Polish and French, 60,000 for Uberdriff and
        // 45,000 for all other types.
        val gameCacheSize = when (gameType) {
            GameType.PolishDraughts,
            GameType.FrenchCheckers -> 50_000
            GameType.Uberdriff -> 60_000
            else -> 45_000
        }
        val heuristicsValuesCache = IterativeDeepeningNodesHeuristicsValuesCache(gameCacheSize)
        val movesSearcher = MoveSearcher(
            BoardFactory.createEquityEvaluator(gameType),
            NoHeuristicCache,
            (if (preferences.isAiPredefinedNodesValuesEnabled()) BoardFactory.predefinedNodesValues(gameType)
            else emptyMap()) + withContext(Dispatchers.IO) {
                NodeDataLoader(
                    context = context,
                    gameType = gameType,
                    movesGenerator = movesGenerator,
                )
            },
            PreemptiveNodesCacheFactory(preemptingCacheHolder),
            CaptureMovePredicate.hasCaptureMoveFirst,
            1,
        )
        return IterativeDeepeningSearch(
            movesSearcher = movesSearcher,
            movesGenerator = movesGenerator,
            searchDepthFunction = SearchDepthFunction(
                gameType = gameType,
                depthLimit = 0,
            ),
            onClearSearcherCachesAction = ClearCachesAction(
                nodesCache = nodesCache,
                heuristicsValuesCache = heuristicsValuesCache,
                cacheHolder = preemptingCacheHolder,
            ),
        )
    }

    private suspend fun startAiGame(
        gameType: GameType,
        gameTable: Game,
        aiDifficulty: Difficulty,
        isGameResuming: Boolean,
        nodesCache: NoopNodesCache,
    ): GameSession {
        // Holds the saved AI side and advanced flag. It is null for a new game, which gives
        // computerSide null and takes the advanced choice from preferences.
        val resumeData: Pair<Side?, Boolean>? =
            if (isGameResuming) extractAiSideAndAdvancedFlagFromGameResumeFile(File(context.filesDir, "last-game-ai"))
            else null
        val movesGenerator = BoardFactory.createMovesGenerator(gameType, nodesCache)
        // Elvis binds tighter than &&, so this is (saved flag ?: preference) && owned: a resumed
        // game saved as advanced still needs the purchase.
        val isAdvanced = resumeData?.second ?: preferences.isAiAdvancedMode() && shop.isAdvancedAiOwned()
        val movesSearch = if (isAdvanced.not()) {
            // The same holder goes to the search's new-search action and to the clear action, so
            // both work on one heuristics cache.
            val callCer = Ref.ObjectRef<IterativeDeepeningNodesHeuristicsValuesCache>()
            IterativeDeepeningSearch(
                AlphaBetaSearch(
                    equityEvaluator = BoardFactory.createEquityEvaluator(gameType),
                    onNewSearchAction = HeuristicsCacheInitializer(callCer),
                    predicate = CaptureMovePredicate.hasCaptureMoveSecond,
                    depthLimit = 1,
                ),
                movesGenerator = movesGenerator,
                searchDepthFunction = SearchDepthFunction(gameType, depthLimit = 1),
                onClearSearcherCachesAction = ClearCachesWithHeuristicsAction(nodesCache, callCer)
            )
        } else buildGameFlow(gameType, movesGenerator, nodesCache)
        // The cast assumes the game is a LocalGame and throws otherwise. The flag is set only for
        // the advanced search.
        if (isAdvanced) {
            (gameTable as LocalGame<*, *, *>).flags["AI_A"] = true
        }
        return GameSession(
            game = gameTable,
            movesSearch = movesSearch,
            bot = BotSettings(
                name = context.getString(
                    when (aiDifficulty) {
                        Difficulty.Beginner -> R.string.loading_beginner_bot_name
                        Difficulty.Intermediate -> R.string.loading_intermediate_bot_name
                        Difficulty.Expert -> R.string.loading_expert_bot_name
                    }
                ),
                difficulty = aiDifficulty,
                computerSide = resumeData?.first,
                moveTime = 5.seconds,
                lookupProbabilityPercentage = when (aiDifficulty) {
                    Difficulty.Beginner -> 30
                    Difficulty.Intermediate -> 15
                    Difficulty.Expert -> if (preferences.isAiSimulateHumanBehaviour()) 5 else 0
                },
                simulateHumanBehaviour = preferences.isAiSimulateHumanBehaviour(),
                sendMessages = preferences.sharedPreferences.getBoolean(
                    preferences.context.getString(R.string.preferences_ai_send_messages_key),
                    preferences.context.resources.getBoolean(R.bool.preferences_ai_send_messages_default_value)
                )
            ),
            movesInLongEndgameChecker = SingleChildChecker(
                movesGenerator = movesGenerator
            ),
            onGameStarted = {
                loadGameInBackground(gameType, aiDifficulty, isAdvanced)
            },
        )
    }

    private companion object {
        val darkPieces = setOf(darks)
        val whitePieces = setOf(whites)
    }
}
