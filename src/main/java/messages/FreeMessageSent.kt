/*
 * Interaction event that holds an actor id and that actor's free-text content.
 */
package messages

data class FreeMessageSent(val actorId: String, val content: String) : InteractionEvent()
