/*
 * Picks the square-numbers bitmap size: the playable board size in Numeric mode or on a compact
 * board, otherwise the full view width.
 */
package belmevia.boardgames.checkers.androidapp.board

import app.hilt.preferences.InputMode

internal class SquaresNumbersBitmapSize(private val boardView: BoardView) : () -> Int {
    override fun invoke(): Int {
        return if ((boardView.squaresNumberingMode == InputMode.Numeric)
         || boardView.boardCompact)
            boardView.playableBoardSize
        else boardView.width
    }
}
