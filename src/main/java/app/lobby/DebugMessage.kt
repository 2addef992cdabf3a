/*
 * Builds debug text lazily. Kind 0 reads subject and context as actors; any other kind reads
 * subject as a pair and context as a GameSession, with "<unknown>" for nulls.
 */
package app.lobby

import ai.Actor
import app.game.GameSession

class DebugMessage(private val subject: Any, private val context: Any, private val kind: Int): () -> Any {
    override fun invoke(): Any {
        return when (kind) {
            0 -> "Replacing actor id ${(subject as Actor).id} ranking to ${(context as Actor).ranking}"
            else -> {
                // A subject of another type fails here with ClassCastException.
                subject as Pair<*, Int?>
                "Playing “${subject.first}” (${subject.second ?: "<unknown>"}) with “${(context as GameSession).suggestionLevel ?: "<unknown>"}” tendency"
            }
        }
    }
}
