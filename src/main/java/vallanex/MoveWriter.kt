/*
 * Encodes a Move in the byte layout MoveReader decodes, adding the capture byte only when a
 * capture square exists.
 */
package vallanex

import java.nio.ByteBuffer
import belmevia.boardgames.checkers.model.Move

internal object MoveWriter : (Move, ByteBuffer) -> Unit {
    override fun invoke(move: Move, byteBuffer: ByteBuffer) {
        byteBuffer.put((move.sourceSquare or if (move.captureSquare != null) 0b1000_0000 else 0).toByte())
        byteBuffer.put((move.targetSquare or if (move.shortcut) 0b1000_0000 else 0).toByte())
        move.captureSquare?.let { byteBuffer.put(it.toByte()) }
    }
}
