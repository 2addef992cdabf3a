/*
 * Reads one byte from the buffer and decodes up to two sides from it, high nibble first, dropping
 * any nibble that is neither 1 nor 2.
 */
package app.board

import app.game.board.Side
import java.nio.ByteBuffer

class BitmaskSideDecoder(private val sideA: Side, private val sideB: Side) : (ByteBuffer) -> List<Side> {
    override fun invoke(byteBuffer: ByteBuffer): List<Side> {
        val b = byteBuffer.get().toInt()
        val outputList = mutableListOf<Side>()

        // Each nibble of the byte holds one side: 1 means sideA, 2 means sideB.
        for (shift in 0..4 step 4) {
            // Infix shr binds looser than minus, so this is shr (4 - shift): byte 0x12 yields 1
            // then 2, giving [sideA, sideB].
            val v = (b and (0xF0 shr shift)) shr 4 - shift

            val region = when (v) {
                0b01.toUByte().toInt() -> sideA
                0b10.toUByte().toInt() -> sideB
                else -> {
                    null
                }
            }
            region?.let(outputList::add)
        }

        return outputList
    }
}
