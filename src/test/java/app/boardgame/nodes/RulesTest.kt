package app.boardgame.nodes

import app.game.board.Side
import belmevia.boardgames.checkers.androidapp.loading.initializer
import belmevia.boardgames.checkers.androidapp.loading.piecesOf
import belmevia.boardgames.checkers.androidapp.loading.position
import belmevia.boardgames.checkers.androidapp.loading.variantOf
import belmevia.boardgames.checkers.model.GameType
import belmevia.boardgames.checkers.model.GameType.*
import belmevia.boardgames.checkers.model.Move
import belmevia.boardgames.checkers.model.PieceType.*
import belmevia.boardgames.checkers.model.darks
import belmevia.boardgames.checkers.model.whites
import org.junit.Assert.assertEquals
import org.junit.Test

/**
 * Rules of the node trees, on 0-based squares. On the 4x8 boards square 0 is top left of the top row, rows hold 4
 * squares, and darks start on the low squares in English draughts.
 */
class RulesTest {

    @Test
    fun legalMovesAreListedAndACaptureIsCompulsory() {
        val english = initializer(EnglishDraughts).newRoundNode
        val opening = setOf(Move(8, 12), Move(8, 13), Move(9, 13), Move(9, 14), Move(10, 14), Move(10, 15), Move(11, 15))
        assertEquals(opening, english.allowedMoves)
        assertEquals(opening, english.children.keys)

        // Turkish men move straight: only the front row of whites can step forward.
        assertEquals((16..23).map { Move(it, it + 8) }.toSet(), initializer(TurkishDama).newRoundNode.children.keys)

        // The man on 0 could step, but the man on 9 can take 13.
        val capture = position(EnglishDraughts, darks, 0 to DarkMan, 9 to DarkMan, 13 to WhiteMan)
        assertEquals(setOf(Move(9, 16, 13)), capture.allowedMoves)
        assertEquals(setOf(Move(9, 16, 13)), capture.children.keys)
    }

    @Test
    fun multiJumpIsPlayedStepByStepOrAsOneShortcut() {
        val node = position(EnglishDraughts, darks, 9 to DarkMan, 13 to WhiteMan, 21 to WhiteMan, 28 to WhiteMan)

        val halfway = node.children.getValue(Move(9, 16, 13))
        assertEquals(setOf(darks), halfway.activeSides)
        assertEquals(setOf(Move(16, 25, 21)), halfway.children.keys)

        assertEquals(setOf(Move(9, 25, shortcut = true)), node.shortcuts.keys)
        val end = node.shortcuts.getValue(Move(9, 25, shortcut = true))
        assertEquals(mapOf(25 to DarkMan, 28 to WhiteMan), piecesOf(end.board))
        assertEquals(setOf(whites), end.activeSides)
        assertEquals(end, halfway.children.getValue(Move(16, 25, 21)))
    }

    @Test
    fun theLongestCaptureIsCompulsoryOnlyWhereTheVariantSaysSo() {
        // 9 can take two men (13, 21), 11 only one (15).
        val pieces = arrayOf(9 to DarkMan, 11 to DarkMan, 13 to WhiteMan, 15 to WhiteMan, 21 to WhiteMan, 28 to WhiteMan)
        assertEquals(setOf(Move(9, 16, 13), Move(11, 18, 15)), position(EnglishDraughts, darks, *pieces).children.keys)
        assertEquals(setOf(Move(9, 16, 13)), position(BrazilianCheckers, darks, *pieces).children.keys)
    }

    @Test
    fun aManReachingTheFarRowIsCrownedAndMidCaptureOnlyWhereTheVariantSaysSo() {
        val crowned = position(EnglishDraughts, whites, 5 to WhiteMan, 16 to DarkMan).children.getValue(Move(5, 1))
        assertEquals(mapOf(1 to WhiteKing, 16 to DarkMan), piecesOf(crowned.board))

        // The man on 9 takes 6 landing on the far row (2), then takes 7 backwards landing on 11. Brazilian men pass
        // the far row uncrowned; Russian men are crowned there and go on as kings. Whites crown on the top row in
        // the Brazilian set-up, darks in the Russian one.
        val brazilian = position(BrazilianCheckers, whites, 9 to WhiteMan, 6 to DarkMan, 7 to DarkMan)
        assertEquals(mapOf(11 to WhiteMan), piecesOf(brazilian.shortcuts.getValue(Move(9, 11)).board))
        val russian = position(RussianShashki, darks, 9 to DarkMan, 6 to WhiteMan, 7 to WhiteMan)
        assertEquals(mapOf(11 to DarkKing), piecesOf(russian.shortcuts.getValue(Move(9, 11)).board))
    }

    @Test
    fun aSideWithoutLegalMoveLosesButWinsInLoserWinsTypes() {
        // The white man on 4 is blocked by the dark man on 0.
        val blocked = position(EnglishDraughts, whites, 4 to WhiteMan, 0 to DarkMan)
        assertEquals(emptySet<Side>(), blocked.activeSides)
        assertEquals(setOf(darks), blocked.winningSides)

        for (type in GameType.values()) {
            val noWhitePieces = position(type, whites, 12 to DarkMan)
            assertEquals(type.name, emptySet<Side>(), noWhitePieces.activeSides)
            assertEquals(type.name, setOf(if (variantOf(type).loserWins) whites else darks), noWhitePieces.winningSides)
        }
    }
}
