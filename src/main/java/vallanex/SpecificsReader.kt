/*
 * Reads a turn byte, a count byte and that many value bytes into Specifics; repeated values
 * collapse in the set.
 */
package vallanex

import java.nio.ByteBuffer
import belmevia.boardgames.checkers.model.Specifics

internal object SpecificsReader : (ByteBuffer) -> Specifics {
    override fun invoke(byteBuffer: ByteBuffer): Specifics {
        val turnSpecifics = byteBuffer.get()
        val size = byteBuffer.get()
        return Specifics(turnSpecifics.toInt(), (1..size).map { byteBuffer.get().toInt() }.toSet())
    }
}
