/*
 * Turns game-record data into game objects: result tokens become GameResult values, piece maps
 * become bitboards, and a Scanner is walked to read moves, comments and nested variations. Move
 * reading is recursive: parseVariations calls parseMoveRecord until a token no longer matches, and
 * parseMoveRecord calls parseVariations for a bracketed variation. A NoSuchElementException from
 * Scanner.skip marks an absent optional part or the end of a sequence, while format errors leave
 * as PgnException through throwParseError. loadGame rebuilds a LocalGame by replaying the listed
 * positions from the initializer's starting node.
 */
package app.lobby

import app.settings.Options
import app.settings.Settings
import app.game.board.Square
import errors.SetUpOptions
import errors.ShortcutHolder
import rensator.AbstractBoard
import rensator.KingsContainingBoard
import rensator.KingsFreeBoard
import checkers.rules.CheckerPiece
import checkers.setup2.StartSquares
import errors.SideRestrictedException
import belmevia.boardgames.checkers.model.PieceType
import belmevia.boardgames.checkers.model.darks
import belmevia.boardgames.core.GameInitializer
import pgn.GameFileEntry
import pgn.GameResult
import pgn.PgnException
import pgn.PgnParseError
import pgn.Turn
import java.util.Scanner

object GameRecordParser {
    /**
     * Null passes through as null; "1/2-1/2" gives Draw, while an unlisted text such as "2-0"
     * raises PgnException with InvalidResult.
     */
    fun parseResult(matchResult: String?): GameResult? {
        return when (matchResult) {
            null -> null
            "1-0"     -> GameResult.WhiteVictory
            "0-1"     -> GameResult.BlackVictory
            "*"       -> GameResult.Unknown
            "1/2-1/2" -> GameResult.Draw
            else -> throwParseError(PgnParseError.InvalidResult)
        }
    }

    /**
     * Declared as Nothing so it can stand as a when branch of any result type.
     */
    fun throwParseError(parsingError: PgnParseError): Nothing = throw PgnException(parsingError)

    fun toBitboardPosition(piecesPositions: Map<Byte, PieceType>): AbstractBoard {
        // A single king of either colour selects the board that also has a kings mask; otherwise
        // only the dark and white masks are filled.
        val isNotKingsFree = piecesPositions.values.any { it == PieceType.WhiteKing || it == PieceType.DarkKing }

        return if (isNotKingsFree) {
            piecesPositions
                .map { (key, value) -> key to toPieceSpec(value) }
                .toMap()
                .let { pieces ->
                    KingsContainingBoard(0, 0, 0).also { board ->
                        pieces.forEach { (key, pieceSpec) ->
                            val index = key.toInt()
                            if (pieceSpec.side == darks) {
                                // Each key is a bit position, so key 5 sets bit value 32 (1L shl
                                // 5) in that side's mask.
                                board.darks = board.darks or (1L shl index)
                            } else {
                                board.whites = board.whites or (1L shl index)
                            }

                            // A king square is set in two masks: its side's mask and the kings
                            // mask.
                            if (pieceSpec.king) {
                                board.kings = board.kings or (1L shl index)
                            }
                        }
                    }
                }
        } else {
            piecesPositions
                .map { (key, value) -> key to toPieceSpec(value) }
                .toMap()
                .let { pieces ->
                    KingsFreeBoard(0, 0).also { board ->
                        pieces.forEach { (key, pieceSpec) ->
                            val index = key.toInt()
                            if (pieceSpec.side == darks) {
                                board.darks = board.darks or (1L shl index)
                            } else {
                                board.whites = board.whites or (1L shl index)
                            }
                        }
                    }
                }
        }
    }

    fun toPieceSpec(pieceType: PieceType): CheckerPiece {
        // The when is exhaustive over the four piece types, so a new type needs a branch here.
        return when (pieceType) {
            PieceType.DarkKing -> StartSquares.darkSquares
            PieceType.DarkMan -> StartSquares.darkSquaresTop
            PieceType.WhiteKing -> StartSquares.whiteSquares
            PieceType.WhiteMan -> StartSquares.whiteSquaresBottom
        }
    }

