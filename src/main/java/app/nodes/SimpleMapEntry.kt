/*
 * Pairs a move with the node it leads to as a read-only Map.Entry; FreeNode builds lists of these
 * to back its children maps.
 */
package app.nodes

import app.game.board.SquareGrid
import belmevia.boardgames.checkers.model.Move
import belmevia.boardgames.checkers.model.Piece
import belmevia.boardgames.checkers.model.Specifics
import belmevia.boardgames.core.Node

class SimpleMapEntry(
    override val key: Move,
    override val value: Node<Piece, SquareGrid, Move, Specifics>
) : Map.Entry<Move, Node<Piece, SquareGrid, Move, Specifics>> {
    /**
     * Equal only when both the move and the node compare equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SimpleMapEntry) return false

        if (key != other.key) return false
        if (value != other.value) return false

        return true
    }

    override fun hashCode(): Int {
        var result = key.hashCode()
        // Scaling by 31 keeps a swapped key and value hash from colliding.
        result = 31 * result + value.hashCode()
        return result
    }

    override fun toString(): String {
        return "SimpleMapEntry(key=$key, value=$value)"
    }
}
