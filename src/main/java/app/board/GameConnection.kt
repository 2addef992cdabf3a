/*
 * Connects a game table to a remote server over an asynchronous socket. A receive loop started at
 * construction parses each incoming chunk into response, state, participation, interaction and
 * settings events, and publishes them through state and shared flows. Player actions such as
 * sitting down, moving or chatting go out through sendMessage, which tags each request with a
 * cycling message id and suspends until receiveLoop emits a response with the same id on
 * responseFlow. The identity the remote sends back fills pendingResponse, which each action except
 * join awaits and checks against the caller's key before writing. The mutex guards the message
 * counter, the send buffer, the left flag and the chosen side, while finished and closedFlow stop
 * further actions once the round ends or the connection drops.
 */
package app.board

import app.game.board.GameTable
import app.game.board.Side
import app.game.board.SquareGrid
import app.settings.Options
import app.settings.Settings
import evaluation.BoardSetUpAnimating
import evaluation.CountingDownToNewRound
import evaluation.Evaluated
import evaluation.Initialized
import evaluation.MoveAnimating
import evaluation.NextMoveExpected
import evaluation.Paused
import evaluation.RoundEnded
import errors.SideRestrictedException
import errors.UnexpectedSideException
import errors.ShortcutHolder
import errors.TerminationReason
import messages.ChatPhrase
import messages.FreeMessageSent
import messages.GameRequest
import messages.IllegalActionException
import messages.InteractionEvent
import messages.PropositionAccepted
import messages.PropositionRejected
import messages.PropositionSubmitted
import messages.StandardMessageSent
import ai.Accreditation
import ai.Actor
import ai.ActorJoined
import ai.ActorKicked
import ai.ActorLeft
import ai.ActorSatDown
import ai.Attendees
import ai.AttendeesWelcomingStarted
import ai.AppException
import ai.Difficulty
import ai.Identification
import ai.MessageSource
import ai.PlayerStandUp
import ai.Platform
import belmevia.boardgames.checkers.androidapp.loading.toInt
import belmevia.boardgames.checkers.androidapp.loading.toProposition
import belmevia.boardgames.checkers.model.Move
import belmevia.utils.nio.string
import belmevia.utils.nio.readAsync
import belmevia.utils.nio.writeAsync
import mu.KotlinLogging
import java.io.IOException
import java.nio.ByteBuffer
import java.nio.channels.AsynchronousSocketChannel
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.TimeoutCancellationException
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withTimeout
import kotlinx.coroutines.withTimeoutOrNull
import kotlin.time.Duration
import kotlin.time.DurationUnit
import kotlin.time.toDuration

/**
 * Constructing it launches the receive loop in scope at once, and the inactivity and closing
 * timers run in the same scope. onResponse is called with every accreditation the remote sends.
 */
