/*
 * Turns a zero-based square index into the label drawn in that square's corner, counting backwards
 * from board.size when rotated.
 */
package belmevia.boardgames.checkers.androidapp.board

import android.graphics.Canvas

internal class DrawNumericSquaresNumbers(private val rotated: Boolean,
                                        private val boardView: BoardView,
                                        private val component: SquaresNumbersComponent,
                                        private val canvas: Canvas) : (Float, Float, Int) -> Unit {
    override fun invoke(x: Float, y: Float, square: Int) {
        // For example, if board.size is 32, square 0 is labelled "1" normally and "32" when
        // rotated.
        val text = (if (rotated) {
            boardView.board.size - square
        } else square+1).toString()

        component.drawNumberAtSquareBottomRightCorner(canvas, text, y, x)
    }
}
