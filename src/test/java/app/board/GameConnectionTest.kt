/*
 * Exercises the client side of the game socket protocol against a local ServerSocket. The test
 * writes raw server bytes on the accepted socket and reads back what the client writes. handshake
 * connects an AsynchronousSocketChannel, runs ServerStatusReader.readStatus in scope and feeds it
 * the status bytes. It then checks the client's reply and awaits the GameConnection. The tests
 * push further messages and check the connection's flows and its suspending calls. Every client
 * coroutine runs in scope, which is cancelled together with the listener after each test.
 */
package app.board

import ai.ActorJoined
import ai.Difficulty
import ai.Identification
import ai.Platform
import belmevia.boardgames.checkers.model.darks
import belmevia.boardgames.checkers.model.whites
import belmevia.utils.nio.putString
import errors.UnexpectedSideException
import evaluation.CountingDownToNewRound
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.async
import kotlinx.coroutines.cancel
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import vallanex.SimpleBoard32Reader
import java.io.DataInputStream
import java.net.InetSocketAddress
import java.net.ServerSocket
import java.net.Socket
import java.nio.ByteBuffer
import java.nio.channels.AsynchronousSocketChannel
import kotlin.time.Duration.Companion.milliseconds
import kotlin.time.Duration.Companion.seconds

/** The game socket protocol as the app's own client reads and writes it (ServerStatusReader, GameConnection). */
@RunWith(RobolectricTestRunner::class)
class GameConnectionTest {
    /**
     * Port 0 lets the system pick a free port; handshake reads it back through localPort.
     */
    private val listener = ServerSocket(0)
    /**
     * SupervisorJob keeps one failing child, such as a refused sitDown, from cancelling the other
     * coroutines. Dispatchers.Default runs the client on other threads while the test thread
     * blocks on socket reads and sleeps.
     */
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.Default)
    /**
     * Set by handshake; sending before it throws UninitializedPropertyAccessException.
     */
    private lateinit var remote: Socket

    @After fun close() {
        // Cancelling first stops pending client coroutines before the listening socket goes away.
        scope.cancel()
        listener.close()
    }

    /** One message per write, paced (also on a busy machine), as the client parses every read as one message. */
    private fun send(vararg bytes: Int) = send(bytes.map { it.toByte() }.toByteArray())

    private fun send(bytes: ByteArray) {
        // The flush pushes the bytes out at once; the 300 ms sleep is what keeps two sends from
        // arriving as one read.
        remote.getOutputStream().apply { write(bytes); flush() }
        Thread.sleep(300)
    }

    /**
     * The block writes into a 256-byte buffer, and only the bytes up to its position are kept; a
     * message longer than 256 bytes throws BufferOverflowException.
     */
    private fun message(block: ByteBuffer.() -> Unit): ByteArray =
        ByteBuffer.allocate(256).apply(block).let { it.array().copyOf(it.position()) }

    /** Status: turn 30 s, automatic draw, pause 60 s; settings: 2 attendees, moves animated 300 ms; no table name. */
    private suspend fun handshake(): GameConnection {
        val channel = AsynchronousSocketChannel.open()
        channel.connect(InetSocketAddress("127.0.0.1", listener.localPort)).get()
        // The connect above completes through the listen backlog before accept. The 10 s read
        // timeout makes a missing client write fail the test instead of hanging it.
        remote = listener.accept().apply { soTimeout = 10_000 }
        // Started before any bytes are sent, so the reader is already waiting when the status
        // arrives.
        val connection = scope.async {
            ServerStatusReader().readStatus(channel, "22", setOf(darks, whites), BoardSettings(4, 8),
                GameNetworkingSettings(boardsDeserializer = SimpleBoard32Reader, sidesCollectionsDeserializer = BitmaskSideDecoder(darks, whites), readBufferSize = 256),
                scope) {}
        }
        // The status and the following single byte go out as two separate paced writes, so the
        // client reads them as two messages.
        send(0x00, 0xC9, 0x60, 0x00, 0x1E, 0x3C, 0x40, 0x02, 0x01, 0x2C)
        send(0x01)
        assertEquals("the client's reply to the status", 1, remote.getInputStream().read())
        // Bounds the wait, so a handshake that never completes fails instead of blocking the test.
        return withTimeout(5.seconds) { connection.await() }
    }

    @Test fun statusIsReadIntoOptionsAndSettings() = runBlocking {
        val connection = handshake()
        // The status carries no table name, so this is the name the connection falls back to.
        assertEquals("Online game", connection.name)
        assertEquals(30.seconds, connection.options.turnDuration)
        assertTrue(connection.options.automaticDraw)
        assertNull(connection.options.roundDuration)
        assertEquals(60.seconds, connection.options.maximumPauseDuration)
        assertEquals(2, connection.settings.maximumAttendees)
        assertEquals(300.milliseconds, connection.settings.moveAnimationDuration)
        assertNull(connection.settings.countdownDuration)
    }

    @Test fun participationStateAccreditationAndRefusedActionAreRead() = runBlocking {
        val connection = handshake()
        // Ann joined (no side, intermediate, human on Android, 1500), then Ann's accreditation
        send(message { put(0x61); put(0x81.toByte()); put(0x02); put(0x82.toByte()); putInt(1500); putString("ann"); putString("Ann"); putString("ann") })
        // Read right after the send; it relies on the send's 300 ms pause for the client to have
        // processed the message.
        val joined = connection.participationEvents.value as ActorJoined
        assertEquals("ann", joined.actorId)
        assertEquals("Ann", joined.message.observers.single().name)
        // join suspends until the server answers, so it runs in scope while the next message
        // supplies the answer with actor key "key".
        val accreditation = scope.async { connection.join(Identification("Ann", 1500, Difficulty.Intermediate, null, Platform.Android, true)) }
        send(message { put(0x3E); putString("ann"); putString("key") })
        assertEquals("key", withTimeout(5.seconds) { accreditation.await() }.actorKey)

        // A countdown to a new round on a 32-square board: dark men on 1-12, white men on 21-32, White starts
        send(message { put(0x42); put(0); put(0x03); putInt(0x00000FFF); putInt(0xFFF00000.toInt()); put(0x20) })
        val state = connection.states.value as CountingDownToNewRound
        assertEquals(setOf(whites), state.startingActiveSides)
        // Indexes are 0-based squares: square 0 holds a dark man, and square 12 lies in the empty
        // middle rows.
        assertNotNull(state.startingBoard[0])
        assertNull(state.startingBoard[12])

        // Sitting on Black is written as [type 1 | side 1][msg id]; the server refuses it (error 7, side taken)
        val sitting = scope.async { connection.sitDown("key", darks) }
        // Blocks until the client's 10-byte request has arrived, or until the socket timeout.
        val frame = ByteArray(10).also { DataInputStream(remote.getInputStream()).readFully(it) }
        assertEquals(0x11, frame[0].toInt())
        // Bytes 1 and 2 of the request are echoed back, so the refusal refers to that request.
        send(message { put(0x27); put(frame[1]); put(frame[2]) })
        try {
            withTimeout(5.seconds) { sitting.await() }
            // The AssertionError from fail is not an UnexpectedSideException, so it escapes the
            // catch; a TimeoutCancellationException escapes as well.
            fail("a refused seat must throw")
        } catch (e: UnexpectedSideException) {
            // the side is taken
        }
    }
}
