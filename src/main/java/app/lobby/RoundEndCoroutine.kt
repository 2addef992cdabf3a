/*
 * Hands a finished round to the game's postRoundHandler, with a copy of clocksByActor as metadata
 * and the actors of the occupied sides.
 */
package app.lobby

import ai.Actor
import app.game.board.Side
import errors.TerminationReason

suspend fun endRound(game: LocalGame<*, *, *>, roundEndReason: TerminationReason, winningSides: Set<Side?>,
                     rankingVariations: Map<Side, Double>, player: Pair<Side?, Actor>?) {
    with(game) {
        // Map plus replaces any existing entry for the player's side, so a supplied player
        // overrides that side's occupant.
        postRoundHandler(
            PostRoundHandlingData(
                roundEndReason,
                winningSides,
                rankingVariations,
                clocksByActor.toMap(),
                if (player == null) occupiedSides() else occupiedSides() + player
            )
        )
    }
}
