package belmevia.boardgames.checkers.androidapp.loading

import ai.Accreditation
import ai.Difficulty
import vallanex.SimpleBoard32Reader
import vallanex.SimpleBoard50Reader
import vallanex.SimpleBoard64Reader
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withTimeoutOrNull
import app.board.BitmaskSideDecoder
import app.board.GameConnection
import app.board.GameNetworkingSettings
import java.net.InetAddress
import java.net.InetSocketAddress
import java.nio.channels.AsynchronousSocketChannel
import belmevia.boardgames.checkers.model.GameType
import belmevia.boardgames.checkers.model.darks
import belmevia.boardgames.checkers.model.whites
import belmevia.boardgames.onlinegames.searchingmodel.Game
import belmevia.utils.nio.connectAsync

/**
 * Yields null when connecting, sending the request and reading the status do not all finish within
 * connectionTimeout.
 */
suspend fun connectWithTimeout(
    gameConnector: RemoteGameConnector,
    accreditation: Accreditation?,
    game: Game,
    playFirstMove: Int,
    difficulty: Difficulty?,
    gameType: GameType,
) =
    withTimeoutOrNull(gameConnector.connectionSettings.connectionTimeout) {
        val channel = AsynchronousSocketChannel.open()
        channel.connectAsync(
            InetSocketAddress(
                InetAddress.getByName(game.hostingHost),
                game.hostingPort
            )
        )
            .await()
        // With an accreditation the game is joined with it; without one, a fresh connection is
        // requested and the status reader's kind-0 callback later receives the accreditation.
        if (accreditation != null)
            gameConnector.sendGameConnectionRequest(channel, game.id, accreditation)
        else
            gameConnector.connectToGame(channel, game.id, playFirstMove, difficulty)

        // Status reading is launched on a separate Default scope rather than this timeout block.
        GameConnection.readStatus(
            channel,
            gameType.type,
            setOf(darks, whites),
            when (gameType.fieldCount) {
                // Only 32 and 64 fields have their own window; every other count, such as 50, uses
                // the wide one.
                32 -> RemoteGameConnector.rankingWindowNarrow
                64 -> RemoteGameConnector.rankingWindowEven
                else -> RemoteGameConnector.rankingWindowWide
            },
            GameNetworkingSettings(
                boardReader = when (gameType.fieldCount) {
                    // The board reader must match the field count, and the same 64 check doubles
                    // the buffer to 512.
                    32 -> SimpleBoard32Reader

                    64 -> SimpleBoard64Reader

                    else -> SimpleBoard50Reader
                },
                networkSideDecoder = BitmaskSideDecoder(
                    darks,
                    whites
                ),
                if (gameType.fieldCount == 64) 512 else 256
            ),
            CoroutineScope(Dispatchers.Default),
            if (accreditation != null)
                IGNORING_CALLBACK
            else
                LoadingCallback(gameType, gameConnector, game, 0)
        )
    }
