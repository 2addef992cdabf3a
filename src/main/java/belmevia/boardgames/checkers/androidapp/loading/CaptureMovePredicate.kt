/*
 * Predicate that reports whether the node offers any allowed move with a capture square. The
 * companion holds two shared instances and a supplier that returns an empty map whatever it is
 * given.
 */
package belmevia.boardgames.checkers.androidapp.loading

import belmevia.boardgames.checkers.model.Move
import belmevia.boardgames.core.Node

data class CaptureMovePredicate(
    private val variant: Int
) : (Move, Node<*, *, Move, *>) -> Boolean {

    companion object INSTANCES {
        val hasCaptureMoveFirst = CaptureMovePredicate(0)
        val hasCaptureMoveSecond = CaptureMovePredicate(1)
        val emptyMapSupplier: (Map<*, *>, Set<*>) -> Map<*, *> = { _, _ -> emptyMap<Any?, Any?>() }
    }

    override fun invoke(move: Move, node: Node<*, *, Move, *>): Boolean {
        return hasCaptureMove(move, node)
    }

    /**
     * any stops at the first capture it finds, and a node with no allowed moves yields false.
     */
    private fun hasCaptureMove(move: Move, node: Node<*, *, Move, *>): Boolean = node.allowedMovesIterator.asSequence()
        .any { it.captureSquare != null }
}
