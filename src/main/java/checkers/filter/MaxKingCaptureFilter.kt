/*
 * Counts the kings captured in each sequence by replaying its moves, reading each captured piece
 * from the board before that move. It then removes, in place, every sequence that captures fewer
 * kings than the maximum. When no sequence captures a king, it leaves the list unchanged.
 */
package checkers.filter

import boards.AbstractBoard
import checkers.moves.Piece2
import belmevia.boardgames.checkers.model.Move

/**
 * Keeps only the capture sequences that capture the most kings
 */
object MaxKingCaptureFilter : Function2<AbstractBoard, MutableList<MutableList<Triple<Move, AbstractBoard, Long>>>, Unit> {
    override fun invoke(initialBoard: AbstractBoard, capturesSequences: MutableList<MutableList<Triple<Move, AbstractBoard, Long>>>) {retainMaxKingCaptures(initialBoard, capturesSequences)
    }

    fun retainMaxKingCaptures(initialBoard: AbstractBoard, capturesSequences: MutableList<MutableList<Triple<Move, AbstractBoard, Long>>>) {
        // Counters start at 0 and are never null, so ?.plus always increments them.
        val kingsCounters = Array<Int?>(capturesSequences.size) { 0 }
        var maxKingSquares = 0
        var sequenceIndex = 0
        for (sequence in capturesSequences) {
            var board = initialBoard
            // Unlike the earliest-king pruning, this walks every move; both branches advance the
            // board.
            sequence.forEachIndexed forEachIndexed@{ _, triple ->
                val square = triple.first.captureSquare!!
                val piece = board[square]!! as Piece2
                if (!piece.king) {
                    board = triple.second
                    return@forEachIndexed
                } else {
                    kingsCounters[sequenceIndex] = kingsCounters[sequenceIndex]?.plus(1)
                    board = triple.second
                    return@forEachIndexed
                }
            }
            maxKingSquares = kotlin.math.max(maxKingSquares, kingsCounters[sequenceIndex]!!)
            sequenceIndex++
        }

        // For example, counts [1, 2, 2] give a maximum of 2, so only the first sequence is
        // removed.
        if (maxKingSquares != 0) {
            val it = capturesSequences.iterator()
            var index = 0
            while (it.hasNext()) {
                it.next()
                if (kingsCounters[index]!! < maxKingSquares) {
                    it.remove()
                }
                index++
            }
        }
    }
}
