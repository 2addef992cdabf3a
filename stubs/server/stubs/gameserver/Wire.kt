// Stand-in for the online game server, which is not here: the bytes the game socket carries, written
// from what the app's client reads (app.board.GameConnection, ServerStatusReader, BitmaskSideDecoder,
// vallanex readers) and sends (RemoteGameConnector, GameConnection.sendMessage).
package stubs.gameserver

import ai.Actor
import ai.ActorJoined
import ai.ActorKicked
import ai.ActorLeft
import ai.ActorSatDown
import ai.Attendees
import ai.Difficulty
import ai.MessageSource
import ai.Platform
import ai.PlayerStandUp
import app.board.IndexComparator
import app.game.board.Side
import app.game.board.SquareGrid
import app.settings.Options
import app.settings.Settings
import belmevia.boardgames.checkers.androidapp.loading.toInt
import belmevia.boardgames.checkers.androidapp.loading.toPieceType
import belmevia.boardgames.checkers.model.Move
import belmevia.boardgames.checkers.model.PieceType
import belmevia.boardgames.checkers.model.Specifics
import belmevia.utils.nio.putString
import errors.SetUpOptions
import errors.ShortcutHolder
import errors.TerminationReason
import evaluation.BoardSetUpAnimating
import evaluation.CountingDownToNewRound
import evaluation.Evaluated
import evaluation.MoveAnimating
import evaluation.NextMoveExpected
import evaluation.Paused
import evaluation.RoundEnded
import messages.FreeMessageSent
import messages.InteractionEvent
import messages.PropositionAccepted
import messages.PropositionRejected
import messages.PropositionSubmitted
import messages.StandardMessageSent
import vallanex.MoveWriter
import java.nio.ByteBuffer

/**
 * Encoders for the messages the stand-in sends. Each message goes out in its own write, since the
 * client parses every read from offset 0 as one message. Side codes are the index in the sides
 * sorted by code (Darks, Whites) plus one, 0 for no side.
 */
internal class Wire(playableSides: Set<Side>) {
    val sortedSides: List<Side> = playableSides.sortedWith(IndexComparator())

    fun sideCode(side: Side?): Int = if (side == null) 0 else sortedSides.indexOf(side) + 1

    fun side(code: Int): Side = sortedSides[code - 1]

    private fun message(block: (ByteBuffer) -> Unit): ByteArray {
        val buffer = ByteBuffer.allocate(2048)
        block(buffer)
        return buffer.array().copyOf(buffer.position())
    }

    /** Handshake, first read (at most 41 bytes): short 201, option flags and values, setting flags and values. */
    fun status(options: Options, settings: Settings): ByteArray = message { b ->
        b.putShort(201)
        val turn = options.turnDuration?.inWholeSeconds?.toInt()
        val round = options.roundDuration?.inWholeSeconds?.toInt()
        val threshold = options.turnsThresholdForAutomaticDraw
        val minimum = options.minimumTurnsBeforeForceableDrawAllowed
        val repetitions = options.maximumPositionsOccurrencesForForceableDraw
        b.put(((if (options.timerResetAfterTurn) 0x80 else 0) or (if (options.automaticDraw) 0x40 else 0) or
                (if (turn != null) 0x20 else 0) or (if (round != null) 0x10 else 0) or
                (if (threshold != null) 0x08 else 0) or (if (minimum != null) 0x04 else 0) or
                (if (repetitions != null) 0x02 else 0)).toByte())
        turn?.let { b.putShort(it.toShort()) }
        round?.let {
            // Read back as (high byte shl 16) + signed short.
            val low = it.toShort()
            b.put(((it - low) shr 16).toByte())
            b.putShort(low)
        }
        b.put(options.maximumPauseDuration.inWholeSeconds.toInt().toByte())
        threshold?.let { b.putShort(it.toShort()) }
        minimum?.let { b.putShort(it.toShort()) }
        repetitions?.let { b.put(it.toByte()) }

        val countdown = settings.countdownDuration?.inWholeSeconds?.toInt()
        val moveAnimation = settings.moveAnimationDuration?.inWholeMilliseconds?.toInt()
        val setUpAnimation = settings.boardSetUpAnimationDuration?.inWholeMilliseconds?.toInt()
        val rounds = settings.maximumRounds
        val waitingKick = settings.inactiveWaitingActorKickTimeout?.inWholeSeconds?.toInt()
        val kick = settings.inactiveActorKickTimeout?.inWholeSeconds?.toInt()
        b.put(((if (countdown != null) 0x80 else 0) or (if (moveAnimation != null) 0x40 else 0) or
                (if (setUpAnimation != null) 0x20 else 0) or (if (rounds != null) 0x10 else 0) or
                (if (waitingKick != null) 0x08 else 0) or (if (kick != null) 0x04 else 0)).toByte())
        b.put(settings.maximumAttendees.toByte())
        countdown?.let { b.put(it.toByte()) }
        moveAnimation?.let { b.putShort(it.toShort()) }
        setUpAnimation?.let { b.putShort(it.toShort()) }
        rounds?.let { b.putShort(it.toShort()) }
        waitingKick?.let { b.putShort(it.toShort()) }
        kick?.let { b.putShort(it.toShort()) }
    }

