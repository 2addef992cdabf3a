/*
 * Loads one game from a PGN file behind a content URI and wraps it as a read-only GameTable that
 * can be stepped through. load reads the stream, parses the chosen entry and builds a ReplayGame
 * inside a status callback. ReplayGame's constructor checks the recorded moves once against the
 * move tree of the matching variant and keeps every reached node in a list. next, previous and
 * replay then move an index through that list and publish board states on the states flow.
 * Player-facing operations such as join, sitDown and play throw UnsupportedOperationException.
 */
package belmevia.boardgames.checkers.androidapp.loading

import android.content.Context
import android.net.Uri
import dagger.hilt.android.qualifiers.ApplicationContext
import dagger.hilt.android.scopes.ViewModelScoped
import app.hilt.preferences.AppPreferences
import app.game.board.GameTable
import app.game.board.Side
import app.game.board.SquareGrid
import app.settings.Options
import app.settings.Settings
import ai.Actor
import ai.Attendees
import ai.AttendeesWelcomingStarted
import ai.Identification
import ai.MessageSource
import evaluation.BoardSetUpAnimating
import evaluation.Evaluated
import evaluation.MoveAnimating
import evaluation.NextMoveExpected
import evaluation.RoundEnded
import errors.ShortcutHolder
import errors.TerminationReason
import messages.ChatPhrase
import messages.GameRequest
import messages.InteractionEvent
import pgn.Game as PgnGame
import pgn.GameResult
import pgn.PgnException
import pgn.PgnParseError
import pgn.PgnStreamReader
import notation.NotationPatterns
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
import belmevia.boardgames.checkers.model.CustomSetUp
import belmevia.boardgames.checkers.model.GameType
import belmevia.boardgames.checkers.model.Move
import belmevia.boardgames.checkers.model.Piece
import belmevia.boardgames.checkers.model.PieceType
import belmevia.boardgames.checkers.model.Specifics
import belmevia.boardgames.checkers.model.darks
import belmevia.boardgames.checkers.model.whites
import belmevia.boardgames.core.GameInitializer
import belmevia.boardgames.core.Node
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import java.nio.charset.Charset
import javax.inject.Inject

/**
 * Hilt gives one instance per view model scope; apart from its injected dependencies it keeps no
 * state, so load can be called again for another entry.
 */
