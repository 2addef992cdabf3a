package belmevia.boardgames.checkers.androidapp.loading

import android.content.Context
import android.telephony.TelephonyManager
import android.util.Log
import app.hilt.preferences.AppPreferences
import api.GameApiClient
import app.board.BoardSettings
import app.board.BoardSizeException
import app.game.board.GameTable
import java.io.File
import java.io.IOException
import java.nio.ByteBuffer
import java.nio.channels.AsynchronousSocketChannel
import java.util.Locale
import belmevia.boardgames.checkers.androidapp.CreateFriendsGameContext
import belmevia.boardgames.checkers.androidapp.JoinExistingGameContext
import belmevia.boardgames.checkers.androidapp.RemoteContext
import belmevia.boardgames.checkers.androidapp.profile.Profile
import belmevia.boardgames.checkers.androidapp.utils.extractOnlineGameReconnectionData
import belmevia.boardgames.checkers.model.GameType
import belmevia.boardgames.onlinegames.searchingmodel.FriendsGameCreationRequest
import belmevia.boardgames.onlinegames.searchingmodel.Game
import belmevia.utils.nio.putString
import belmevia.utils.nio.writeAsync
import ai.Accreditation
import ai.Difficulty
import kotlin.time.Duration

class RemoteGameConnector(internal val context: Context,
                          internal val remoteGamesSettingsProvider: RemoteGamesSettingsProvider,
                          private val preferences: AppPreferences,
                          private val profile: Profile,
                          internal val gamesDispatcher: GameApiClient) {

    internal companion object {
        internal val boardSettingsA = BoardSettings(5, 10)
        internal val boardSettingsB = BoardSettings(8, 8)
        internal val boardSettingsC = BoardSettings(4, 8)
    }

    /**
     * Sends the version in its own write, then a second write with difficulty, client flags, game
     * type id, name, player id and optional country code.
     */
    internal suspend fun writeGameRequest(channel: AsynchronousSocketChannel, version: String, gameTypeId: Int, difficulty: Difficulty) {
        val buffer = ByteBuffer.allocate(128)
        // version
        buffer.putString(version)
        buffer.rewind()
        // rewind keeps the limit at capacity, so every write sends all 128 bytes, padding
        // included.
        channel.writeAsync(buffer).await()
        // The buffer is reused; the second message overwrites it from position 0.
        buffer.rewind()
        val countryCode = try {
            val telephonyService = context.getSystemService(Context.TELEPHONY_SERVICE) as? TelephonyManager
            val countryIso = telephonyService?.simCountryIso?.takeIf { it.isNotEmpty() } ?: telephonyService?.networkCountryIso
            // A code shorter than two characters makes substring throw; the catch turns that into
            // null, so no country code is sent.
            countryIso?.lowercase(Locale.ROOT)?.substring(0..1)

        } catch (e: java.lang.Exception) {
            Log.e(RemoteGameConnector::class.simpleName, "Could not get country code")
            null
        }
        val playerId = profile.playerId

        // bit 5 tells the server that a country code follows
        val client = 2 or 0x0c0 or if (countryCode != null) 1 shl 5 else 0

        // difficulty
        when(difficulty) {
            Difficulty.Beginner -> 1
            Difficulty.Intermediate -> 2
            Difficulty.Expert -> 3
        }.let {
            // Difficulty is sent as 0x41, 0x42 or 0x43.
            buffer.put((it or 0x40).toByte())
        }
        // client
        buffer.put(client.toByte())
        // game type
        buffer.putInt(gameTypeId)
        // player name
        buffer.putString(preferences.playerName)
        buffer.putString(playerId)
        if (countryCode != null) {
            buffer.putString(countryCode)
        }
        buffer.rewind()
        channel.writeAsync(buffer).await()
    }

    internal suspend fun writeAccreditation(channel: AsynchronousSocketChannel, version: String, accreditation: Accreditation) {
        val buffer = ByteBuffer.allocate(128)
        // version
        buffer.putString(version)
        buffer.rewind()
        channel.writeAsync(buffer).await()

        buffer.rewind()
        // Marker byte that comes before the actor id and key.
        buffer.put(0x80.toByte())
        buffer.putString(accreditation.actorId)
        buffer.putString(accreditation.actorKey)
        buffer.rewind()
        channel.writeAsync(buffer).await()
    }

    @Throws(IOException::class)
    suspend fun connectToGame(gameType: GameType,
                              difficulty: Difficulty,
                              rated: Boolean,
                              joinPreviousGame: Boolean,
                              onSearch: suspend (Status, suspend () -> Any?) -> Any?,
                              onPlayerBoardSettingsDecided: suspend () -> Unit,
                              onFound: (Duration) -> Unit,
                              onCancel: () -> Unit,
                              onPlayersCount: (Int) -> Unit,
                              onPublishGid: (String) -> Unit,
                              guestMode: RemoteContext?): GameTable? {
        // Friends games, whether created or joined, use a separate ranking.
        val rating = profile.getRanking(gameType, guestMode is CreateFriendsGameContext || guestMode is JoinExistingGameContext);
        // A public search runs only for a new game with no guest context; only the saved-game
        // branch can return an accreditation.
        val (gameReference, accreditation) = if (joinPreviousGame.not() && guestMode == null) {
            try {
                val playersCount = gamesDispatcher.getPlayersCount(gameType.type)
                onPlayersCount(playersCount.count)
            } catch (e: java.lang.Exception) {
                // Failing to read the player count is only logged; the search still runs.
                Log.w(RemoteGameConnector::class.simpleName, "Error while querying players count")
            }
            val foundGame = onSearch(Status.AwaitingOpponent) {
                GameSearchAction(gameType, rating, difficulty, rated, onFound, this, onCancel)()
            } as Game?
            Pair(foundGame, null)
        } else if (joinPreviousGame.not() && guestMode is CreateFriendsGameContext) {
            Pair(gamesDispatcher.createFriendsGame(FriendsGameCreationRequest(gameType.type, guestMode.organizerId, guestMode.guestId)), null)
        } else if (joinPreviousGame.not() && guestMode is JoinExistingGameContext) {
            Pair(Game(guestMode.gameId, guestMode.gameServerHost, guestMode.gameServerPort), null)
        } else {
            val lastGameFile = File(context.filesDir, "last-game-online")
            extractOnlineGameReconnectionData(lastGameFile)
        }
        // No game found ends here with null, before any id is published.
        val game = gameReference ?: return null
        onPublishGid(game.id)
        onPlayerBoardSettingsDecided()
        val status = if (joinPreviousGame) Status.ReConnectingToGame else Status.ConnectingToGame
        val board = onSearch(status) {
            connectWithTimeout(this, accreditation, game, rating, difficulty, gameType)
        } as GameTable? ?: throw BoardSizeException(999)
        onSearch(Status.Finalizing) { }
        return board
    }
}
