package ai

import app.game.board.Side

/**
 * A player in the game stood up from the given [side].
 * @param playerId - ID of the player that stood up.
 * @param side - Side from which the player stood up.
 */
data class PlayerStandUp(override val attendees: Attendees, val playerId: String, val side: Side) : AttendeesEvent()
