package ai

/**
 * An actor joined.
 * @param actorId - ID of the actor that joined.
 */
data class ActorJoined(override val attendees: Attendees, val actorId: String) : AttendeesEvent()
