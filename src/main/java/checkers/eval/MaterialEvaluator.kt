/*
 * Scores a node from one side's view: each piece adds its man or king value for that side's pieces
 * and subtracts it for others.
 */
package checkers.eval

import app.game.board.Side
import belmevia.boardgames.checkers.model.Piece
import belmevia.boardgames.core.Node

class MaterialEvaluator(
    private val manValue: Int,
    private val kingValue: Int
) : (Node<*, *, *, *>, Side) -> Int {

    override fun invoke(node: Node<*, *, *, *>, requestingSide: Side): Int {
        val winningSides = node.winningSides
        if (winningSides.isNotEmpty()) {
            // A decided game overrides material: plus a million if the side is among the winners,
            // else minus.
            return if (winningSides.contains(requestingSide)) 1000000 else -1000000
        }

        var score = 0
        val squares = node.board.size
        for (square in 0 until squares) {
            val piece = node.board[square] as Piece? ?: continue
            val delta = if (piece.king) kingValue else manValue
            if (piece.side == requestingSide) {
                score += delta
            } else {
                score -= delta
            }
        }
        return score
    }
}