    /** Handshake, second read: a lone 1 lets the client use its own default name. */
    fun tableName(name: String?): ByteArray =
        if (name == null) byteArrayOf(1) else byteArrayOf(0) + name.toByteArray(Charsets.UTF_8).take(40).toByteArray()

    fun accreditation(actorId: String, actorKey: String): ByteArray = message { b ->
        b.put(0x3E.toByte())
        b.putString(actorId)
        b.putString(actorKey)
    }

    /** Success response: code = the action type; submit and accept (4, 5) carry the accept byte. */
    fun success(type: Int, msgId: Int, accepted: Boolean?): ByteArray = message { b ->
        b.put((0x30 or type).toByte())
        b.putShort(msgId.toShort())
        if (type == 4 || type == 5) b.put(if (accepted == true) 1 else 0)
    }

    /** Failure response; msgId 0 fails the accreditation. */
    fun failure(errorCode: Int, msgId: Int): ByteArray = message { b ->
        b.put((0x20 or errorCode).toByte())
        b.putShort(msgId.toShort())
    }

    val keepAlive: ByteArray = byteArrayOf(0xE0.toByte())

    fun forceableDraws(value: Boolean): ByteArray = byteArrayOf((0xA0 or if (value) 1 else 0).toByte())

    fun participation(event: MessageSource, withPlatformIds: Boolean = true): ByteArray? {
        val attendees: Attendees = event.message
        val (kind, name, side, gone) = when (event) {
            is ActorJoined -> Quad(1, event.actorId, null, null)
            is ActorLeft -> Quad(2, null, null, event.actor)
            is ActorSatDown -> Quad(3, event.actorId, event.side, null)
            is PlayerStandUp -> Quad(4, event.playerId, event.side, null)
            is ActorKicked -> Quad(5, null, null, event.actor)
            else -> return null
        }
        val listed = attendees.players.map { it.value to it.key } + attendees.observers.map { it to null } +
                listOfNotNull(gone?.let { it to null })
        val bytes = message { b ->
            b.put((0x60 or kind).toByte())
            b.put(((if (name != null) 0x80 else 0) or (sideCode(side) shl 3) or minOf(listed.size, 7)).toByte())
            for ((actor, seat) in listed.take(7)) putActor(b, actor, seat, withPlatformIds)
            name?.let { b.putString(it) }
        }
        // The client reads into a 256-byte buffer: leave the optional platform ids out rather than overflow it.
        return if (bytes.size > 250 && withPlatformIds) participation(event, false) else bytes
    }

