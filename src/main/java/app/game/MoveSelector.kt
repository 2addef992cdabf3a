/*
 * Picks one move for the session's side from the suggester's weighted moves, with shortcut moves
 * removed first. The list and its best weight are logged, at info or debug level depending on
 * settings. Then the pick is either a random move at or above the suggestion level, or one of the
 * moves tied at the best weight, with ties broken at random or by asking the suggester again with
 * no skill level.
 */
package app.game

import app.game.board.SquareGrid
import errors.SetUpOptions
import kotlinx.coroutines.CoroutineScope
import belmevia.boardgames.movessuggestion.WeightedMove

internal fun GameSession.moveSelector(
    position: SquareGrid,
    setUp: SetUpOptions?
): suspend CoroutineScope.() -> WeightedMove<*>? = {
    val weightedMoves = movesSuggester(position, setUp, side!!, settings.skillLevel).filter { !it.move.shortcut }

    val bestWeight = weightedMoves.maxBy { it.weight }.weight
    if (settings.traceMovesSearchAtInfoLevel) GameSession.logger.info(receivedMovesMessage(weightedMoves, bestWeight))
    else GameSession.logger.debug(receivedMovesMessage(weightedMoves, bestWeight))

    try {
        // The random branch needs a positive best weight and a roll in 0..100 inclusive at or
        // below the probability, so a probability of 10 takes it on 11 of 101 rolls.
        if (bestWeight > 0 && settings.probabilityOfRandomMove != 0 && (0..100).random() <= settings.probabilityOfRandomMove) {
            // With no suggestion level, the floor is -1. If the filter leaves nothing, random
            // throws, and the catch below handles it.
            weightedMoves.filter { it.weight >= (suggestionLevel ?: -1) }.random()
        } else {
            val bestMoves = weightedMoves.filter { it.weight == bestWeight }

            when {
                bestMoves.size == 1 -> bestMoves.first()
                !settings.simulateAggressiveHumanBehaviour -> bestMoves.random()
                else -> {
                    // Asks the suggester again with no skill level and keeps only the moves that
                    // tied at the best weight, so they can be ranked again.
                    val candidates = movesSuggester(position, setUp, side!!, null).filter { weightedMove ->
                        bestMoves.any { it.move == weightedMove.move }
                    }
                    val topWeight = candidates.maxBy { it.weight }.weight
                    val topCandidates = candidates.filter { it.weight == topWeight }
                    // Returns a tied move from the first list, keeping its original weight, whose
                    // move scored highest in the second ranking.
                    bestMoves.filter { weightedMove -> topCandidates.any { it.move == weightedMove.move } }.random()
                }
            }
        }
    } catch (e: NoSuchElementException) {
        // Nothing left to pick from: fall back to the first move with the best weight
        weightedMoves.firstOrNull { it.weight == bestWeight }
    }
}
