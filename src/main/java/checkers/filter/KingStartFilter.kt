/*
 * When at least one capture sequence starts from a king on initialBoard, removes in place every
 * sequence whose first move starts from a non-king. Otherwise it leaves the list unchanged.
 */
package checkers.filter

import boards.AbstractBoard
import checkers.moves.Piece2
import belmevia.boardgames.checkers.model.Move

/**
 * When some capture sequence starts with a king, drops the sequences that don't
 */
object KingStartFilter : Function2<AbstractBoard, MutableList<MutableList<Triple<Move, AbstractBoard, Long>>>, Unit> {
    override fun invoke(initialBoard: AbstractBoard, capturesSequences: MutableList<MutableList<Triple<Move, AbstractBoard, Long>>>) {removeKingStartSequences(initialBoard, capturesSequences)
    }

    fun removeKingStartSequences(initialBoard: AbstractBoard, capturesSequences: MutableList<MutableList<Triple<Move, AbstractBoard, Long>>>) {
        var hasKingStart = false
        for (sequence in capturesSequences) {
            // An empty sequence throws here, and the source square must hold a piece.
            val piece = initialBoard[sequence[0].first.sourceSquare]!! as Piece2
            if (piece.king) {
                hasKingStart = true
                break
            }
        }

        // Reapplies the same king test to each sequence's first move inside removeIf.
        if (hasKingStart) capturesSequences.removeIf { sequence -> !(initialBoard[sequence[0].first.sourceSquare]!! as Piece2).king }
    }

}