    private fun putActor(b: ByteBuffer, actor: Actor, seat: Side?, withPlatformId: Boolean) {
        val difficulty = when (actor.skillLevel) {
            Difficulty.Beginner -> 1
            Difficulty.Intermediate -> 2
            Difficulty.Expert -> 3
        }
        b.put(((sideCode(seat) shl 4) or (minOf(actor.disambiguationIndex, 3) shl 2) or difficulty).toByte())
        val platformId = if (withPlatformId) actor.platformId else null
        b.put(((if (actor.human) 0x80 else 0) or (if (platformId != null) 0x40 else 0) or
                (if (actor.countryCode != null) 0x20 else 0) or platformCode(actor.client)).toByte())
        b.putInt(actor.ranking)
        b.putString(actor.id)
        b.putString(actor.name)
        platformId?.let { b.putString(it) }
        actor.countryCode?.let { b.putString(it) }
    }

    fun interaction(event: InteractionEvent): ByteArray = message { b ->
        when (event) {
            is PropositionSubmitted -> { b.put(0x81.toByte()); b.put(((sideCode(event.side) shl 4) or event.proposition.toInt()).toByte()) }
            is PropositionAccepted -> { b.put(0x82.toByte()); b.put(((sideCode(event.side) shl 4) or event.proposition.toInt()).toByte()) }
            is PropositionRejected -> { b.put(0x83.toByte()); b.put(((sideCode(event.side) shl 4) or event.proposition.toInt()).toByte()) }
            is FreeMessageSent -> { b.put(0x84.toByte()); b.put(0); b.putString(event.actorId); b.putString(event.content) }
            is StandardMessageSent -> { b.put(0x85.toByte()); b.put((event.content.ordinal + 1).toByte()); b.putString(event.actorId) }
        }
    }

    /** A state: [0x40 | kind][flags][board][specifics?][sides][moves?][per-side shorts?][turn if kind 6]. */
    fun state(state: Evaluated): ByteArray? = when (state) {
        is Paused -> state(1, state.board, state.specifics, state.nextActiveSides.sorted(), state.allowedMoves.toList(),
            durations(state.remainingDurations))
        is CountingDownToNewRound -> state(2, state.startingBoard, state.startingSpecifics, state.startingActiveSides.sorted())
        is BoardSetUpAnimating -> state(3, state.nextBoard, state.nextSpecifics, state.nextActiveSides.sorted())
        is RoundEnded -> state(4, state.board, null, state.winningSides.sorted(), state.finishingMove?.let { listOf(it) },
            if (state.rankingVariations.isEmpty()) null else sortedSides.map { state.rankingVariations[it] ?: 0 },
            ended = state.gameEnded, reason = reasonCode(state.reason))
        is MoveAnimating -> state(5, state.nextBoard, state.nextSpecifics,
            listOf(state.performingSide) + state.nextActiveSides.sorted(), listOf(state.move))
        // The ended flag of kind 6 tells that the previous move leads the move list.
        is NextMoveExpected -> state(6, state.board, state.specifics, state.activeSides.sorted(),
            listOfNotNull(state.previousMove) + state.allowedMoves, durations(state.remainingDurations),
            ended = state.previousMove != null, turn = state.turn)
        else -> null
    }

    private fun Set<Side>.sorted(): List<Side> = sortedBy { sideCode(it) }

    private fun durations(remaining: Map<Side, kotlin.time.Duration?>): List<Int>? =
        if (remaining.values.all { it == null }) null
        else sortedSides.map { (remaining[it]?.inWholeMilliseconds ?: 0L).coerceIn(0L, 65535L).toInt() }

