/*
 * Prunes a list of capture sequences in place; each step is a triple of move, board after that
 * move, and a Long. A first pass replays each sequence to find the move index of its first king
 * capture. A second pass removes every sequence whose first king capture comes later than the
 * earliest one, and every sequence with no king capture at all. When no sequence captures a king,
 * the list is left unchanged.
 */
package checkers.filter

import boards.AbstractBoard
import checkers.moves.Piece2
import belmevia.boardgames.checkers.model.Move

/**
 * Keeps only the capture sequences that take a king the earliest
 */
object KingCapturePruner : Function2<AbstractBoard, MutableList<MutableList<Triple<Move, AbstractBoard, Long>>>, Unit> {
    override fun invoke(initialBoard: AbstractBoard, capturesSequences: MutableList<MutableList<Triple<Move, AbstractBoard, Long>>>) {pruneKingCaptures(initialBoard, capturesSequences)
    }

    fun pruneKingCaptures(initialBoard: AbstractBoard, capturesSequences: MutableList<MutableList<Triple<Move, AbstractBoard, Long>>>) {
        // Holds, per sequence, the index of the first king capture, or null when it has none.
        val sequenceToKingCapture = arrayOfNulls<Int?>(capturesSequences.size)
        var kingFound = false
        var minKingIndex = Int.MAX_VALUE
        var sequenceIndex = 0
        for (sequence in capturesSequences) {
            var board = initialBoard
            for ((moveIndex, triple) in sequence.withIndex()) {
                // Every move must carry a capture square; otherwise !! throws.
                val captureSquare = triple.first.captureSquare!!
                // The captured piece is read from the board before this move: initialBoard for the
                // first step, and the previous triple's board after that.
                val piece = board[captureSquare]!! as Piece2
                if (!piece.king) {
                    board = triple.second
                    continue
                } else {
                    kingFound = true
                    minKingIndex = kotlin.math.min(minKingIndex, moveIndex)
                    sequenceToKingCapture[sequenceIndex] = moveIndex
                    break
                }
            }
            sequenceIndex++
        }
        var index = 0
        if (kingFound) {
            val it = capturesSequences.iterator()
            while (it.hasNext()) {
                it.next()
                // For example, indices [2, null, 0] give a minimum of 0, so only the third
                // sequence survives.
                val kingIndex = sequenceToKingCapture[index] ?: Int.MAX_VALUE
                if (kingIndex > minKingIndex) {
                    it.remove()
                }
                index++
            }
        }
    }
}
