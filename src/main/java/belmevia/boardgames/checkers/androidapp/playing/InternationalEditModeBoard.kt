/*
 * A fixed 5-wide, 10-high SquareGrid whose 50 squares hold one king and one man per side, all
 * others empty.
 */
package belmevia.boardgames.checkers.androidapp.playing

import app.game.board.SquareGrid
import belmevia.boardgames.checkers.model.Piece

object InternationalEditModeBoard : SquareGrid {

    override val width = 5
    override val height = 10
    override val size
        get() = width * height

    /**
     * Square 0 is the first index and 49 the last; any other index, even out of range, yields
     * null.
     */
    override fun get(square: Int): Piece? =
            when (square) {
                49 -> DarkKing
                28 -> WhiteMan
                26 -> DarkMan
                0 -> WhiteKing
                else -> null
            }
}