    /**
     * Validates and records moves from [positions] one by one rather than just loading the final one.
     */
    fun <P : Square, M : ShortcutHolder, S : SetUpOptions> loadGame(
        name: String,
        type: String,
        options: Options,
        settings: Settings,
        gameInitializer: GameInitializer<P, M, S>,
        positions: List<Position>,
    ): LocalGame<P, M, S> {
        // An empty list is rejected before any game is built.
        require(positions.isNotEmpty()) { "Positions list must not be empty" }

        val game = LocalGame(
            name,
            type,
            options,
            settings,
            gameInitializer
        )
        // The initializer's new-round node is recorded first with no move and the game's current
        // remaining times, so each listed position follows it.
        game.recordNode(gameInitializer.newRoundNode, null, game.remainingTimes)

        positions.forEach { (move, remainingDurations) ->
            if (remainingDurations.keys != game.playableSides) {
                remainingDurations.keys
                    .firstOrNull { it !in game.playableSides }
                    .let { throw SideRestrictedException(game.playableSides) }
            }
            // The cast to a generic type is unchecked, so a move of another type is not caught
            // here but only where it is later used.
            @Suppress("UNCHECKED_CAST")
            val action = move as M
            // The node found for the move is recorded together with the move and that position's
            // clock values.
            game.recordNode(game.findNode(action), action, remainingDurations)
        }

        val (finalNode, _) = game.history.last()
        // The last recorded node must declare no winners; otherwise check throws
        // IllegalStateException.
        check(finalNode.winningSides.isEmpty()) { "Game must not have winner(s) after loading but “${finalNode.winningSides}” are declared winners" }
        // Set only after every position has been recorded and the final node checked.
        game.newRoundPending = true

        return game
    }

    /**
     * Tries to read comment from current [scanner] position and returns null if there is no such one.
     * [GameFileEntry.whitespacePattern] are trimmed with single space replacement.
     */
    fun parseComment(scanner: Scanner): String? =
        try {
            // Scanner.skip throws NoSuchElementException when the pattern does not match at the
            // current position, and the catch turns that into null.
            scanner.skip(GameFileEntry.commentPattern.pattern)
            // Group 2 is preferred over group 1; blank text gives null, and whitespace runs
            // collapse to one space after trimming.
            with(scanner.match()) {
                (group(2) ?: group(1))
                    ?.takeUnless { it.isBlank() }
                    ?.trim()
                    ?.replace(GameFileEntry.whitespacePattern, " ")

            }
        } catch (e: NoSuchElementException) {
            null
        }

    internal fun parseMoveRecord(scanner: Scanner): Turn {
        try {
            // The move number is optional; a failed match leaves the scanner where it was.
            scanner.skip(GameFileEntry.moveNumberPattern.pattern)
        } catch (e: NoSuchElementException) {
            // ignore possible absent number part at this point, not failing anyway
        }

        // The token is required: a failed skip throws NoSuchElementException out of this method,
        // which parseVariations takes as the end of its move list.
        scanner.skip(GameFileEntry.tokenPattern.pattern)
        val move = scanner.match().group(1)

        val prepositiveComment = parseComment(scanner)

        val variations = try {
            // An opener starts one nested move list parsed recursively; only that one list is
            // attached to this move.
            scanner.skip(GameFileEntry.variationStartPattern.pattern)
            listOf(parseVariations(scanner))
                .also {
                    try {
                        scanner.skip(GameFileEntry.variationEndPattern.pattern)
                    } catch (e: NoSuchElementException) {
                        // A missing closer becomes PgnException, which the outer catch for
                        // NoSuchElementException does not swallow.
                        throwParseError(PgnParseError.VariationIsNotClosed)
                    }
                }
        } catch (e: NoSuchElementException) {
            // No opener means no variations.
            emptyList()
        }

        // A comment read before the variation is kept and no second one is sought; only without it
        // is a comment after the variation read.
        val postpositiveComment = prepositiveComment ?: parseComment(scanner)

        return Turn(move, postpositiveComment, variations)
    }

    internal fun parseVariations(scanner: Scanner): java.util.ArrayList<Turn> {
        val variation: java.util.ArrayList<Turn> = arrayListOf()

        try {
            // Reads moves until one fails to start with a token. With two moves and then a closer,
            // the third call fails and two turns are returned; an immediate failure gives an empty
            // list.
            while (true) {
                variation.add(parseMoveRecord(scanner))
            }
        } catch (e: NoSuchElementException) {
            return variation
        }
    }
}
