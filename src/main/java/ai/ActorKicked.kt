package ai

/**
 * An actor has been kicked.
 * @param actor - Actor that has been kicked.
 */
data class ActorKicked(override val attendees: Attendees, val actor: Actor) : AttendeesEvent()
