package ai

/**
 * Welcoming of the attendees has started.
 * @param attendees - Information about the attendees of the event.
 */
data class AttendeesWelcomingStarted(override val attendees: Attendees) : AttendeesEvent()
