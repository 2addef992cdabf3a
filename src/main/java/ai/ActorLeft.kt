package ai

/**
 * An actor has left.
 * @param actor - Actor that left.
 */
data class ActorLeft(override val attendees: Attendees, val actor: Actor) : AttendeesEvent()
