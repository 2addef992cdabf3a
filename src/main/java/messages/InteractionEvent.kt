package messages

/**
 * An exchange between the attendees of a game: a proposition and its answer, or a chat message.
 */
sealed class InteractionEvent
