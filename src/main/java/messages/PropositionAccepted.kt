/*
 * Interaction event that pairs a side with the game request marked as accepted.
 */
package messages

import app.game.board.Side

data class PropositionAccepted(val side: Side, val proposition: GameRequest) : InteractionEvent()
