/*
 * Predicate that is true only for the square equal to the move's source square.
 */
package belmevia.boardgames.checkers.androidapp.board

import belmevia.boardgames.checkers.model.Move

internal class SourceSquareMatcher(private val move: Move) : (Int) -> Boolean {
    override fun invoke(square: Int) = square == this.move.sourceSquare
}
