/*
 * Builds a lazy log message listing the received moves and their best weight.
 */
package app.game

import belmevia.boardgames.movessuggestion.WeightedMove

internal fun receivedMovesMessage(weightedMoves: List<WeightedMove<*>>, bestWeight: Int): () -> Any? = {
    "Received $weightedMoves with best weight $bestWeight"
}