@ViewModelScoped
class ReplayGamesLoader @Inject constructor(
    @ApplicationContext private val context: Context,
    private val localGamesSettingsProvider: LocalGamesSettingsProvider,
    private val preferencesProvider: AppPreferences,
) {
    /**
     * Returns a ReplayGame for the entryIndex-th game of the file, decoded with the named charset.
     * Parse errors, an unknown game type or a bad FEN propagate out of this call.
     */
    suspend fun load(
        entryUri: Uri,
        entryIndex: Int,
        charset: String,
        loadingStatusUpdater: suspend (Status, suspend () -> Any?) -> Any?,
        loadingCancellationVetoer: suspend () -> Unit,
    ): GameTable {
        // Runs before the stream is opened, so whatever the caller does here happens before any
        // I/O.
        loadingCancellationVetoer()
        // Every entry in the file is read, but only the chosen one goes through parseGame; an
        // index outside the list throws, and a null stream from the resolver fails at the !!. use
        // closes the stream even when parsing throws.
        val game = context.contentResolver.openInputStream(entryUri)!!.use {
            PgnStreamReader(it, Charset.forName(charset)).read()[entryIndex].parseGame()
        }
        // Building ReplayGame runs the whole move check, so it happens under the CheckingReplay
        // status; the updater hands back the block's result as Any?, hence the cast.
        val replayGame = loadingStatusUpdater(Status.CheckingReplay) {
            // Options come from the default AI settings, not from stored preferences.
            val options = AppPreferences.createDefaultAiSettings()
            ReplayGame(
                options = options,
                settings = localGamesSettingsProvider.settings,
                pgnGame = game
            )
        } as ReplayGame
        loadingStatusUpdater(Status.Finalizing) {

        }
        return replayGame
    }

    /**
     * Its state is the turns list, with every reached position, and turnIndex, the position on
     * show; the flows below expose that state.
     */
    class ReplayGame(
        override val options: Options,
        override val settings: Settings,
        private val pgnGame: PgnGame
    ) : GameTable {
        /**
         * With replay set to 1, a new collector receives the last emitted event.
         */
        private val interactionEventsCollector: MutableSharedFlow<InteractionEvent> =
            MutableSharedFlow(
                replay = 1
            )
        /**
         * Seeds participation with the two header player names, black on darks and white on
         * whites, and no observers.
         */
        private val participationEventsCollector: MutableStateFlow<MessageSource> = MutableStateFlow(
            AttendeesWelcomingStarted(
                attendees = Attendees(
                    players = mapOf(
                        darks to Actor("dark", pgnGame.header.black),
                        whites to Actor("white", pgnGame.header.white),
                    ),
                    observers = setOf(),
                )
            )
        )
        private val forceableDrawsCollector: MutableStateFlow<Boolean> = MutableStateFlow(false)
        /**
         * Holds the header's round text as given.
         */
        private val roundsCollector: MutableStateFlow<String> = MutableStateFlow(pgnGame.header.round)
        /**
         * Mirrors turnIndex after each step; 0 is the starting position.
         */
        private val globalTurnsCollector: MutableStateFlow<Int> = MutableStateFlow(0)

        /**
         * True only if every step in the PGN matched a child of the current node; otherwise turns
         * ends at the last matched step.
         */
        val replayComplete: Boolean

        override suspend fun join(identification: Identification): Nothing {
            throw UnsupportedOperationException("Unused for replays")
        }

        override suspend fun accept(
            playerKey: String,
            proposition: GameRequest
        ): Nothing {
            throw UnsupportedOperationException("Unused for replays")
        }

        override suspend fun leave(actorKey: String): Nothing {
            throw UnsupportedOperationException("Unused for replays")
        }

        override suspend fun reject(
            playerKey: String,
            proposition: GameRequest
        ): Nothing {
            throw UnsupportedOperationException("Unused for replays")
        }

        override suspend fun send(
            actorKey: String,
            standardMessage: ChatPhrase
        ): Nothing {
            throw UnsupportedOperationException("Unused for replays")
        }

        suspend fun send(
            actorKey: String,
            freeMessage: String
        ): Nothing {
            throw UnsupportedOperationException("Unused for replays")
        }

        suspend fun setMetadata(
            actorKey: String,
            key: String,
            value: String
        ): Nothing {
            throw UnsupportedOperationException("Unused for replays")
        }

        override suspend fun sitDown(
            actorKey: String,
            side: Side
        ): Nothing {
            throw UnsupportedOperationException("Unused for replays")
        }

        override suspend fun standUp(playerKey: String): Nothing {
            throw UnsupportedOperationException("Unused for replays")
        }

        override suspend fun submit(
            playerKey: String,
            proposition: GameRequest
        ): Nothing {
            throw UnsupportedOperationException("Unused for replays")
        }

        override suspend fun surrender(playerKey: String): Nothing {
            throw UnsupportedOperationException("Unused for replays")
        }

        /**
         * Index into turns of the state on show; entry 0 is the starting position.
         */
        private var turnIndex = 0

        /**
         * Each entry holds the Move that led there (null only for entry 0), a pair of round index
         * and PGN turn index, and the node reached. The turn index is set only on a turn's last
         * step; earlier steps of a multi-step capture get 0.
         */
        private var turns: MutableList<Triple<Move?, Pair<Int, Int>, Node<out Piece, out SquareGrid, Move, Specifics>>> = mutableListOf()
        /**
         * Assigned once in init from the starting node; the step methods replace its value.
         */
        private val statesCollector: MutableStateFlow<Evaluated>

        init {
            // The header's game type text must equal some GameType.type, or construction fails
            // before any move is read.
            val gameType = GameType.values().firstOrNull { it.type == pgnGame.header.gameType }
                ?: throw IllegalArgumentException("No matching game type")
            // With a FEN header the position comes from it. Without one, or when the custom set-up
            // provider returns null, the elvis falls back to the variant's standard starting node.
            var currentNode: Node<out Piece, out SquareGrid, Move, Specifics> = pgnGame.header.fen?.let {
                fen ->
                PgnParseError.InvalidFen.takeIf {
                    !fen.matches(NotationPatterns.positionPattern)
                }?.let {
                    throw PgnException(it)
                }
                // Example: W:W31,32:BK1,5 splits into W, W31,32 and BK1,5; the first part picks
                // the side to move, and the remaining parts become one square-to-piece map.
                val (sideToMove, pieces) = fen.split(":").let {
                    it.component1().let {
                        if (it == "B") {
                            darks
                        } else {
                            whites
                        }
                    } to it.drop(1).let {
                        // Records which sides already have a section, so a second section for the
                        // same side throws.
                        val sides: MutableSet<Side> = mutableSetOf()
                        it.flatMap {
                            // Only a leading B means darks; any other first character is read as
                            // whites.
                            val side = if (it.first() == 'B') {
                                darks
                            } else {
                                whites
                            }
                            if (sides.contains(side)) {
                                throw PgnException(PgnParseError.InvalidFen)
                            }
                            sides.add(side)
                            it.substring(1).split(",").map {
                                val isKing = it.contains("K")
                                // Squares are 1-based in the text and 0-based in the map: K1 under
                                // B becomes square 0 with DarkKing, and 31 under W becomes square
                                // 30 with WhiteMan. A remainder that isn't a number makes toInt
                                // throw.
                                it.substring(startIndex = if (isKing) 1 else 0).toInt() - 1 to if (isKing && side == darks) {
                                    PieceType.DarkKing
                                } else if (isKing && side == whites) {
                                    PieceType.WhiteKing
                                } else if (!isKing && side == darks) {
                                    PieceType.DarkMan
                                } else {
                                    PieceType.WhiteMan
                                }
                            }
                        }.toMap()
                    }
                }
                // The parsed pieces and side to move are handed to the variant's custom set-up
                // provider.
                CustomSetUp(
                    piecesPositions = pieces,
                    activeSide = sideToMove
                ).let {
                    getCustomSetUpNodesProvider(gameType).invoke(it)
                }
            } ?: getGameInitializer(gameType).newRoundNode
            // provide initial state
            statesCollector = MutableStateFlow(
                NextMoveExpected(
                    board = currentNode.board,
                    activeSides = currentNode.activeSides,
                    allowedMoves = currentNode.allowedMoves + currentNode.shortcuts.keys,
                    remainingDurations = mapOf(),
                    specifics = currentNode.specifics,
                    previousMove = null,
                    turn = 1
                )
            )
            // The starting node is stored as entry 0 with no move and pair 0 to 0, so turns is
            // never empty.
            turns.add(
                Triple(
                    first = null,
                    second = 0 to 0,
                    third = currentNode
                )
            )
            // parse moves to comprehend previous turns
            val activeSides: MutableSet<Side> = mutableSetOf()
            // Seeded with the sides active at the start, so the first round closes as soon as a
            // second side has also been active.
            activeSides.addAll(currentNode.activeSides)
            // Cleared when a step matches no child, which stops the parse.
            var isValid = true
            // Counts rounds in which two sides have been active; stored with each step.
            var roundCount = 0
            // The label lets a mismatch stop all remaining turns, not just the current one.
            turnInterpreter@ for ((turnCount, turnTuple) in pgnGame.turns.withIndex()) {
                val turnText = turnTuple.move
                // A simple move gives one Move from its two captured groups, each shifted to
                // 0-based: groups 11 and 15 give Move(10, 14).
                val moves = if (turnText.matches(NotationPatterns.simpleMovePattern)) {
                    val (_, source, target) = NotationPatterns.simpleMovePattern.matchEntire(turnText)!!.groupValues
                    listOf(Move(source.toInt() - 1, target.toInt() - 1))
                } else if (turnText.matches(NotationPatterns.jumpMovePattern)) {
                    // A jump such as 9x18x27 is split on x into consecutive steps, Move(8, 17)
                    // then Move(17, 26), and each step is matched on its own below.
                    val steps = turnText.split("x")
                    steps.drop(1).mapIndexed { i, el ->
                        Move(sourceSquare = steps[i].toInt() - 1, targetSquare = el.toInt() - 1)
                    }
                } else {
                    // Text that fits neither pattern fails construction, while a well-formed but
                    // unmatched step only ends the replay early.
                    throw PgnException(PgnParseError.InvalidMove)
                }
                // Each step advances currentNode, so the next step of the same capture is matched
                // against the node it left behind.
                for ((moveCount, move) in moves.withIndex()) {
                    var intendedMove = move
                    // try the move straight; maybe the move is a part of the sequence
                    val maybeGoodChild = (currentNode.previewChildren() + currentNode.shortcuts).entries.find { child ->
                        child.key.sourceSquare == intendedMove.sourceSquare && child.key.targetSquare == intendedMove.targetSquare
                    }
                    // Entries added so far stay playable; replayComplete becomes false.
                    if (maybeGoodChild == null) {
                        isValid = false
                        break@turnInterpreter
                    } else {
                        // valid; update current node
                        intendedMove = maybeGoodChild.key
                        // Example: a three-step capture at PGN turn 4 adds entries tagged (round,
                        // 0), (round, 0) and (round, 4).
                        turns.add(
                            Triple(
                                intendedMove,
                                // round index, and the turn index on the turn's last move
                                roundCount to if (moveCount < moves.size - 1) {
                                    0
                                } else {
                                    turnCount
                                },
                                maybeGoodChild.value
                            )
                        )
                        currentNode = maybeGoodChild.value
                        // Gathers the sides that became active during this turn.
                        activeSides.addAll(currentNode.activeSides)
                    }
                }
                // Checked after each whole turn, so a multi-step capture counts at most once; the
                // set restarts once a round is counted.
                if (activeSides.size == 2) {
                    roundCount++
                    activeSides.clear()
                }
            }
            replayComplete = isValid
        }

        override val forceableDraws: StateFlow<Boolean>
            get() = forceableDrawsCollector.asStateFlow()
        val globalTurns: StateFlow<Int>
            get() = globalTurnsCollector.asStateFlow()
        override val interactionEvents: SharedFlow<InteractionEvent>
            get() = interactionEventsCollector.asSharedFlow()
        override val name: String
            get() = pgnGame.header.event
        override val participationEvents: StateFlow<MessageSource>
            get() = participationEventsCollector.asStateFlow()
        override val playableSides: Set<Side>
            get() = setOf(darks, whites)
        val rounds: StateFlow<String>
            get() = roundsCollector.asStateFlow()
        override val states: StateFlow<Evaluated>
            get() = statesCollector.asStateFlow()
        /**
         * Pairs, for each PGN turn up to the shown entry, the first active side of the node before
         * that turn's entry with the turn's text. After entry 0 is dropped, the largest turn index
         * gives the last turn n; for each i in 0..n the first entry tagged i is found, with 1 used
         * for i = 0. Example: entries tagged 0, 0, 1, 2 with turnIndex 2 give n = 1, so two pairs.
         * At the starting position the list is empty.
         */
        fun getTurns(): List<Pair<Side, String>> =
            turns.subList(0, turnIndex + 1).run {
                dropWhile {
                    it.first == null
                }

            }.let {
                it.maxByOrNull { it.second.second }?.let {
                    val start = it.second.second
                    (0..start).map { index ->
                        if (index == 0) 1 else turns.indexOfFirst { it.second.second == index }
                    }
                }?.mapIndexed { index, stepIndex ->
                    turns[stepIndex - 1].third.activeSides.first() to pgnGame.turns[index].move
                }
            } ?: emptyList()
        /**
         * Includes the starting entry, so it is one more than the number of recorded steps.
         */
        val turnsCount: Int get() = turns.size
        /**
         * The header's game type text, unchanged.
         */
        override val type: String
            get() = pgnGame.header.gameType

        override suspend fun play(
            playerKey: String,
            move: ShortcutHolder,
        ): Nothing {
            throw UnsupportedOperationException("Unused for replays")
        }

        /**
         * Returns the variant's initializer typed as a function from CustomSetUp to an optional
         * node, so each class here can be invoked with a set-up. The when has no else branch, so
         * every GameType value needs a branch here.
         */
        private fun getCustomSetUpNodesProvider(
            gameType: GameType
        ): (CustomSetUp) -> Node<out Piece, out SquareGrid, Move, Specifics>? {
            return when (gameType) {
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
        }

        /**
         * Same mapping as above, used for the standard starting node when no FEN is given; a new
         * GameType needs a branch in both blocks.
         */
        private fun getGameInitializer(
            gameType: GameType
        ): GameInitializer<Piece, Move, Specifics> {
            return when (gameType) {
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
        }

        /**
         * Moves straight to the given entry; with an animation duration set it first shows a
         * board-set-up animation from the current board to the target board.
         */
        private suspend fun goBackToTurn(turn: Int) {
            // At entry 0 nothing happens; this keeps previous from asking for index -1 and makes
            // replay at entry 0 emit nothing.
            if (turnIndex == 0) {
                return
            }
            val (_, _, currentTurn) = turns[turnIndex]
            val turnToGoBackTo = turns[turn]
            // The index and globalTurns change before the animation delay, so observers see the
            // new turn while the board is still animating.
            turnIndex =  turn
            globalTurnsCollector.value = turn
            // A null duration skips the animation and the delay.
            settings.boardSetUpAnimationDuration?.let {
                boardSetUpAnimationDuration ->
                statesCollector.value = BoardSetUpAnimating(
                    previousBoard = currentTurn.board,
                    nextBoard = turnToGoBackTo.third.board,
                    nextActiveSides = turnToGoBackTo.third.activeSides,
                    nextSpecifics = turnToGoBackTo.third.specifics
                )
                // delay is cancellable; if the caller is cancelled here, states stays at
                // BoardSetUpAnimating.
                delay(boardSetUpAnimationDuration)
            }
            // previousMove is null here, and turn is the entry's round plus one, so round 0 shows
            // as turn 1.
            statesCollector.value = NextMoveExpected(
                board = turnToGoBackTo.third.board,
                activeSides = turnToGoBackTo.third.activeSides,
                allowedMoves = turnToGoBackTo.third.allowedMoves + turnToGoBackTo.third.shortcuts.keys,
                remainingDurations = mapOf(),
                specifics = turnToGoBackTo.third.specifics,
                previousMove = null,
                turn = turnToGoBackTo.second.first + 1
            )
        }

        /**
         * Advances one entry, which is one step of a turn, so a three-step capture takes three
         * calls.
         */
        suspend fun next() {
            // At the last entry, further calls do nothing.
            if (turnIndex >= turns.size - 1) {
                return
            }
            // The node before the step supplies the board animated from and the performing side.
            val (_, _, currentTurn) = turns[turnIndex]
            val nextTurn = turns[turnIndex + 1]
            turnIndex++
            globalTurnsCollector.value = turnIndex
            // nextTurn is at least entry 1, and only entry 0 has a null move, so the !! on its
            // move cannot fail; performingSide is the first active side of the node before the
            // step.
            settings.moveAnimationDuration?.let {
                moveAnimationDuration ->
                statesCollector.value = MoveAnimating(
                    previousBoard = currentTurn.board,
                    nextBoard = nextTurn.third.board,
                    move = nextTurn.first!!,
                    nextActiveSides = nextTurn.third.activeSides,
                    performingSide = currentTurn.activeSides.first(),
                    nextSpecifics = nextTurn.third.specifics
                )
                // Suspends for the configured time, so the following state appears only once the
                // animation time has passed.
                delay(moveAnimationDuration)
            }
            // Before the last entry the replay waits for the next step, with the step just made as
            // previousMove.
            if (turnIndex < turns.size - 1) {
                statesCollector.value = NextMoveExpected(
                    board = nextTurn.third.board,
                    activeSides = nextTurn.third.activeSides,
                    allowedMoves = nextTurn.third.allowedMoves + nextTurn.third.shortcuts.keys,
                    remainingDurations = mapOf(),
                    specifics = nextTurn.third.specifics,
                    previousMove = nextTurn.first!!,
                    turn = nextTurn.second.first + 1
                )
            } else {
                // The last entry ends the replay instead of waiting for a move. Winners come from
                // the header result: a draw gives no winners, and Unknown lists both sides.
                statesCollector.value = RoundEnded(
                    board = nextTurn.third.board,
                    winningSides = when (pgnGame.header.result) {
                        // Each of the four header results maps to a fixed set of winning sides.
                        GameResult.WhiteVictory -> setOf(whites)
                        GameResult.BlackVictory -> setOf(darks)
                        GameResult.Draw -> setOf()
                        GameResult.Unknown -> setOf(whites, darks)
                    },
                    reason = TerminationReason.Timeout,
                    rankingVariations = mapOf(),
                    gameEnded = false,
                    finishingMove = null
                )
            }
        }

        /**
         * One entry back, shown with the board-set-up animation rather than a reversed move
         * animation.
         */
        suspend fun previous() {
            goBackToTurn(turnIndex - 1)
        }

        /**
         * Returns to entry 0 in one jump instead of stepping back move by move.
         */
        suspend fun replay() {
            goBackToTurn(0)
        }
    }
}
