/*
 * Records a running checkers round as a PGN replay. The constructor seeds a list of positions from
 * the variant's starting node and the moves already played, then collects the game table's state
 * and participation flows. Animation states and new positions are appended to that list, and a
 * repeated position cuts it back to that point. A round end turns the list into a Game, keeps it
 * in latestGame and writes it to a file in app storage. When turns are built, consecutive jump
 * steps are grouped into one capture, and a node rebuilt from the position before that capture
 * picks either a matching shortcut or one disambiguated full sequence.
 */
package belmevia.boardgames.checkers.androidapp.replays

import android.content.Context
import android.util.Log
import app.game.board.GameTable
import app.game.board.Side
import app.game.board.SquareGrid
import ai.Actor
import ai.MessageSource
import checkers.setup.CheckersInitializer18 as AntiInternationalCheckersInitializer
import checkers.setup.CheckersInitializer19 as BrazilianCheckersInitializer
import checkers.setup.CheckersInitializer20 as EnglishDraughtsInitializer
import checkers.setup.Variant24Initializer as PoolCheckersInitializer
import checkers.setup.Variant25Initializer as RussianShashkiInitializer
import checkers.setup.Variant26Initializer as SpanishDamasInitializer
import checkers.setup.TopBottomSetUpInitializer
import checkers.setup.ShortRowsSetUpInitializer
import checkers.setup.ReversedSetUpInitializer
import checkers.setup.CheckersGameInitializer
import checkers.setup2.GameSetup
import evaluation.Evaluated
import evaluation.MoveAnimating
import evaluation.NextMoveExpected
import evaluation.RoundEnded
import java.io.File
import java.io.FileOutputStream
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import kotlinx.datetime.Clock
import kotlinx.datetime.TimeZone
import kotlinx.datetime.toJavaLocalDateTime
import kotlinx.datetime.toLocalDateTime
import kotlin.math.abs
import belmevia.boardgames.checkers.androidapp.R
import belmevia.boardgames.checkers.androidapp.loading.toNotation
import belmevia.boardgames.checkers.model.CustomSetUp
import belmevia.boardgames.checkers.model.GameType
import belmevia.boardgames.checkers.model.Move
import belmevia.boardgames.checkers.model.Piece
import belmevia.boardgames.checkers.model.PieceType
import belmevia.boardgames.checkers.model.Specifics
import belmevia.boardgames.checkers.model.darks
import belmevia.boardgames.checkers.model.whites
import belmevia.boardgames.core.Node
import errors.SetUpOptions
import pgn.Game
import pgn.GameResult
import pgn.Header
import pgn.PgnWriter
import pgn.Turn

/**
 * Collection of both game flows starts in init and runs in the given coroutineScope, so the
 * recorder keeps listening for as long as that scope is active.
 */
