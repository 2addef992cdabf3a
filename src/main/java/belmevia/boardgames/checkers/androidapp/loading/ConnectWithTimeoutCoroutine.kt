/*
 * Connects to the game's host, sends one handshake message, then passes the open channel to a
 * server status reader set up for the board size of the game type. All of this runs under the
 * connection timeout from the settings provider. If that timeout elapses, the function returns
 * null. Any failure, the timeout included, closes the channel before the error leaves the block.
 */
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
import app.board.ServerStatusReader
import app.board.GameNetworkingSettings
import java.net.InetAddress
import java.net.InetSocketAddress
import java.nio.channels.AsynchronousSocketChannel
import belmevia.boardgames.checkers.model.GameType
import belmevia.boardgames.checkers.model.darks
import belmevia.boardgames.checkers.model.whites
import belmevia.boardgames.onlinegames.searchingmodel.Game
import belmevia.utils.nio.connectAsync

suspend fun connectWithTimeout(
    gameConnector: RemoteGameConnector,
    accreditation: Accreditation?,
    game: Game,
    playFirstMove: Int,
    difficulty: Difficulty,
    gameType: GameType,
) =
    withTimeoutOrNull(gameConnector.remoteGamesSettingsProvider.getConnectionTimeout()) {
        // The channel is opened outside the try, so a failure while opening has no channel to
        // close.
        val channel = AsynchronousSocketChannel.open()
        try {
            channel.connectAsync(
                InetSocketAddress(
                    InetAddress.getByName(game.hostingHost),
                    game.hostingPort
                )
            )
                .await()
            // The accreditation choice also selects the callback below: EmptyCallback.FIRST when
            // present, otherwise a kind-0 LoadingCallback.
            if (accreditation != null)
                gameConnector.writeAccreditation(channel, game.id, accreditation)
            else
                gameConnector.writeGameRequest(channel, game.id, playFirstMove, difficulty)

            // Squares in play: 50 for the international variants, 64 for Turkish dama, 32 for the
            // others.
            val fieldCount = when (gameType) {
                // For example, InternationalCheckers gives 50, which selects boardSettingsA,
                // SimpleBoard50Reader and a 256-byte buffer.
                GameType.InternationalCheckers, GameType.AntiInternationalCheckers -> 50
                // TurkishDama gives 64, which selects boardSettingsB, SimpleBoard64Reader and a
                // 512-byte buffer.
                GameType.TurkishDama -> 64
                else -> 32
            }
            // The value of readStatus becomes the function's result unless the timeout fires
            // first.
            ServerStatusReader().readStatus(
                channel,
                gameType.type,
                setOf(darks, whites),
                when (fieldCount) {
                    // fieldCount is only ever 32, 50 or 64, so the else branches mean 50.
                    32 -> RemoteGameConnector.boardSettingsC
                    64 -> RemoteGameConnector.boardSettingsB
                    else -> RemoteGameConnector.boardSettingsA
                },
                GameNetworkingSettings(
                    boardsDeserializer = when (fieldCount) {
                        32 -> SimpleBoard32Reader

                        64 -> SimpleBoard64Reader

                        else -> SimpleBoard50Reader
                    },
                    sidesCollectionsDeserializer = BitmaskSideDecoder(
                        darks,
                        whites
                    ),
                    readBufferSize = if (fieldCount == 64) 512 else 256
                ),
                CoroutineScope(Dispatchers.Default),
                if (accreditation != null)
                    EmptyCallback.FIRST
                else
                    LoadingCallback(gameType, gameConnector, game, 0)
            )
        } catch (e: Throwable) {
            // The timeout's cancellation exception is a Throwable, so it also lands here.
            // Rethrowing it lets withTimeoutOrNull turn it into null, while other errors
            // propagate.
            channel.close()
            throw e
        }
    }
