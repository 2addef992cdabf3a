/*
 * Picks a PlayerDelegate for a table by game mode, scoped to one view model. Duel mode names both
 * sides from the piece color preferences; AI and remote modes seat the profile's player with the
 * context's skill level, and remote mode adds the profile ranking for the table's game type.
 */
package belmevia.boardgames.checkers.androidapp.playing

import android.content.Context
import app.game.board.GameTable
import dagger.hilt.android.qualifiers.ApplicationContext
import dagger.hilt.android.scopes.ViewModelScoped
import javax.inject.Inject
import belmevia.boardgames.checkers.androidapp.CreateFriendsGameContext
import belmevia.boardgames.checkers.androidapp.GameMode
import belmevia.boardgames.checkers.androidapp.JoinExistingGameContext
import belmevia.boardgames.checkers.androidapp.R
import belmevia.boardgames.checkers.androidapp.loading.GameContext
import belmevia.boardgames.checkers.androidapp.profile.Profile
import belmevia.boardgames.checkers.model.GameType
import belmevia.boardgames.checkers.model.Variant
import app.hilt.preferences.AppPreferences

@ViewModelScoped
class PlayersDelegatesProvider @Inject constructor(
  @ApplicationContext private val context: Context,
  private val preferences: AppPreferences,
  private val profile: Profile
) {
  /**
   * The when has no else branch, so a new GameMode value needs its own branch here.
   */
  fun getDelegate(game: GameTable, gameMode: GameMode, gameContext: GameContext): PlayerDelegate {
    return when (gameMode) {
      GameMode.Duel -> {
        // Light pieces: value 2 selects yellow, anything else white
        val lightPlayerName = context.resources.getString(when (preferences.whitePiecesColor) {
          2 -> R.string.playing_generic_yellow_player_name
          else -> R.string.playing_generic_white_player_name
        })

        // Dark pieces: red when chosen explicitly (3), or on the default setting (1) for variants preferring red
        val darksPreferRed = Variant.values().find { it.gameType.type == game.type }?.darksPreferRed ?: false
        val darkPlayerName = context.resources.getString(when {
          // && binds tighter than ||, so setting 1 gives red only on red-preferring variants,
          // setting 3 always gives red, and any other value gives black.
          darksPreferRed && preferences.darkPiecesColor == 1
              || preferences.darkPiecesColor == 3 ->
            R.string.playing_generic_red_player_name
          else -> R.string.playing_generic_black_player_name
        })

        DualPlayersDelegate(game, lightPlayerName, darkPlayerName)
      }
      GameMode.Ai -> {
        // The trailing 0 sits where remote mode passes the profile ranking.
        SinglePlayerDelegate(
            game,
            profile.playerId,
            preferences.playerName,
            gameContext.skillLevel,
            0)
      }
      GameMode.Remote -> {
        val playerId = profile.playerId
        val playerName = preferences.playerName
        val skillLevel = gameContext.skillLevel

        val profile = this.profile
        // Unlike the Variant lookup, first throws NoSuchElementException if no GameType matches
        // the table type.
        val gameType = GameType.values().first { it.type == game.type }
        // Games created with friends or joined as existing games count as friendly, and this flag
        // is passed to getRanking.
        val friendly = gameContext.remoteContext is CreateFriendsGameContext
            || gameContext.remoteContext is JoinExistingGameContext
        val playerRanking = profile.getRanking(gameType, friendly)

        SinglePlayerDelegate(
            game,
            playerId,
            playerName,
            skillLevel,
            playerRanking)
      }
    }
  }
}
