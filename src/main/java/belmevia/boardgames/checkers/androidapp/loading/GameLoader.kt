package belmevia.boardgames.checkers.androidapp.loading

import android.content.Context
import java.io.File
import belmevia.boardgames.onlinegames.searchingmodel.Game
import belmevia.boardgames.checkers.androidapp.R
import belmevia.boardgames.checkers.androidapp.utils.NodesCache
import belmevia.boardgames.checkers.androidapp.utils.extractPositionsFromGameResumeFile
import belmevia.boardgames.checkers.model.GameType
import belmevia.boardgames.core.GameInitializer
import app.lobby.LocalGame
import app.hilt.preferences.AppPreferences
import setup.AntiInternationalCheckersInitializer
import setup.BrazilianCheckersInitializer
import checkers.setup.CheckersGameInitializer
import setup.EnglishDraughtsInitializer
import setup.PoolCheckersInitializer
import checkers.setup.ReversedSetUpInitializer
import setup.RussianShashkiInitializer
import checkers.setup.ShortRowsSetUpInitializer
import setup.SpanishDamasInitializer
import checkers.setup.TopBottomSetUpInitializer
import checkers.setup2.GameSetup

/**
 * Builds a Game for one GameType, either new or resumed from the "last-game-duel" file in
 * filesDir.
 */
class GameLoader(
    private val context: Context,
    private val localGamesSettingsProvider: LocalGamesSettingsProvider,
    private val preferencesProvider: AppPreferences
) {

    suspend fun loadGameFlow(
        gameType: GameType,
        resumePreviousGame: Boolean,
        reporter: suspend (status: Status, params: suspend () -> Any?) -> Any?,
        initializer: suspend () -> Unit
    ): Game {

        // Runs before the cache is built and before the resume file is read.
        initializer()

        // Each variant gets its own cache size. This `when` has no else branch, so a new GameType
        // will not compile until it is given a size here.
        val cache = when (gameType){
            GameType.InternationalCheckers,
            GameType.AntiInternationalCheckers,
            GameType.TurkishDama -> NodesCache(maxItemCount = 100)
            GameType.BrazilianCheckers,
            GameType.Poddavki,
            GameType.RussianShashki,
            GameType.PoolCheckers -> NodesCache(maxItemCount = 60)
            GameType.SpanishDamas,
            GameType.ItalianDama -> NodesCache(maxItemCount = 40)
            GameType.EnglishDraughts -> NodesCache(maxItemCount = 50)
            GameType.ThaiMakhos -> NodesCache(maxItemCount = 40)
        }

        val game = if (resumePreviousGame) {
            // The resume load goes through reporter so its status can be shown. The result is cast
            // to Game, so reporter must return what the lambda returned, or the cast throws.
            reporter(Status.LoadingGameResumeFile) {
                loadLastGame(gameType, cache)
            } as Game
        } else {
            LocalGame(
                gameName = context.getString(R.string.loading_duel_game_name),
                gameType = gameType.type,
                aiOptions = AppPreferences.createDefaultAiSettings(),
                settings = localGamesSettingsProvider.settings,
                initializer = createInitializer(gameType, cache)
            )
        }

        // Reported only after the game exists. The empty lambda has no work to run.
        reporter(Status.Finalizing) {}

        return game
    }

    /**
     * Uses the same name, AI defaults and settings as a new game, plus the positions saved in
     * filesDir/"last-game-duel".
     */
    private suspend fun loadLastGame(checkersType: GameType, cache: NodesCache): Game {
        return LocalGame.loadGame(
            gameName = context.getString(R.string.loading_duel_game_name),
            gameType = checkersType.type,
            aiOptions = AppPreferences.createDefaultAiSettings(),
            settings = localGamesSettingsProvider.settings,
            initializer = createInitializer(checkersType, cache),
            records = File(context.filesDir, "last-game-duel").extractPositionsFromGameResumeFile()
        )
    }

    companion object {
        /**
         * The cache is handed to the variant's initializer. Like the size table, this `when` must
         * list every GameType.
         */
        internal fun createInitializer(checkersType: GameType, nodesCache: NodesCache): GameInitializer {
            return when (checkersType) {
                GameType.InternationalCheckers -> TopBottomSetUpInitializer(nodesCache)
                GameType.EnglishDraughts -> EnglishDraughtsInitializer(nodesCache)
                GameType.BrazilianCheckers -> BrazilianCheckersInitializer(nodesCache)
                GameType.RussianShashki -> RussianShashkiInitializer(nodesCache)
                GameType.Poddavki -> ReversedSetUpInitializer(nodesCache)
                GameType.ItalianDama -> ShortRowsSetUpInitializer(nodesCache)
                GameType.SpanishDamas -> SpanishDamasInitializer(nodesCache)
                GameType.PoolCheckers -> PoolCheckersInitializer(nodesCache)
                GameType.ThaiMakhos -> CheckersGameInitializer(nodesCache)
                GameType.AntiInternationalCheckers -> AntiInternationalCheckersInitializer(nodesCache)
                GameType.TurkishDama -> GameSetup(nodesCache)
            }
        }
    }

}
