package checkers.moves

import belmevia.boardgames.checkers.model.Move

/** Preallocated moves, indexed by origin square, destination square and, for captures, captured square. */
object MoveTables {

    /**
     * Indexed as simpleMoves[from][to], with origins 0..49 and destinations 0..63.
     */
    val simpleMoves: Array<Array<Move>> = Array(50) { fromIndex ->
        Array(64) { toIndex -> Move(fromIndex, toIndex) }
    }

    /**
     * Indexed as captureMoves[from][to][captured], each 0..49, which makes 125,000 moves built
     * once.
     */
    val captureMoves: Array<Array<Array<Move>>> = Array(50) { jumpingIndex ->
        Array(50) { toIndex ->
            Array(50) { capturedIndex ->
                Move(jumpingIndex, toIndex, capturedIndex)
            }
        }
    }
}