class GameConnection(
    internal val channel: AsynchronousSocketChannel,
    override val name: String,
    override val type: String,
    override val options: Options,
    override val settings: Settings,
    override val playableSides: Set<Side>,
    duelPlayer: BoardSettings,
    val config: GameNetworkingSettings,
    val scope: CoroutineScope,
    val onResponse: (Accreditation) -> Unit
): GameTable {
    companion object {
        private val LOGGER = KotlinLogging.logger {}
        /**
         * Both the inactivity timer in receiveLoop and the delay before closing the channel after
         * a finished game use this value.
         */
        val DEFAULT_TIMEOUT = 3.toDuration(DurationUnit.SECONDS)
    }

    /**
     * The wire refers to sides by their position in this list plus one, with zero meaning no side,
     * so a value of 2 selects sortedSides[1].
     */
    private val sortedSides = playableSides.sortedWith(IndexComparator())
    /**
     * Every playable side is mapped to a null duration, and this map stands in as the
     * remaining-time map when a state message carries no times.
     */
    private val sides = playableSides.associateWith<Side, Duration?> { null }
    /**
     * Holds the board of the most recently emitted state, starting from the adapter over
     * duelPlayer. handleState passes it as the previous board and then replaces it with the new
     * one.
     */
    private var accreditation: SquareGrid =  BoardSettingsAdapter(duelPlayer)
    /**
     * Set after a type 10 message succeeds, and join refuses once it is true.
     */
    private var left = false
    /**
     * The side this connection currently occupies. It is set from the accreditation response and
     * by a successful sitDown, cleared by standUp, and read by error code 4.
     */
    private var mySide: Side? = null
    internal val mutex = Mutex()
    /**
     * Tells sendMessage whether writeBuffer has already been handed out; it is read and written
     * only under mutex.
     */
    internal var sendBufferInUse = false
    private var finished = false
    /**
     * The next message id, advanced under mutex by sendMessage.
     */
    private var sequence = 1
    /**
     * The inactivity timer from receiveLoop; each chunk of data cancels the previous timer before
     * the next one is launched.
     */
    private var pendingJob: Job? = null

    /**
     * Becomes true when the remote goes silent, closes or fails before the game has finished;
     * ensureNotClosed then rejects actions.
     */
    internal val closedFlow = MutableStateFlow(false)
    private val statesFlow = MutableStateFlow<Evaluated>(Initialized(accreditation))
    /**
     * Replays the latest interaction event to new collectors.
     */
    private val interactionFlow = MutableSharedFlow<InteractionEvent>(1, 0)
    private val participationFlow = MutableStateFlow<MessageSource>(AttendeesWelcomingStarted(Attendees(emptyMap(), emptySet())))
    private val forceableDrawsFlow = MutableStateFlow(false)
    /**
     * Only stores the latest string from a 0b11000000 event.
     */
    private val chatFlow = MutableStateFlow("0")
    /**
     * Carries (message id, result) pairs from receiveLoop to waiting sendMessage calls, where the
     * result is null, a Boolean answer or an Int error code. sendMessage starts collecting only
     * after its write completes, so a response emitted before that is seen only if it is still in
     * the replay cache.
     */
    internal val responseFlow = MutableSharedFlow<Pair<Int, Any?>>(
        config.incomingResponsesReplay,
        config.incomingResponsesQueueSize,
    )

    private val readBuffer = ByteBuffer.allocate(config.readBufferSize)
    internal val writeBuffer = ByteBuffer.allocate(config.writeBufferSize)

    /**
     * Completed by the code 14 response carrying this client's accreditation, or failed by an
     * error response whose message id is zero. join returns it and every other action checks its
     * key. A CompletableDeferred completes at most once, so later accreditations do not replace
     * it.
     */
    private val pendingResponse = CompletableDeferred<Accreditation>()

    /**
     * Reading starts at construction, so events may arrive before any caller collects the flows.
     */
    init {
        scope.launch {
            receiveLoop()
        }
    }

    override val forceableDraws get(): StateFlow<Boolean> = forceableDrawsFlow.asStateFlow()

    override val interactionEvents get(): SharedFlow<InteractionEvent> = interactionFlow.asSharedFlow()

    override val participationEvents get(): StateFlow<MessageSource> = participationFlow.asStateFlow()

    override val states get(): StateFlow<Evaluated> = statesFlow.asStateFlow()

    /**
     * Reads until end of stream or an I/O error and treats each completed read as one event
     * starting at byte 0. use closes the channel whenever the loop exits, including when
     * handleEvent throws.
     */
    internal suspend fun receiveLoop() = channel.use {
        val writer = readBuffer
        try {
            // The first read is awaited before any inactivity timer exists, so a remote that never
            // sends anything is not timed out here.
            var bytesRead = channel.readAsync(writer).await()
            while (true) {
                // The timer is cancelled before the end-of-stream check, so a remote that has
                // closed does not also trigger it.
                pendingJob?.cancel("Received data from remote")

                if (bytesRead == -1) {
                    LOGGER.debug { "Remote closed the connection" }
                    markClosed()
                    break
                }

                // Restarted on every chunk of data, so it only fires when the remote stays silent
                pendingJob = scope.launch {
                    delay(DEFAULT_TIMEOUT)
                    markClosed()
                }

                // The read advanced the position; rewinding returns to the header byte and leaves
                // the limit untouched.
                readBuffer.rewind()
                // toInt sign-extends the byte, but the masks below keep only its low eight bits.
                val header = readBuffer.get().toInt()
                // A zero header carries no event
                if (header != 0) {
                    // The high three bits select the event type and the low five carry its data. A
                    // header of 0b01000001 gives type 0b01000000, a state update, with data 1,
                    // which handleState turns into Paused.
                    handleEvent(header and 0b11100000, header and 0b00011111, readBuffer)
                }

                // writer is readBuffer itself, so the next chunk overwrites this one from index 0.
                writer.rewind()
                bytesRead = channel.readAsync(writer).await()
            }
        } catch (e: IOException) {
            LOGGER.debug { "Reading from remote failed: ${e.message}" }
            markClosed()
        }
    }

    private fun illegalArgument(firstArg: Any?): IllegalArgumentException {
        return IllegalArgumentException("Unknown argument: $firstArg")
    }

    /**
     * Thrown as GameException, the same type sendMessage throws after a failed or timed-out
     * exchange.
     */
    private fun ensureNotClosed() {
        if (closedFlow.asStateFlow().value) {
            throw GameException()
        }
    }

    /**
     * Each action checks this before ensureNotClosed, so a finished game reports
     * SideRestrictedException even after the socket has closed.
     */
    private fun ensureNotFinished() {
        if (finished) {
            throw SideRestrictedException()
        }
    }

    /**
     * Turns a remote error code into an exception, using the payload of the failed request where
     * the code needs it. Code 3 with a GameRequest payload becomes IllegalActionException, and
     * code 7 after sitDown, whose payload is the Side, becomes UnexpectedSideException for that
     * side. Codes 3 and 7 with other payloads fall to illegalArgument, and unlisted codes such as
     * 8 give IllegalArgumentException.
     */
    private fun errorFor(errorCode: Int, firstArg: Any?): RuntimeException {
        return when (errorCode) {
            1 -> SideRestrictedException()
            2 -> SideRestrictedException()
            3 -> when (firstArg) {
                is GameRequest -> IllegalActionException(firstArg)
                else -> illegalArgument(firstArg)
            }
            4 -> {
                // Reads mySide at the moment of the error; with no side the result is
                // IllegalStateException.
                val side = mySide
                if (side != null) SideRestrictedException(side, 1) else IllegalStateException(
                    "No specified side"
                )
            }
            5 -> SideRestrictedException()
            6 -> SideRestrictedException()
            7 -> when (firstArg) {
                is Side -> UnexpectedSideException(firstArg)
                else -> illegalArgument(firstArg)
            }
            9 -> SideRestrictedException()
            10 -> AppException()
            14 -> IllegalStateException("Unknown non game related exception")
            15 -> when (firstArg) {
                is ShortcutHolder -> IllegalActionException(firstArg)
                else -> IllegalStateException("Unknown game related exception")
            }

            else -> IllegalArgumentException("Illegal error code $errorCode")
        }
    }

    /**
     * After the round has ended the drop is only logged, so closedFlow stays false and finished
     * alone blocks further actions.
     */
    private fun markClosed() {
        if (finished) {
            LOGGER.debug { "Connection lost after the game finished" }
        } else {
            closedFlow.value = true
        }
    }

    /**
     * Dispatches on the masked type bits. data holds the low five header bits, and buffer is
     * positioned just after the header.
     */
    private suspend fun handleEvent(type: Int, data: Int, buffer: ByteBuffer) {
        LOGGER.debug { "Received event $type with data $data" }

        when (type) {
            // Response: bit 4 of data marks success, and the low four bits are the result or error
            // code.
            0b00100000 -> {
                val code = data and 0b1111
                if (data and 0b10000 != 0) {
                    when (code) {
                        // Plain acknowledgements carry only the message id, read as a signed
                        // short, and no result.
                        1, 2, 3, 6, 7, 8, 9, 10, 13 -> responseFlow.emit(Pair(buffer.getShort().toInt(), null))
                        // These answers carry a yes/no byte, which accept and submit return.
                        4, 5 -> responseFlow.emit(Pair(buffer.getShort().toInt(), buffer.get() == 1.toByte()))
                        14 -> {
                            // Two strings are read in wire order. mySide is found by matching the
                            // actor id against the players of the latest participation message,
                            // and stays null if none match.
                            val accreditation = Accreditation(buffer.string, buffer.string)
                            mySide = participationFlow.value
                                .message
                                .players
                                .asIterable()
                                .find { it.value.id == accreditation.actorId }
                                ?.key
                            // The callback runs before pendingResponse completes, so it sees the
                            // accreditation before any awaiting action resumes.
                            onResponse(accreditation)
                            pendingResponse.complete(accreditation)
                        }

                        else -> throw IllegalArgumentException("Illegal response $code")
                    }
                } else {
                    // Error response: the short is the id of the failed message, and code is the
                    // error code.
                    val responseType = buffer.getShort().toInt()
                    // Sent ids run from 1 to 32200, so id zero belongs to no request and the error
                    // goes to the accreditation instead.
                    if (responseType == 0) {
                        pendingResponse.completeExceptionally(errorFor(code, null))
                    } else {
                        // An Int result makes the matching sendMessage throw errorFor(code,
                        // payload).
                        responseFlow.emit(Pair(responseType, code))
                    }
                }
            }
            0b01000000 -> handleState(data, buffer)
            // Participation: a header byte comes first, then for each actor two flag bytes, an int
            // ranking, id and name strings and optional strings, then an optional name after all
            // actors.
            0b01100000 -> {
                val sortedSides = sortedSides
                val firstByte = buffer.get().toInt()
                val hasName = firstByte and 0b10000000 != 0
                // Bits 6-3 hold the perspective side index plus one. For 0b10010010 this is 2 - 1
                // = 1, so sortedSides[1], with a name present and two actors.
                val relevant = (firstByte and 0b01111000 shr 3) - 1
                val perspective =
                    if (relevant == -1) null else sortedSides[relevant]
                // The count has three bits, so a message lists at most seven actors.
                val numberOfActors = firstByte and 0b00000111
                val attendees = buildList {
                    repeat(numberOfActors) {
                        // Bits 6-4 are the actor's side index plus one, bits 3-2 become
                        // disambiguationIndex, and bits 1-0 give the difficulty, where zero is
                        // rejected.
                        val nextByte = buffer.get().toInt()
                        val relevant = (nextByte and 0b01110000 shr 4) - 1
                        val side = if (relevant == -1) null else sortedSides[relevant]
                        val playGrade = when (nextByte and 0b000000011) {
                            1 -> Difficulty.Beginner
                            2 -> Difficulty.Intermediate
                            3 -> Difficulty.Expert
                            else -> throw IllegalArgumentException("Illegal skill level ${nextByte and 0b000000011}")
                        }
                        val skillLevel = nextByte and 0b00001100 shr 2
                        // Bit 7 marks a human, bits 6 and 5 announce the optional platformId and
                        // countryCode strings, and the low four bits select the client.
                        val thirdByte = buffer.get().toInt()
                        val human = thirdByte and 0b10000000 != 0
                        val platform = when (thirdByte and 0b00001111) {
                            1 -> Platform.Other
                            2 -> Platform.Android
                            3 -> Platform.IOS
                            4 -> Platform.WebBrowser
                            5 -> Platform.System
                            6 -> Platform.PC
                            7 -> Platform.MAC
                            8 -> Platform.Linux
                            9 -> Platform.UNIX
                            else -> throw IllegalArgumentException("Illegal client ${thirdByte and 0b00001111}")
                        }
                        // Named arguments are evaluated in the order written, which fixes the wire
                        // order: ranking, id, name, then platformId and countryCode only when
                        // their flags are set.
                        add(
                            Pair(
                                Actor(
                                    ranking = buffer.getInt(),
                                    id = buffer.string,
                                    name = buffer.string,
                                    disambiguationIndex = skillLevel,
                                    skillLevel = playGrade,
                                    platformId = if (thirdByte and 0b01000000 != 0) buffer.string else null,
                                    client = platform,
                                    human = human,
                                    countryCode = if (thirdByte and 0b00100000 != 0) buffer.string else null,
                                ),
                                side
                            )
                        )
                    }
                }
                val extra = if (hasName) buffer.string else null
                // Seated actors are keyed by side, so if two entries name the same side only the
                // later one is kept.
                val actors = attendees
                    .filter { it.second != null }
                    .associate { attendee -> attendee.second!! to attendee.first }
                // For events 2 and 5 the last listed actor is the one leaving or kicked. It is
                // passed as the event subject, and the last side-less entry is kept out of the
                // idle set.
                val idle = attendees
                    .filter { it.second == null }
                    .dropLast(if (data == 2 || data == 5) 1 else 0)
                    .map { it.first }
                    .toSet()
                val message1 = Attendees(actors, idle)
                // Events 1, 3 and 4 need the trailing name, and 3 and 4 also a perspective side;
                // without them the non-null assertions throw.
                participationFlow.emit(
                    when (data) {
                        1 -> ActorJoined(message1, extra!!)
                        2 -> ActorLeft(message1, attendees.last().first)
                        3 -> ActorSatDown(message1, extra!!, perspective!!)
                        4 -> PlayerStandUp(message1, extra!!, perspective!!)
                        5 -> ActorKicked(message1, attendees.last().first)
                        else -> throw IllegalArgumentException("Illegal participation event $data")
                    }
                )
            }
            // Interaction: one byte holds the sender's side index plus one in the high nibble and
            // a proposition or phrase code in the low nibble. A sender with no side is named by a
            // string instead.
            0b10000000 -> {
                val sortedSides = sortedSides
                val enums = buffer.get().toInt()
                val enum1 = (enums and 0b11110000 shr 4) - 1
                val side = if (enum1 == -1) null else sortedSides[enum1]
                val enum2 = enums and 0b00001111
                val from = if (side == null) buffer.string else null
                interactionFlow.emit(
                    when (data) {
                        // Propositions need a side, so a side-less sender fails the assertion.
                        1 -> PropositionSubmitted(side!!, enum2.toProposition())
                        2 -> PropositionAccepted(side!!, enum2.toProposition())
                        3 -> PropositionRejected(side!!, enum2.toProposition())
                        // The message text follows the sender string.
                        4 -> FreeMessageSent(from!!, buffer.string)
                        5 -> StandardMessageSent(
                            from!!,
                            when (enum2) {
                                1 -> ChatPhrase.Hello
                                2 -> ChatPhrase.GoodBye
                                3 -> ChatPhrase.NiceMove
                                4 -> ChatPhrase.GoodGame
                                5 -> ChatPhrase.GoodLuck
                                6 -> ChatPhrase.Careful
                                7 -> ChatPhrase.Pity
                                8 -> ChatPhrase.Replay
                                9 -> ChatPhrase.ThankYou
                                10 -> ChatPhrase.GottaGo
                                11 -> ChatPhrase.BeRightBack
                                12 -> ChatPhrase.DrawGame
                                else -> throw IllegalArgumentException("Illegal standard message $enum2")
                            }
                        )
                        else -> throw IllegalArgumentException("Illegal interaction event $data")
                    }
                )
            }
            // Only data 1 enables forceable draws; any other value disables them.
            0b10100000 -> forceableDrawsFlow.emit(data == 1)
            0b11000000 -> chatFlow.emit(buffer.string)
            // Accepted and ignored.
            0b11100000 -> Unit
            else -> throw IllegalArgumentException("Illegal event $type")
        }
    }

    /**
     * Decodes a state update whose kind is data. The fields come in this order: a flag byte, the
     * board, optional specifics, side collections, an optional move list and optional per-side
     * numbers. The order is strict because each deserializer consumes from the same buffer.
     */
    private suspend fun handleState(data: Int, buffer: ByteBuffer) {
        // Bit 7 announces specifics, bit 6 a move list and bit 5 per-side numbers. Bit 4 marks
        // ended, and bits 3-0 give the round-end reason for data 4.
        val firstByte = buffer.get().toInt()
        val extended = firstByte and 0b10000000 != 0
        val altered = firstByte and 0b01000000 != 0
        val ended = firstByte and 0b00010000 != 0
        val map = firstByte and 0b00100000 != 0
        val next = config.boardsDeserializer(buffer)
        val prior = if (extended) config.specificsDeserializer(buffer) else null
        val colls = config.sidesCollectionsDeserializer(buffer)
        // A short count is followed by that many moves. A count of zero or less gives an empty
        // set, and duplicate moves collapse because of toSet.
        val newHistory: Set<ShortcutHolder>? = if (altered) {
            val cnt = buffer.getShort()
            (1..cnt.toInt()).map {
                config.movesDeserializer(buffer)
            }.toSet()
        } else null
        // Remaining times are one unsigned short of milliseconds per side, in sortedSides order,
        // so the most is 65535 ms; a raw short of -1 becomes 65535 ms.
        val rem: Map<Side, Duration>? = if (map && data != 4) {
            sortedSides.associateWith {
                (buffer.getShort().toInt() and 0xFFFF).toDuration(DurationUnit.MILLISECONDS)
            }
        } else null
        // For a round end the same slots are signed shorts, taken as plain integers instead of
        // times.
        val intermediate: Map<Side, Int> = if (map && data == 4) {
            sortedSides.associateWith {
                buffer
                    .getShort()
                    .toInt()
            }
        } else mapOf()
        // Without times, every playable side gets a null remaining time.
        val defaultRem = sides
        // The previous board, paired with next by the states that animate a change.
        val defaultNext = accreditation
        val message = when (data) {
            // Paused needs the move list; without the altered flag newHistory is null and the
            // assertion throws.
            0b00000001 -> Paused(next, colls.toSet(), newHistory!!, rem ?: defaultRem, prior)
            0b00000010 -> CountingDownToNewRound(defaultNext, next, colls.toSet(), prior)
            0b00000011 -> BoardSetUpAnimating(defaultNext, next, colls.toSet(), prior)
            // Reasons 6 and 10 to 14 are not mapped and are rejected. When altered is set, the
            // first move of the list is passed as the last argument.
            0b00000100 -> RoundEnded(
                next,
                colls.toSet(),
                when (firstByte and 0b00001111) {
                    0b00000001 -> TerminationReason.Skill
                    0b00000010 -> TerminationReason.Leave
                    0b00000011 -> TerminationReason.Abandon
                    0b00000100 -> TerminationReason.Surrender
                    0b00000101 -> TerminationReason.Timeout
                    0b00000111 -> TerminationReason.AgreedDraw
                    0b00001000 -> TerminationReason.ForcedDraw
                    0b00001001 -> TerminationReason.AutomaticDraw
                    0b00001111 -> TerminationReason.Error
                    else -> throw IllegalArgumentException("Illegal round end reason ${firstByte and 0b00001111}")
                },
                intermediate,
                ended,
                if (altered) newHistory!!.first() else null,
            ).also {
                // Once the game has ended, every public action fails through ensureNotFinished and
                // connection drops no longer mark the table closed. The channel itself is closed
                // after DEFAULT_TIMEOUT.
                finished = it.gameEnded
                if (finished) {
                    LOGGER.debug { "Game ended" }
                    scope.launch {
                        delay(DEFAULT_TIMEOUT)
                        channel.close()
                    }
                }
            }

            // The first move is the one being animated, and the first side collection is passed
            // apart from the rest.
            0b00000101 -> MoveAnimating(
                defaultNext,
                next,
                newHistory!!.first(),
                colls.drop(1).toSet(),
                colls.first(),
                prior,
            )

            // When ended is set, the first move is split off as a separate argument and removed
            // from the history. A final short follows all other fields.
            0b00000110 -> NextMoveExpected(
                next,
                colls.toSet(),
                if (ended) newHistory!!.drop(1).toSet() else newHistory!!,
                rem ?: defaultRem,
                prior,
                if (ended) newHistory!!.first() else null,
                buffer.getShort().toInt(),
            )

            else -> throw IllegalArgumentException("Illegal state $data")
        }
        // The state is emitted before the board is replaced, so the next state's previous board is
        // this state's next board.
        statesFlow.emit(message)
        accreditation = next
    }

    /**
     * Waits up to responseTimeout for the accreditation. A timeout gives IllegalStateException, an
     * accreditation failed by an error response rethrows that error, and a key other than myKey
     * gives SideRestrictedException.
     */
    private suspend fun awaitAccreditation(myKey: String) {
        val key = withTimeoutOrNull(config.responseTimeout) { pendingResponse.await() }
            ?.actorKey
            ?: throw IllegalStateException("Accreditation not received yet")
        if (myKey != key) {
            throw SideRestrictedException()
        }
    }

    /**
     * Sends one request and suspends until its response arrives. The header byte holds type in the
     * high nibble and code in the low nibble, so sendMessage(5, 2) writes 0x52, followed by the
     * message id as a short and any bytes from writer. Returns the Boolean answer, or null for a
     * plain acknowledgement.
     */
    private suspend fun sendMessage(
        type: Int,
        code: Int = 0,
        payload: Any? = null,
        writer: (ByteBuffer) -> Unit = {}
    ): Any? {
        // The id and buffer are chosen under mutex, so concurrent senders never share an id; ids
        // run 1, 2, ..., 32200 and then restart at 1.
        val (msgId, buffer) = mutex.withLock {
            // Message ids cycle so they always fit in a short
            if (sequence++ > 32200) {
                sequence = 2
            }
            val msgId = sequence - 1
            val buffer: ByteBuffer
            // Only the first sender to find the flag clear gets writeBuffer; any other sender gets
            // a fresh buffer of the same size.
            if (!sendBufferInUse) {
                buffer = writeBuffer
                sendBufferInUse = true
            } else {
                buffer = ByteBuffer.allocate(config.writeBufferSize)
            }
            Pair(msgId, buffer)
        }
        buffer.put(((type shl 4) or code).toByte())
        buffer.putShort(msgId.toShort())
        writer(buffer)

        try {
            // Rewinding moves the position back to the header byte, so the write covers the buffer
            // from there up to its limit.
            buffer.rewind()
            val writing = channel.writeAsync(buffer)
            withTimeout(config.writeTimeout) {
                writing.await()
            }

            // Responses for other ids are skipped, and the first one with this id ends the wait.
            val result = withTimeout(config.responseTimeout) {
                responseFlow.first { it.first == msgId }.second
            }
            // An Int is a remote error code, converted using this request's payload.
            if (result is Int) {
                throw errorFor(result, payload)
            }
            val accepted = result as? Boolean
            // Type 10 is what leave sends. left is set from a new coroutine once it can take the
            // mutex, so it may become true shortly after this call returns.
            if (type == 10) {
                scope.launch {
                    mutex.withLock {
                        left = true
                    }
                }
            }
            return accepted
        } catch (e: TimeoutCancellationException) {
            LOGGER.error { "Timed out while communicating with remote" }
            markClosed()
            throw GameException()
        } catch (e: IOException) {
            LOGGER.error { "Communication with remote failed: ${e.message}" }
            markClosed()
            throw GameException()
        }
    }

    override suspend fun accept(myKey: String, payload: GameRequest): Boolean {
        ensureNotFinished()
        ensureNotClosed()
        awaitAccreditation(myKey)

        // Sends type 5 with the request's code; a missing yes/no answer counts as false.
        return sendMessage(
            5,
            payload.toInt(),
            payload
        ) as Boolean? ?: false
    }

    /**
     * Sends nothing and waits for the accreditation the remote sends on its own, failing if the
     * game has finished or leave already succeeded. Unlike the other actions it checks neither
     * closedFlow nor a key.
     */
    override suspend fun join(info: Identification): Accreditation {
        mutex.withLock {
            ensureNotFinished()

            if (left) {
                throw SideRestrictedException()
            }
        }

        return withTimeout(config.responseTimeout) { pendingResponse.await() }
    }

    override suspend fun leave(myKey: String) {
        ensureNotFinished()
        ensureNotClosed()
        awaitAccreditation(myKey)

        // Sent with no code or payload; afterwards join refuses.
        sendMessage(10)
    }

    override suspend fun play(myKey: String, move: ShortcutHolder) {
        ensureNotFinished()
        ensureNotClosed()
        awaitAccreditation(myKey)

        // The move must be a Move, and its bytes follow the header and message id.
        sendMessage(
            writer = { buffer -> config.movesSerializer(move as Move, buffer) },
            payload = move,
            type = 3,
            code = 0,
        )
    }

    override suspend fun reject(myKey: String, request: GameRequest) {
        ensureNotFinished()
        ensureNotClosed()
        awaitAccreditation(myKey)

        // The request is the payload, so error code 3 becomes IllegalActionException for it.
        sendMessage(
            payload = request,
            code = request.toInt(),
            type = 6,
        )
    }

    override suspend fun send(myKey: String, phrase: ChatPhrase) {
        ensureNotFinished()
        ensureNotClosed()
        awaitAccreditation(myKey)

        // These codes match the ones handleEvent decodes for standard messages.
        sendMessage(
            code = when (phrase) {
                ChatPhrase.Hello -> 1
                ChatPhrase.GoodBye -> 2
                ChatPhrase.NiceMove -> 3
                ChatPhrase.GoodGame -> 4
                ChatPhrase.GoodLuck -> 5
                ChatPhrase.Careful -> 6
                ChatPhrase.Pity -> 7
                ChatPhrase.Replay -> 8
                ChatPhrase.ThankYou -> 9
                ChatPhrase.GottaGo -> 10
                ChatPhrase.BeRightBack -> 11
                ChatPhrase.DrawGame -> 12
            },
            type = 9,
        )
    }

    /**
     * Rejects the side already held and any side outside playableSides before sending, and records
     * the side only after the remote acknowledges.
     */
    override suspend fun sitDown(myKey: String, side: Side) {
        ensureNotFinished()
        ensureNotClosed()
        awaitAccreditation(myKey)

        mutex.withLock {
            if (mySide == side) {
                throw SideRestrictedException(side, 0)
            }

            if (!playableSides.contains(side)) {
                throw SideRestrictedException(playableSides)
            }
        }
        // The wire code is the side's position in sortedSides plus one, so with three sides the
        // second one sends code 2.
        val relevant = (sortedSides.indexOf(side))
        val code = if (relevant == -1) 0 else relevant + 1
        sendMessage(
            payload = side,
            code = code,
            type = 1,
        )
        mutex.withLock {
            mySide = side
        }
    }

    override suspend fun standUp(myKey: String) {
        ensureNotFinished()
        ensureNotClosed()
        awaitAccreditation(myKey)

        // mySide is cleared only if the type 2 request is acknowledged; an error leaves it set.
        sendMessage(2)
        mutex.withLock {
            mySide = null
        }
    }

    override suspend fun submit(myKey: String, proposal: GameRequest): Boolean {
        ensureNotFinished()
        ensureNotClosed()
        awaitAccreditation(myKey)

        // Type 4 with the proposal's code; returns the remote's yes/no answer, or false when none
        // comes.
        return sendMessage(
            payload = proposal,
            code = proposal.toInt(),
            type = 4,
        ) as Boolean? ?: false
    }

    override suspend fun surrender(myKey: String) {
        ensureNotFinished()
        ensureNotClosed()
        awaitAccreditation(myKey)

        // Sent with no payload, so error codes 3, 7 and 15 map to their fallback exceptions.
        sendMessage(7)
    }
}
