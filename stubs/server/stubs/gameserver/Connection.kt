// Stand-in for the online game server, which is not here: one app connected to the game socket.
// Handshake, accreditation, the app's actions and their responses, and the table's events relayed
// to the app, one message per write, paced, with keep-alives in between.
package stubs.gameserver

import ai.Accreditation
import ai.ActorKicked
import ai.AppException
import ai.Difficulty
import ai.Identification
import belmevia.boardgames.checkers.androidapp.loading.toProposition
import belmevia.boardgames.checkers.model.GameType
import belmevia.boardgames.checkers.model.darks
import belmevia.boardgames.checkers.model.whites
import belmevia.utils.nio.string
import errors.SideRestrictedException
import errors.UnexpectedSideException
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.drop
import kotlinx.coroutines.launch
import kotlinx.coroutines.withTimeoutOrNull
import messages.ChatPhrase
import messages.IllegalActionException
import mu.KotlinLogging
import rules.SideOccupiedException
import vallanex.MoveReader
import java.io.BufferedInputStream
import java.io.DataInputStream
import java.io.IOException
import java.net.Socket
import java.nio.ByteBuffer

/**
 * Serves one socket client of the game server, from handshake to disconnect. serve reads a game id
 * block and a request block, finds or makes the table, and sends status and table name. It then
 * waits for the client's byte 1, joins the game or resumes a reconnection, and reads 10-byte
 * action frames until the stream ends. Every later message, whether an action's answer or a table
 * event pushed by relay's collectors, goes into the unbounded outgoing channel, which only
 * writeLoop drains. job is a child of the server scope's job and owns writeLoop and the
 * collectors, so close and kick stop them all by cancelling it.
 */
internal class Connection(private val server: GameServer, private val socket: Socket) {
    private val input = DataInputStream(BufferedInputStream(socket.getInputStream()))
    private val output = socket.getOutputStream()
    private val outgoing = Channel<ByteArray>(Channel.UNLIMITED)
    /**
     * Because job is a SupervisorJob under the server's job, cancelling the server cancels this
     * connection, but one failing child does not cancel the others.
     */
    private val job = SupervisorJob(server.scope.coroutineContext[kotlinx.coroutines.Job])
    private val scope = CoroutineScope(server.scope.coroutineContext + job)
    /**
     * Other connections read this when a newer connection with the same actor key arrives.
     */
    @Volatile var accreditation: Accreditation? = null
    @Volatile var left = false
    /**
     * Kept so the finally block can tell the table this connection closed; it stays null when no
     * table was found or made.
     */
    private var table: Table? = null

