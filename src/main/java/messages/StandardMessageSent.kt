/*
 * Interaction event that holds an actor id and a ChatPhrase rather than free text.
 */
package messages

data class StandardMessageSent(val actorId: String, val content: ChatPhrase) : InteractionEvent()