    private fun state(
        kind: Int, board: SquareGrid, specifics: SetUpOptions?, sides: List<Side>, moves: List<ShortcutHolder>? = null,
        perSide: List<Int>? = null, ended: Boolean = false, reason: Int = 0, turn: Int? = null,
    ): ByteArray = message { b ->
        val details = specifics as? Specifics
        b.put((0x40 or kind).toByte())
        b.put(((if (details != null) 0x80 else 0) or (if (moves != null) 0x40 else 0) or (if (perSide != null) 0x20 else 0) or
                (if (ended) 0x10 else 0) or reason).toByte())
        putBoard(b, board)
        details?.let {
            b.put(it.forcedPieceSquare.toByte())
            b.put(it.capturedPiecesSquares.size.toByte())
            it.capturedPiecesSquares.forEach { square -> b.put(square.toByte()) }
        }
        b.put(((sideCode(sides.getOrNull(0)) shl 4) or sideCode(sides.getOrNull(1))).toByte())
        moves?.let {
            b.putShort(it.size.toShort())
            it.forEach { move -> MoveWriter(move as Move, b) }
        }
        perSide?.forEach { b.putShort(it.toShort()) }
        turn?.let { b.putShort(it.toShort()) }
    }

    /**
     * One bit per square for dark kings, white kings, dark men and white men, in that order, each
     * present only when not empty. 32 squares: a flag byte (bits 3..0) and ints; 64: longs; 50: flags
     * in the high nibble, a byte with the two top bits (48, 49) of each present board from bit 7 down,
     * then a short (bits 32..47) and an int (bits 0..31) per present board.
     */
    private fun putBoard(b: ByteBuffer, board: SquareGrid) {
        val masks = LongArray(4)
        for (i in 0 until board.size) {
            val square = board[i] ?: continue
            when (toPieceType(square)) {
                PieceType.DarkKing -> masks[0] = masks[0] or (1L shl i)
                PieceType.WhiteKing -> masks[1] = masks[1] or (1L shl i)
                PieceType.DarkMan -> masks[2] = masks[2] or (1L shl i)
                PieceType.WhiteMan -> masks[3] = masks[3] or (1L shl i)
                null -> Unit
            }
        }
        val present = masks.filter { it != 0L }
        when (board.size) {
            32, 64 -> {
                b.put(masks.foldIndexed(0) { index, flags, mask -> if (mask != 0L) flags or (8 shr index) else flags }.toByte())
                present.forEach { if (board.size == 32) b.putInt(it.toInt()) else b.putLong(it) }
            }
            else -> {
                b.put(masks.foldIndexed(0) { index, flags, mask -> if (mask != 0L) flags or (0x80 shr index) else flags }.toByte())
                b.put(present.foldIndexed(0) { index, cut, mask -> cut or (((mask shr 48) and 3L).toInt() shl (6 - 2 * index)) }.toByte())
                present.forEach {
                    b.putShort(((it shr 32) and 0xFFFF).toShort())
                    b.putInt((it and 0xFFFFFFFFL).toInt())
                }
            }
        }
    }

    private data class Quad(val kind: Int, val name: String?, val side: Side?, val gone: Actor?)

    companion object {
        fun platformCode(platform: Platform): Int = when (platform) {
            Platform.Other -> 1
            Platform.Android -> 2
            Platform.IOS -> 3
            Platform.WebBrowser -> 4
            Platform.System -> 5
            Platform.PC -> 6
            Platform.MAC -> 7
            Platform.Linux -> 8
            Platform.UNIX -> 9
        }

        fun platform(code: Int): Platform =
            listOf(Platform.Other, Platform.Android, Platform.IOS, Platform.WebBrowser, Platform.System,
                Platform.PC, Platform.MAC, Platform.Linux, Platform.UNIX).getOrElse(code - 1) { Platform.Other }

        fun reasonCode(reason: TerminationReason): Int = when (reason) {
            TerminationReason.Skill -> 1
            TerminationReason.Leave -> 2
            TerminationReason.Abandon -> 3
            TerminationReason.Surrender -> 4
            TerminationReason.Timeout -> 5
            TerminationReason.AgreedDraw -> 7
            TerminationReason.ForcedDraw -> 8
            TerminationReason.AutomaticDraw -> 9
            TerminationReason.Error -> 15
        }
    }
}
