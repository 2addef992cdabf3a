/*
 * A fixed 4-wide, 8-high SquareGrid whose 32 squares hold one king and one man per side, all
 * others empty.
 */
package belmevia.boardgames.checkers.androidapp.playing

import app.game.board.SquareGrid
import belmevia.boardgames.checkers.model.Piece

object NormalEditModeBoard : SquareGrid {

    override val width = 4
    override val height = 8
    override val size
        get() = width * height

    /**
     * Square 0 is the first index and 31 the last; any other index, even out of range, yields
     * null.
     */
    override fun get(square: Int): Piece? =
            when (square) {
                31 -> DarkKing
                22 -> WhiteMan
                15 -> DarkMan
                0 -> WhiteKing
                else -> null
            }
}
