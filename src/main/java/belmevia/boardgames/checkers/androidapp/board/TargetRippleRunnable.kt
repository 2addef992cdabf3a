/*
 * When run, starts a ripple in the squares-highlights component at the centre of the move's target
 * square rectangle, passing that square along.
 */
package belmevia.boardgames.checkers.androidapp.board

import belmevia.boardgames.checkers.model.Move

internal class TargetRippleRunnable(
    private val view: BoardView,
    private val move: Move
) : Runnable {

    override fun run() {
        view
            .squareRect(move.targetSquare)
            .let { view.squaresHighlightsComponent.ripple(it.centerX(), it.centerY(), move.targetSquare) }
    }
}
