/*
 * Builds a checkers game for a chosen variant, either fresh or rebuilt from saved positions.
 * loadGameFlow runs the caller's initializer, sizes a NodesCache for the variant and passes it to
 * createInitializer, which picks the board setup. Resuming goes through the reporter under a
 * loading status so the caller can show progress. A new game is built directly, and both paths
 * report the finalizing status before returning.
 */
package belmevia.boardgames.checkers.androidapp.loading

import android.content.Context
import java.io.File
import app.game.board.GameTable as Game
import belmevia.boardgames.checkers.androidapp.R
import belmevia.boardgames.checkers.androidapp.utils.NodesCache
import belmevia.boardgames.checkers.androidapp.utils.extractPositionsFromGameResumeFile
import belmevia.boardgames.checkers.model.GameType
import belmevia.boardgames.checkers.model.Move
import belmevia.boardgames.checkers.model.Piece
import belmevia.boardgames.checkers.model.Specifics
import belmevia.boardgames.core.GameInitializer
import app.lobby.GameRecordParser
import app.lobby.LocalGame
import app.hilt.preferences.AppPreferences
import checkers.setup.CheckersInitializer18 as AntiInternationalCheckersInitializer
import checkers.setup.CheckersInitializer19 as BrazilianCheckersInitializer
import checkers.setup.CheckersGameInitializer
import checkers.setup.CheckersInitializer20 as EnglishDraughtsInitializer
import checkers.setup.Variant24Initializer as PoolCheckersInitializer
import checkers.setup.ReversedSetUpInitializer
import checkers.setup.Variant25Initializer as RussianShashkiInitializer
import checkers.setup.ShortRowsSetUpInitializer
import checkers.setup.Variant26Initializer as SpanishDamasInitializer
import checkers.setup.TopBottomSetUpInitializer
import checkers.setup2.GameSetup

class GameLoader(
    private val context: Context,
    private val localGamesSettingsProvider: LocalGamesSettingsProvider,
    private val preferencesProvider: AppPreferences
) {

    /**
     * The reporter gets a status and a lambda that produces that step's value. When resuming, its
     * return value is cast to Game, so it must return what the lambda yields.
     */
    suspend fun loadGameFlow(
        gameType: GameType,
        resumePreviousGame: Boolean,
        reporter: suspend (status: Status, params: suspend () -> Any?) -> Any?,
        initializer: suspend () -> Unit
    ): Game {

        // Runs before any cache or game is created, so the caller's setup is finished before
        // loading starts.
        initializer()

        // The when is exhaustive over GameType, so a new variant needs its own size here; for
        // example, TurkishDama gets a cache of 100 entries and ItalianDama 40.
        val cache = when (gameType){
            GameType.InternationalCheckers,
            GameType.AntiInternationalCheckers,
            GameType.TurkishDama -> NodesCache(maxSize = 100)
            GameType.BrazilianCheckers,
            GameType.Poddavki,
            GameType.RussianShashki,
            GameType.PoolCheckers -> NodesCache(maxSize = 60)
            GameType.SpanishDamas,
            GameType.ItalianDama -> NodesCache(maxSize = 40)
            GameType.EnglishDraughts -> NodesCache(maxSize = 50)
            GameType.ThaiMakhos -> NodesCache(maxSize = 40)
        }

        val game = if (resumePreviousGame) {
            reporter(Status.LoadingGameResumeFile) {
                // Inside this lambda, this refers to the GameLoader, not to the reporter.
                loadNodesCoroutine(this, gameType, cache)
            } as Game
        } else {
            // A new game uses the same display name, default AI settings and stored local settings
            // as a resumed one, but starts without saved positions.
            LocalGame(
                name = context.getString(R.string.loading_duel_game_name),
                type = gameType.type,
                options = AppPreferences.createDefaultAiSettings(),
                settings = localGamesSettingsProvider.settings,
                gameInitializer = createInitializer(gameType, cache)
            )
        }

        // Reported with an empty lambda on either path, so the finalizing step is the last status
        // the caller sees.
        reporter(Status.Finalizing) {}

        return game
    }

    /**
     * Reads the positions saved in the last-game-duel file in the app's files directory and
     * replays them through GameRecordParser with the variant's initializer and cache.
     */
    internal suspend fun loadNodes(checkersType: GameType, cache: NodesCache): Game {
        return GameRecordParser.loadGame(
            name = context.getString(R.string.loading_duel_game_name),
            type = checkersType.type,
            options = AppPreferences.createDefaultAiSettings(),
            settings = localGamesSettingsProvider.settings,
            gameInitializer = createInitializer(checkersType, cache),
            positions = extractPositionsFromGameResumeFile(File(context.filesDir, "last-game-duel"))
        )
    }

    companion object {
        /**
         * Maps each variant to exactly one setup initializer built around the caller's cache; the
         * exhaustive when means a new GameType will not compile until it is mapped here.
         */
        internal fun createInitializer(checkersType: GameType, nodesCache: belmevia.boardgames.core.NodesCache): GameInitializer<Piece, Move, Specifics> {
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
