package ai

import app.game.board.Side

/**
 * An actor is now playing on the given [side].
 * @param actorId - ID of the actor that joins the game.
 * @param side - Side on which the actor is playing.
 */
data class ActorSatDown(override val attendees: Attendees, val actorId: String, val side: Side) : AttendeesEvent()
