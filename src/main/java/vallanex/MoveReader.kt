/*
 * Decodes one Move from two or three bytes: the low seven bits of the first two give source and
 * target squares, and their high bits flag capture and shortcut.
 */
package vallanex

import java.nio.ByteBuffer
import belmevia.boardgames.checkers.model.Move

internal object MoveReader : (ByteBuffer) -> Move {
    override fun invoke(byteBuffer: ByteBuffer): Move {
        val sourceByte = byteBuffer.get().toInt()
        val targetByte = byteBuffer.get().toInt()
        return Move(
            sourceSquare = sourceByte and 0b0111_1111,
            targetSquare = targetByte and 0b0111_1111,
            captureSquare = if (sourceByte and 0b1000_0000 != 0) {
                // This byte is read only when the source byte's high bit is set, and it is not
                // masked.
                byteBuffer.get().toInt()
            } else {
                null
            },
            shortcut = targetByte and 0b1000_0000 != 0
        )
    }
}
