/*
 * Interaction event that pairs a side with the game request marked as rejected.
 */
package messages

import app.game.board.Side

data class PropositionRejected(val side: Side, val proposition: GameRequest) : InteractionEvent()