    suspend fun serve() {
        try {
            socket.tcpNoDelay = true
            // Two full 128-byte writes: the game id, then the request (or a reconnection).
            val gameId = ByteBuffer.wrap(ByteArray(REQUEST_SIZE).also { input.readFully(it) }).string
            val request = ByteBuffer.wrap(ByteArray(REQUEST_SIZE).also { input.readFully(it) })
            // Masked to 0..255: a marker of 0x81 means a reconnection, 0x03 a new Expert player.
            val marker = request.get().toInt() and 0xFF
            var identification: Identification? = null
            var reconnection: Accreditation? = null
            // With bit 0x80 set, the block carries the actor id and key, and the table is
            // whichever one still holds that accreditation, or null.
            val table: Table? = if (marker and 0x80 != 0) {
                reconnection = Accreditation(request.string, request.string)
                server.tables.values.firstOrNull { it.isPresent(reconnection) }
            } else {
                // The low two bits choose the difficulty: 1 is Beginner, 3 is Expert, and 0 or 2
                // is Intermediate.
                val difficulty = when (marker and 0x03) {
                    1 -> Difficulty.Beginner
                    3 -> Difficulty.Expert
                    else -> Difficulty.Intermediate
                }
                // Bits 0x40 and 0x20 say that a player id and then a country string follow, so
                // each flag shifts where the next string is read. For example, client 0x61 gives
                // an id, a country and platform 1.
                val client = request.get().toInt() and 0xFF
                val gameTypeId = request.getInt()
                val name = request.string.trim().take(30).ifBlank { "Player" }
                val playerId = if (client and 0x40 != 0) request.string else null
                // The country is kept only as exactly two lowercase letters; any other value
                // becomes null.
                val country = if (client and 0x20 != 0) request.string.takeIf { it.matches(Regex("[a-z]{2}")) } else null
                // The rating is looked up by player id, or by name when there is no id, and
                // defaults to 1500.
                identification = Identification(name, server.ratings[playerId ?: name] ?: 1500, difficulty, playerId, Wire.platform(client and 0x0F),
                    client and 0x80 != 0, country)
                // An existing table for this game id comes first. Otherwise a table is made only
                // when the type id matches a GameType's type as text, so an unknown type leaves
                // table null and the join is refused below.
                server.tables[gameId]
                    ?: GameType.values().firstOrNull { it.type == gameTypeId.toString() }?.let { server.createTable(it, null, gameId) }
            }
            this.table = table
            // Without a table, a Wire for both sides still lets the handshake go out before the
            // refusal.
            val wire = table?.wire ?: Wire(setOf(darks, whites))

            write(wire.status(table?.game?.options ?: server.options, table?.game?.settings ?: server.settings))
            delay(server.messageGap)
            write(wire.tableName(null))
            // Anything but a single byte 1, including end of stream (-1), ends the connection
            // through finally.
            if (input.read() != 1) return

            // writeLoop starts before the join so a refusal can still be sent through outgoing;
            // the three-gap delay below gives it time to write before finally closes the socket.
            scope.launch { writeLoop(wire) }
            val accreditation = try {
                when {
                    table == null -> throw SideRestrictedException()
                    reconnection != null -> reconnection
                    else -> {
                        table.beforeHumanJoins()
                        // identification is not null here, since the non-reconnection branch
                        // always sets it.
                        table.game.join(identification!!)
                    }
                }
            } catch (e: Exception) {
                logger.info { "Accreditation refused: $e" }
                // A refusal is a failure with message id 0; for example, SideRestrictedException
                // maps to code 1.
                outgoing.send(wire.failure(errorCode(e, 0), 0))
                delay(server.messageGap * 3)
                return
            }
            this.accreditation = accreditation
            // Any older connection of the same actor is closed first, so a reconnecting actor
            // keeps only this socket.
            table!!.connections.filter { it.accreditation?.actorKey == accreditation.actorKey }.forEach { it.close() }
            table.connections += this
            // relay runs before the accreditation is queued, so the table's current state reaches
            // the client ahead of it.
            relay(table)
            outgoing.send(wire.accreditation(accreditation.actorId, accreditation.actorKey))
            // Only a fresh join triggers afterHumanJoined; a reconnection does not.
            if (reconnection == null) table.afterHumanJoined()

            val frame = ByteArray(ACTION_SIZE)
            while (true) {
                // This blocks until all 10 bytes arrive; end of stream throws into the generic
                // catch below.
                input.readFully(frame)
                outgoing.send(act(table, accreditation.actorKey, ByteBuffer.wrap(frame)))
            }
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            // End of stream, a closed socket or an unreadable request
            logger.debug { "Connection ended: $e" }
        } finally {
            close()
            table?.connectionClosed(this)
        }
    }

    /** The table's current participation and state go out first, then every change; before the accreditation. */
    private fun relay(table: Table) {
        val game = table.game
        val wire = table.wire
        // UNDISPATCHED makes each collector subscribe before relay returns, so no event between
        // here and the accreditation is missed.
        scope.launch(start = CoroutineStart.UNDISPATCHED) {
            game.participationEvents.collect { event -> wire.participation(event)?.let { outgoing.trySend(it) } }
        }
        scope.launch(start = CoroutineStart.UNDISPATCHED) {
            game.states.collect { state -> wire.state(state)?.let { outgoing.trySend(it) } }
        }
        scope.launch(start = CoroutineStart.UNDISPATCHED) {
            game.forceableDraws.collect { outgoing.trySend(wire.forceableDraws(it)) }
        }
        scope.launch(start = CoroutineStart.UNDISPATCHED) {
            // The replay cache is skipped so past interactions are not sent again; only new ones
            // go out.
            game.interactionEvents.drop(game.interactionEvents.replayCache.size).collect { outgoing.trySend(wire.interaction(it)) }
        }
    }

