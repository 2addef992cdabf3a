package belmevia.boardgames.checkers.androidapp

import app.game.board.SquareGrid
import app.game.board.Square

/**
 * [removeIf] returns a grid with pieces removed if [condition] returns true for their position.
 * It does not modify the source grid.
 */
fun SquareGrid.removeIf(condition: (position: Int) -> Boolean): SquareGrid = object: SquareGrid {
    // The width and height are copied once. Pieces and the condition are read on every get, so the
    // result follows later changes to the source.
    override val height: Int = this@removeIf.height
    override val width: Int = this@removeIf.width

    override fun get(square: Int): Square? {
        return if (condition(square))
            null
        else
            this@removeIf[square]
    }

    // An 8x8 grid has a size of 64.
    override val size: Int
        get() = height * width
}
