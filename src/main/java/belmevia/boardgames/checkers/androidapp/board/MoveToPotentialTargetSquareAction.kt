/*
 * Puts the moving piece back, resets both drag squares to -1 and redraws the board view.
 */
package belmevia.boardgames.checkers.androidapp.board

internal class MoveToPotentialTargetSquareAction(
    private val view: BoardView
) : () -> Unit {

    override fun invoke() {
        view
            .movingPieceComponent
            .putBack()

        view.dragSourceSquare = -1
        view.dragTargetSquare = -1

        view.invalidate()
    }
}
