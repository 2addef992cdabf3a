/*
 * Interaction event that pairs a side with the game request marked as submitted.
 */
package messages

import app.game.board.Side

data class PropositionSubmitted(val side: Side, val proposition: GameRequest) : InteractionEvent()
