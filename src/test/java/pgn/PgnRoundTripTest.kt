/*
 * Round-trip test of the PGN code. Four English-draughts moves are played through the engine's
 * move tree and turned into notation, and two games are built from them: one from the start and
 * one from a FEN set-up. Both are written to a byte buffer and parsed back, and the parsed games
 * must equal the originals.
 */
package pgn

import belmevia.boardgames.checkers.androidapp.loading.initializer
import belmevia.boardgames.checkers.androidapp.loading.toNotation
import belmevia.boardgames.checkers.model.GameType
import belmevia.boardgames.checkers.model.Move
import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream
import org.junit.Assert.assertEquals
import org.junit.Test

class PgnRoundTripTest {

    @Test
    fun playedGamesAreWrittenAndReadBackWithTheSameTagsAndMoves() {
        // Played through the engine and noted as PgnReplaysRecorder notes moves.
        var node = initializer(GameType.EnglishDraughts).newRoundNode
        // getValue throws NoSuchElementException when a move is not a child of the current node,
        // so this also checks that the moves are legal in this order from the start.
        val turns = listOf(Move(10, 14), Move(21, 17), Move(14, 21, 17), Move(25, 16, 21)).map { move ->
            node = node.children.getValue(move)
            Turn(listOf(move).toNotation(), null, emptyList())
        }
        // Move squares are one lower than the notation: Move(10, 14) becomes "11-15", and the
        // capture Move(14, 21, 17) becomes "15x22", with its third square not written.
        assertEquals(listOf("11-15", "22-18", "15x22", "26x17"), turns.map { it.move })

        val fromStart = Game(Header("Replay", "?", "21", "2024.01.31", GameResult.WhiteVictory, "1", "Ann", "Bot", null), null, turns)
        // A game from a set-up position carries its FEN.
        val fromSetUp = Game(Header("Replay", "?", "21", "2024.02.01", GameResult.Unknown, "2", "Bot", "Ann", "B:W18,22:B15"),
            "after a set-up", turns.drop(2))

        val file = ByteArrayOutputStream()
        GameWriterLambda(listOf(fromStart, fromSetUp), file, Charsets.UTF_8, 2).write()
        val read = PgnStreamReader(ByteArrayInputStream(file.toByteArray()), Charsets.UTF_8).read().map { it.parseGame() }

        assertEquals(listOf(fromStart, fromSetUp), read)
    }
}