class PgnReplaysRecorder(
    private val context: Context,
    private val targetFilename: String,
    coroutineScope: CoroutineScope,
    game: GameTable,
    alreadyPlayedMoves: List<Move>,
) {

    /**
     * Set only when a round end yields a replay, so a round too short to record leaves the
     * previous replay in place.
     */
    var latestGame: Game? = null
        private set

    /**
     * Replaced as a whole by each participation message that lists exactly two players, and looked
     * up by darks and whites for the header names.
     */
    private var players: Map<Side, Actor> = emptyMap()

    /**
     * Turns a board, its specifics and its active sides into a node for the current variant;
     * toTurns uses it to recompute the shortcuts and capture tree available from a recorded
     * position.
     */
    private val nodesBuilder: (SquareGrid, SetUpOptions?, Set<Side>) -> Node<out Piece, out SquareGrid, Move, Specifics>
    /**
     * Positions of the current round in order, each carrying the move that produced it in
     * previousMove (the seeded starting position has none); cleared on every round end.
     */
    private val positions: MutableList<NextMoveExpected>
    /**
     * Starts at 1, goes up after each round that produced a replay, and is written as the Round
     * header.
     */
    private var round: Int
    private val gameType: String

    init {
        // first throws NoSuchElementException when the table's type matches no GameType.
        val gameType = GameType.values().first { it.type == game.type }
        nodesBuilder = when (gameType) {
            GameType.InternationalCheckers -> TopBottomSetUpInitializer()
            GameType.EnglishDraughts -> EnglishDraughtsInitializer()
            GameType.ItalianDama -> ShortRowsSetUpInitializer()
            GameType.PoolCheckers -> PoolCheckersInitializer()
            GameType.SpanishDamas -> SpanishDamasInitializer()
            GameType.RussianShashki -> RussianShashkiInitializer()
            GameType.BrazilianCheckers -> BrazilianCheckersInitializer()
            GameType.TurkishDama -> GameSetup()
            GameType.ThaiMakhos -> CheckersGameInitializer()
            GameType.AntiInternationalCheckers -> AntiInternationalCheckersInitializer()
            GameType.Poddavki -> ReversedSetUpInitializer()
        }

        positions = mutableListOf()
        // The starting node comes from a fresh initializer, separate from the one stored in
        // nodesBuilder.
        var node: Node<out Piece, out SquareGrid, Move, Specifics> = when (gameType) {
            GameType.InternationalCheckers -> TopBottomSetUpInitializer().newRoundNode
            GameType.EnglishDraughts -> EnglishDraughtsInitializer().newRoundNode
            GameType.ItalianDama -> ShortRowsSetUpInitializer().newRoundNode
            GameType.PoolCheckers -> PoolCheckersInitializer().newRoundNode
            GameType.SpanishDamas -> SpanishDamasInitializer().newRoundNode
            GameType.RussianShashki -> RussianShashkiInitializer().newRoundNode
            GameType.BrazilianCheckers -> BrazilianCheckersInitializer().newRoundNode
            GameType.TurkishDama -> GameSetup().newRoundNode
            GameType.ThaiMakhos -> CheckersGameInitializer().newRoundNode
            GameType.AntiInternationalCheckers -> AntiInternationalCheckersInitializer().newRoundNode
            GameType.Poddavki -> ReversedSetUpInitializer().newRoundNode
        }
        positions += node.toNextMoveExpected()
        if (alreadyPlayedMoves.isNotEmpty()) {
            // All but the last already-played move are replayed through the node tree, using the
            // shortcuts map for shortcut moves and the preview children otherwise; the !! throws
            // if a move is not a child of the current node.
            for (move in alreadyPlayedMoves.dropLast(1)) {
                node = (if (move.shortcut) node.shortcuts else node.previewChildren())[move]!!
                positions += node.toNextMoveExpected(move)
            }
        }

        round = 1
        this.gameType = game.type

        game.states.onEach { handleGameState(it) }.launchIn(coroutineScope)
        game.participationEvents.onEach { handleParticipationEvent(it) }.launchIn(coroutineScope)
    }

    /**
     * Records the position after an animated move, with previousMove set so toTurns can read which
     * move led to it; nothing in this class reads the empty allowed moves or durations.
     */
    private fun MoveAnimating.toNextMoveExpected() = NextMoveExpected(
        board = nextBoard,
        activeSides = nextActiveSides,
        allowedMoves = emptySet(),
        remainingDurations = emptyMap(),
        specifics = nextSpecifics,
        previousMove = move,
        0,
    )

    /**
     * The final board of a round, with no side to move; only generateReplay appends it.
     */
    private fun RoundEnded.toNextMoveExpected() = NextMoveExpected(
        board = board,
        activeSides = emptySet(),
        allowedMoves = emptySet(),
        remainingDurations = emptyMap(),
        specifics = null,
        previousMove = finishingMove,
        0,
    )

    /**
     * allowedMoves joins the ordinary children with the shortcut moves of the node.
     */
    private fun Node<out Piece, out SquareGrid, Move, Specifics>.toNextMoveExpected(previousMove: Move? = null) = NextMoveExpected(
        board = board,
        activeSides = activeSides,
        allowedMoves = previewChildren().keys + shortcuts.keys,
        remainingDurations = emptyMap(),
        specifics = specifics,
        previousMove = previousMove,
        0,
    )

    /**
     * Picks one full capture sequence that matches the jump steps actually played. It keeps
     * sequences from the node's capture tree that end on the played target square, then the
     * longest of them, then those sharing the most capture squares with the played steps. After
     * that it repeatedly finds the first index where the candidates differ and keeps those whose
     * step there lands nearest its captured square. Example: two 3-step candidates that differ at
     * index 1, with distances 1 and 3, leave only the first.
     */
    private fun disambiguate(capturesOrShortcuts: List<Move>, node: Node<out Piece, out SquareGrid, Move, Specifics>): List<Move> {
        val longestSequences = expandCaptures(node.activeSides, node, emptyList())
            .filter { it.last().targetSquare == capturesOrShortcuts.last().targetSquare }
        // Throws NoSuchElementException if no capture sequence ends on the played target square
        val maxSize = longestSequences.maxOf { it.size }
        val filteredLongest = longestSequences.filter { it.size == maxSize }
        // Let's filter by max shortcuts
        val maxShortcutsCount = filteredLongest.associateWith { sequence ->
            sequence.count { move -> capturesOrShortcuts.any { shortcut -> shortcut.captureSquare == move.captureSquare } }
        }
        // Result will always contain at least one element, so max() and first() won't throw
        val maxShortcut = maxShortcutsCount.values.max()
        val filteredMatchingShortcuts = maxShortcutsCount.filterValues { it == maxShortcut }
        val candidates = filteredMatchingShortcuts.keys.toMutableList()
        val firstSequenceSize = candidates.first().size
        while (candidates.size > 1) {
            // Candidates are distinct map keys of equal length, so some index holds more than one
            // distinct move and first finds it; seenTargets keeps one candidate per distinct move
            // at that index.
            val firstDifferentMoveIndex = (0 until firstSequenceSize).first { seqIndex ->
                val seenTargets = HashSet<Move>()
                val capturesBySquareIndex = candidates.filter { seenTargets.add(it[seqIndex]) }
                capturesBySquareIndex.size != 1
            }
            // Keep the sequences whose differing move lands closest to the captured piece
            val minimalMoveDistance = candidates.minOf {
                // The distance is the absolute difference of the two square indices; the !! throws
                // if a step has no capture square.
                abs(it[firstDifferentMoveIndex].captureSquare!! - it[firstDifferentMoveIndex].targetSquare)
            }
            val removed = candidates.removeIf { capturesSequence ->
                abs(capturesSequence[firstDifferentMoveIndex].captureSquare!! - capturesSequence[firstDifferentMoveIndex].targetSquare) != minimalMoveDistance
            }
            // When every candidate has the same minimal distance nothing is removed, and the first
            // of the remaining ties is returned.
            if (!removed) {
                break
            }
        }
        return candidates.first()
    }

    /**
     * Enumerates depth-first every path of children while the same sides stay to move, returning
     * the moves along each path. A path ends when a node has no children or the side to move
     * changes, so a starting node with no children yields one empty list.
     */
    private fun expandCaptures(sides: Set<Side>, node: Node<out Piece, out SquareGrid, Move, Specifics>, captures: List<Move>): List<List<Move>> {
        val expansions = node.previewChildren()
        return if (expansions.isEmpty() || node.activeSides != sides) {
            listOf(captures)
        } else {
            val allCaptures = mutableListOf<List<Move>>()
            for ((capture, next) in expansions) {
                allCaptures += expandCaptures(sides, next, captures + capture)
            }
            allCaptures
        }
    }

    /**
     * Returns null when fewer than two positions remain, which is too few to contain any move.
     */
    private fun generateReplay(roundEndEvent: RoundEnded?): Game? {
        var finalPositions = positions.toList()
        if (finalPositions.size < 2) {
            Log.w(PgnReplaysRecorder::class.simpleName, "Unsufficient positions to record")
            return null
        }
        val firstMove = finalPositions.first().previousMove as Move?
        if (firstMove != null && (firstMove.captureSquare != null || firstMove.shortcut)) {
            // When the first kept position was reached by a capture or a shortcut, the positions
            // where the same sides are still to move are dropped, so the turns start after that
            // capture has finished.
            val referenceActiveSides = finalPositions.first().activeSides
            finalPositions = finalPositions.dropWhile { it.activeSides == referenceActiveSides }
            if (finalPositions.size < 2) {
                Log.w(PgnReplaysRecorder::class.simpleName, "Unsufficient positions to record after adjustement")
                return null
            }
        }
        val event = context.getString(R.string.replays_event)
        val now = Clock.System.now().toLocalDateTime(TimeZone.currentSystemDefault()).toJavaLocalDateTime()
        // Dates are written as year.month.day with zero padding, so month 3 and day 5 become 03
        // and 05.
        val date = "${now.year}.${now.monthValue.toString().padStart(2, '0')}.${now.dayOfMonth.toString().padStart(2, '0')}"
        val blackPlayer = players[darks]?.let {
            if (it.human) {
                it.name
            } else {
                context.getString(R.string.replays_ai_player_name, it.name)
            }
        } ?: "???"
        val whitePlayer = players[whites]?.let {
            if (it.human) {
                it.name
            } else {
                context.getString(R.string.replays_ai_player_name, it.name)
            }
        } ?: "???"
        // An empty winner set means a draw; darks are checked before whites, so a set holding both
        // gives BlackVictory, and a missing event gives Unknown.
        val result = when {
            roundEndEvent?.winningSides?.isEmpty() == true -> GameResult.Draw
            roundEndEvent?.winningSides?.contains(darks) == true -> GameResult.BlackVictory
            roundEndEvent?.winningSides?.contains(whites) == true -> GameResult.WhiteVictory
            else -> GameResult.Unknown
        }
        val roundText = round.toString()
        // A FEN is written only when the first position is not a starting one. It is built from
        // the side letter, then ":B" and ":W" lists of 1-based squares with kings prefixed by K.
        // For example, white to move with dark pieces at indices 0 and 5 (the second a king) and a
        // white man at 31 gives W:B1,K6:W32.
        val fen = if (finalPositions.first().previousMove != null) {
            val customSetUp = finalPositions.first().toCustomSetUp()
            val activeSide = if (customSetUp.activeSide == whites) "W" else "B"
            val blackPieces = customSetUp.piecesPositions
                .filter { it.value == PieceType.DarkMan || it.value == PieceType.DarkKing }
            val blackPiecesText = if (blackPieces.isEmpty()) {
                ""
            } else {
                ":B" + blackPieces
                    .map { (if (it.value == PieceType.DarkKing) "K" else "") + (it.key + 1) }
                    .joinToString(separator = ",")
            }
            val whitePieces = customSetUp.piecesPositions
                .filter { it.value == PieceType.WhiteMan || it.value == PieceType.WhiteKing }
            val whitePiecesText = if (whitePieces.isEmpty()) {
                ""
            } else {
                ":W" + whitePieces
                    .map { (if (it.value == PieceType.WhiteKing) "K" else "") + (it.key + 1) }
                    .joinToString(separator = ",")
            }
            "$activeSide$blackPiecesText$whitePiecesText"
        } else {
            null
        }
        // Let's append end of game final position, unless the finishing move's animation already recorded it
        if (roundEndEvent?.finishingMove != null && finalPositions.last().previousMove != roundEndEvent.finishingMove) {
            finalPositions += roundEndEvent.toNextMoveExpected()
        }
        val turns = finalPositions.toTurns()
        return Game(
            header = Header(
                event = event,
                site = "?",
                gameType = gameType,
                date = date,
                result = result,
                round = roundText,
                white = whitePlayer,
                black = blackPlayer,
                fen = fen
            ),
            preGameComment = null,
            turns = turns,
        )
    }

    /**
     * Routes each evaluated state into the position list; states of any other type are ignored.
     */
    private fun handleGameState(gameState: Evaluated) {
        when (gameState) {
            is MoveAnimating -> positions += gameState.toNextMoveExpected()
            is NextMoveExpected -> {
                // This is an undo: the next position is an already known one
                val lastAlreadyPresentPositionIndex = positions.indexOfLast {
                    // The latest position matching board, active sides and specifics is kept, and
                    // everything recorded after it is dropped.
                    it.evaluation == gameState.evaluation && it.activeSides == gameState.activeSides && it.specifics == gameState.specifics
                }
                if (lastAlreadyPresentPositionIndex != -1) {
                    positions.subList(lastAlreadyPresentPositionIndex + 1, positions.size).clear()
                } else {
                    positions += gameState
                }
            }

            is RoundEnded -> {
                // The replay is built before the list is cleared; the list is cleared even when no
                // replay results, and in that case round is not incremented.
                val replay = generateReplay(gameState)
                positions.clear()
                if (replay == null) {
                    return
                }
                latestGame = replay
                // Writing runs in a new IO scope that does not depend on the recorder's scope, and
                // the file is overwritten with this single replay each time.
                CoroutineScope(Dispatchers.IO).launch {
                    Log.d(PgnReplaysRecorder::class.simpleName, "Saving PGN replay $replay")
                    FileOutputStream(File(context.filesDir, targetFilename)).use { os ->
                        PgnWriter.writeAsync(os, listOf(replay), variationsPerNumber = 2)
                    }
                }
                round++
            }
            else -> { /* Do nothing */ }
        }
    }

    private fun handleParticipationEvent(participationEvent: MessageSource) {
        // Messages without exactly two players leave the current players unchanged.
        if (participationEvent.message.players.size != 2) {
            return
        }
        players = participationEvent.message.players
    }

    /**
     * Maps each occupied board index to a PieceType, and any piece that is neither dark nor a
     * white king becomes WhiteMan. activeSide takes the first active side, which throws when there
     * is none.
     */
    private fun NextMoveExpected.toCustomSetUp() = CustomSetUp(
        piecesPositions = (0 until evaluation.size)
            .map { index -> index to (evaluation[index] as Piece?)?.let {
                when {
                    it.side == darks && it.king -> PieceType.DarkKing
                    it.side == darks -> PieceType.DarkMan
                    it.side == whites && it.king -> PieceType.WhiteKing
                    else -> PieceType.WhiteMan
                }
            }}
            .filter { it.second != null }
            .associate { it.first to it.second!! },
        activeSide = activeSides.first(),
    )

    /**
     * Walks the positions from index 1 and skips those without a previous move. Each quiet move
     * becomes its own turn. A capture or shortcut is extended while the next recorded move starts
     * where the last one ended, so 12 to 19 followed by 19 to 26 forms one chain.
     */
    private fun List<NextMoveExpected>.toTurns() = buildList {
        var current = 1
        while (current < this@toTurns.size) {
            val index = current
            current++

            val move = this@toTurns[index].previousMove as Move? ?: continue

            if (!move.shortcut && move.captureSquare == null) {
                add(Turn(listOf(move).toNotation(), null, emptyList()))
                continue
            }

            val jumps = mutableListOf(move)
            var expectedSource: Int = jumps.last().targetSquare
            while (index + jumps.size < this@toTurns.size) {
                // The !! assumes every position after the chain's start carries a previous move.
                val nextPreviousMove = this@toTurns[index + jumps.size].previousMove!! as Move
                if (nextPreviousMove.sourceSquare != expectedSource) {
                    break
                }
                jumps += nextPreviousMove
                expectedSource = nextPreviousMove.targetSquare
            }

            // A chain of one step is written as played, with no rebuilding of the node.
            if (jumps.size == 1) {
                add(Turn(listOf(jumps.single()).toNotation(), null, emptyList()))
                continue
            }

            // Position from which the capture sequence started
            val expanded = this@toTurns[index - 1]
            val jumpSource = jumps.first().sourceSquare
            val jumpDestination = jumps.last().targetSquare
            // Rebuilds the node at the chain's start and prefers a shortcut with the same start
            // and end squares over a full disambiguated sequence.
            val nextNode = nodesBuilder(expanded.evaluation, expanded.specifics, expanded.activeSides)
            val shortcuts = nextNode.shortcuts.keys
                .firstOrNull { it.shortcut && it.sourceSquare == jumpSource && it.targetSquare == jumpDestination }
            if (shortcuts != null) {
                add(Turn(listOf(shortcuts).toNotation(), null, emptyList()))
            } else {
                val disambiguations = disambiguate(jumps, nextNode)
                // An empty sequence stops turn building, so later moves are left out of the
                // replay.
                if (disambiguations.isEmpty()) {
                    return@buildList
                }
                add(Turn(disambiguations.toNotation(), null, emptyList()))
            }
            // current has already moved past the first step, so this skips the rest of the chain;
            // a three-step chain advances current by three in total.
            current += jumps.size - 1
        }
    }

    companion object {
        /**
         * Body of the filters handed to removeIf in this class: the candidate passes when the filter
         * says so.
         */
        @JvmStatic
        fun matchesFilter(candidate: Any?, filter: (Any?) -> Boolean): Boolean = filter(candidate)
    }
}
