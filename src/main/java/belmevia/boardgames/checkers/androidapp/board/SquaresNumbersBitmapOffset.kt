/*
 * Returns the left offset that centers the square-numbers bitmap horizontally; the integer
 * division happens before the conversion to Float.
 */
package belmevia.boardgames.checkers.androidapp.board

internal class SquaresNumbersBitmapOffset(private val boardView: BoardView,
                                         private val component: SquaresNumbersComponent) : () -> Float {
    override fun invoke(): Float {
        return ((boardView.width - component.bitmapSize) / 2).toFloat()
    }
}
