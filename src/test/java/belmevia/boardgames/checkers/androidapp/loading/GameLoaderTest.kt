/*
 * Checks that each game type's initializer starts a new round on a board of the variant's size,
 * with men on exactly the expected squares and the variant's starting side to move. It also checks
 * that the stored openings equal the nodes reached by playing their moves from a new round.
 * Expected pieces are built from per-type square ranges and compared with the map that piecesOf
 * reads back from the node's board.
 */
package belmevia.boardgames.checkers.androidapp.loading

import app.game.board.Side
import belmevia.boardgames.checkers.model.GameType
import belmevia.boardgames.checkers.model.GameType.*
import belmevia.boardgames.checkers.model.Move
import belmevia.boardgames.checkers.model.PieceType
import belmevia.boardgames.checkers.model.darks
import belmevia.boardgames.checkers.model.whites
import org.junit.Assert.assertEquals
import org.junit.Test

class GameLoaderTest {

    /** Squares of the side on square 0 and of the other side, per game type. */
    private fun homeSquares(type: GameType) = when (type) {
        // Squares 0..49: 20 men per side, with 20..29 left empty between them.
        InternationalCheckers, AntiInternationalCheckers -> 0..19 to 30..49
        // 16 men per side; squares 0..7, 24..39 and 56..63 stay empty.
        TurkishDama -> 8..23 to 40..55
        // 8 men per side on squares 0..31, leaving 8..23 empty.
        ThaiMakhos -> 0..7 to 24..31
        else -> 0..11 to 20..31
    }

    @Test
    fun everyGameTypeStartsWithEachSideOnItsHomeSquares() {
        for (type in GameType.values()) {
            val variant = variantOf(type)
            val node = initializer(type).newRoundNode
            val (zeroSquares, farSquares) = homeSquares(type)
            val manOf = { side: Side -> if (side == darks) PieceType.DarkMan else PieceType.WhiteMan }
            // The far side is whichever of darks and whites is not the zero side, so each range
            // gets its own side's man.
            val farSide = if (variant.zeroSide == darks) whites else darks
            val expected = zeroSquares.associateWith { manOf(variant.zeroSide) } + farSquares.associateWith { manOf(farSide) }

            // type.name is the assertion message, so a failure names the game type that broke
            // inside the single loop.
            assertEquals(type.name, variant.boardWidth to variant.boardHeight, node.board.width to node.board.height)
            assertEquals(type.name, expected, piecesOf(node.board))
            assertEquals(type.name, setOf(variant.startingSide), node.activeSides)
        }
    }

    /** The openings the bot knows are custom set-ups; they must equal the nodes reached by playing their moves. */
    @Test
    fun standardOpeningsEqualThePositionsTheirMovesReach() {
        // getValue throws if the move is not a child of the start node, which fails the test
        // before any comparison.
        val english = initializer(EnglishDraughts).newRoundNode.children.getValue(Move(10, 14))
        assertEquals(englishDraughtsOpenings[0], english)
        assertEquals(englishDraughtsOpenings[1], english.children.getValue(Move(21, 16)))

        val international = initializer(InternationalCheckers).newRoundNode.children.getValue(Move(31, 27))
        assertEquals(internationalCheckersOpenings[0], international)
        assertEquals(internationalCheckersOpenings[1], international.children.getValue(Move(18, 22)))
    }
}