    /** The table removes this player and tells it was kicked; nothing else is relayed to it afterwards. */
    suspend fun kick(table: Table) {
        val accreditation = accreditation ?: return
        val actor = table.game.participationEvents.value.message.let { it.players.values + it.observers }
            .firstOrNull { it.id == accreditation.actorId } ?: return
        left = true
        // Cancelling before leave stops the leave's own event from being relayed. The kicked
        // message is therefore written directly, and the socket stays open.
        job.cancel()
        table.game.leave(accreditation.actorKey)
        table.wire.participation(ActorKicked(table.game.participationEvents.value.message, actor))?.let { write(it) }
    }

    /** One message per write, a pause after each, and a no-op when nothing was sent for a while. */
    private suspend fun writeLoop(wire: Wire) {
        try {
            while (true) {
                // After keepAliveInterval with nothing queued, the timeout yields null and a
                // keep-alive goes out.
                write(withTimeoutOrNull(server.keepAliveInterval) { outgoing.receive() } ?: wire.keepAlive)
                delay(server.messageGap)
            }
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            // Closing the socket also makes serve's blocking read fail, so serve's finally runs.
            close()
        }
    }

    /** A 10-byte frame: [type << 4 | code][short message id][payload]; the answer is a response with that id. */
    private suspend fun act(table: Table, key: String, frame: ByteBuffer): ByteArray {
        val game = table.game
        // The high nibble is the type and the low nibble the code: 0x93 is chat phrase 3. msgId is
        // a big-endian signed short.
        val head = frame.get().toInt() and 0xFF
        val type = head shr 4
        val code = head and 0x0F
        val msgId = frame.getShort().toInt()
        return try {
            // accepted is null for actions without a yes/no answer; submit and accept return the
            // Boolean that the success message carries.
            val accepted: Boolean? = when (type) {
                1 -> { game.sitDown(key, table.wire.side(code)); null }
                2 -> { game.standUp(key); null }
                // MoveReader reads the move from the seven bytes left after the head and msgId.
                3 -> { game.play(key, MoveReader(frame)); null }
                4 -> game.submit(key, code.toProposition())
                5 -> game.accept(key, code.toProposition())
                6 -> { game.reject(key, code.toProposition()); null }
                7 -> { game.surrender(key); null }
                // Phrase codes are 1-based: code 3 selects values()[2], and code 0 throws and
                // becomes failure 14.
                9 -> { game.send(key, ChatPhrase.values()[code - 1]); null }
                // The actor leaves the game, but this loop keeps reading frames until the stream
                // ends.
                10 -> { game.leave(key); left = true; null }
                else -> throw UnsupportedOperationException("Action $type")
            }
            table.wire.success(type, msgId, accepted)
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            logger.debug { "Action $type refused: $e" }
            table.wire.failure(errorCode(e, type), msgId)
        }
    }

    /**
     * The branches are tried in order: IllegalActionException gives 3 for types 4 to 6 and 15
     * otherwise, and anything unlisted gives 14.
     */
    private fun errorCode(e: Exception, type: Int): Int = when (e) {
        is SideOccupiedException, is UnexpectedSideException -> 7
        is IllegalActionException -> if (type in 4..6) 3 else 15
        is SideRestrictedException -> 1
        is AppException -> 10
        else -> 14
    }

    private fun write(message: ByteArray) {
        // The lock is needed because the handshake, writeLoop and kick write from different
        // coroutines; it keeps one message's bytes together.
        synchronized(output) {
            output.write(message)
            output.flush()
        }
    }

    /**
     * close is called from serve's finally, from writeLoop on a failure and by a newer connection
     * of the same actor; a second call changes nothing.
     */
    fun close() {
        job.cancel()
        outgoing.close()
        try {
            socket.close()
        } catch (e: IOException) {
            // already closed
        }
    }

    companion object {
        const val REQUEST_SIZE = 128
        const val ACTION_SIZE = 10
        private val logger = KotlinLogging.logger {}
    }
}
