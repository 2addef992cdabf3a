/*
 * Scores one move in place for the mutation path of AlphaBetaSearch: evaluateMove applies the move
 * to the shared node, gets its score from search.evaluate, folds it into the shared best value,
 * and then unapplies the move. The node must be restored before the next move arrives, because
 * forEachRemaining applies every move to the same node.
 */
package search2

import app.game.board.Side
import belmevia.boardgames.checkers.model.Move
import kotlin.jvm.internal.Ref
import belmevia.boardgames.core.Node

// mode 0 keeps the maximum score, any other mode the minimum
class MoveScoreLambda(
    private val node: Node<*, *, Move, *>,
    private val best: Ref.IntRef,
    private val search: AlphaBetaSearch,
    private val side: Side,
    private val depth: Int,
    private val mode: Int
): (Move) -> Unit {

    fun evaluateMove(move: Move) {
        val before = node.activeSides
        node.dangerouslyApplyMoveAndMutate(move)
        // Depth drops by one only when the move changed the active sides.
        val new = search.evaluate(side, move, node, depth - if (node.activeSides != before) 1 else 0)
        val max = if (mode == 0)
            maxOf(best.element, new)
        else minOf(best.element, new)
        node.dangerouslyUnapplyMoveAndMutate(move)
        if (search.observing)
            search.progressObserver.mutatedMoves++
        best.element = max
    }

    override fun invoke(move: Move) {
        evaluateMove(move)
    }
}
