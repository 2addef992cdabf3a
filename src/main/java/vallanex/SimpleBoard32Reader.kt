/*
 * Decodes a 32-square board from a flag byte and up to four 32-bit bitboards, one per piece kind,
 * where bit i marks square i.
 */
package vallanex

import java.nio.ByteBuffer
import belmevia.boardgames.checkers.model.Piece

internal object SimpleBoard32Reader : (ByteBuffer) -> SimpleBoard {
    override fun invoke(byteBuffer: ByteBuffer): SimpleBoard {
        // Flag bits tell which of the four rensator follow
        val lookup = byteBuffer.get().toInt()
        // Present boards are read in the fixed order dark kings, white kings, dark men, white men,
        // matching flag bits 3 down to 0; absent ones stay zero.
        val darkKings = if (lookup and 0b0000_1000 == 0) 0 else byteBuffer.int
        val whiteKings = if (lookup and 0b0000_0100 == 0) 0 else byteBuffer.int
        val darkMen = if (lookup and 0b0000_0010 == 0) 0 else byteBuffer.int
        val whiteMen = if (lookup and 0b0000_0001 == 0) 0 else byteBuffer.int
        val squares = arrayOfNulls<Piece>(32)
        for (i in squares.indices) {
            // If a bit is set in several boards, the first match in this order wins, so men take
            // precedence over kings.
            squares[i] = when {
                darkMen and (1 shl i) != 0 -> DarkManPiece.instance
                whiteMen and (1 shl i) != 0 -> WhiteManPiece.instance
                darkKings and (1 shl i) != 0 -> DarkKingPiece.instance
                whiteKings and (1 shl i) != 0 -> WhiteKingPiece.instance
                else -> null
            }
        }
        return SimpleBoard(squares)
    }
}
