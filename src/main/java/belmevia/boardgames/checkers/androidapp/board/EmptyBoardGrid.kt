/*
 * Presents a grid with the board view's rows and columns in which every square is empty, so get
 * returns null for each square.
 */
package belmevia.boardgames.checkers.androidapp.board

import app.game.board.SquareGrid
import belmevia.boardgames.checkers.model.Piece

class EmptyBoardGrid(view: BoardView) : SquareGrid {

    override val height = view.rows
    override val width = view.columns
    override val size: Int
        get() = height * width

    override fun get(square: Int): Piece? = null
}
