/*
 * Decodes a 64-square board from a flag byte and up to four 64-bit bitboards, one per piece kind,
 * where bit i marks square i.
 */
package vallanex

import java.nio.ByteBuffer
import belmevia.boardgames.checkers.model.Piece

internal object SimpleBoard64Reader : (ByteBuffer) -> SimpleBoard {
    override fun invoke(byteBuffer: ByteBuffer): SimpleBoard {
        // Flag bits tell which of the four rensator follow
        val lookup = byteBuffer.get().toInt()
        // Present boards are read in the fixed order dark kings, white kings, dark men, white men,
        // matching flag bits 3 down to 0; absent ones stay zero.
        val darkKings = if (lookup and 0b0000_1000 == 0) 0L else byteBuffer.long
        val whiteKings = if (lookup and 0b0000_0100 == 0) 0L else byteBuffer.long
        val darkMen = if (lookup and 0b0000_0010 == 0) 0L else byteBuffer.long
        val whiteMen = if (lookup and 0b0000_0001 == 0) 0L else byteBuffer.long
        val squares = arrayOfNulls<Piece>(64)
        for (i in squares.indices) {
            // If a bit is set in several boards, the first match in this order wins, so men take
            // precedence over kings.
            squares[i] = when {
                darkMen and (1L shl i) != 0L -> DarkManPiece.instance
                whiteMen and (1L shl i) != 0L -> WhiteManPiece.instance
                darkKings and (1L shl i) != 0L -> DarkKingPiece.instance
                whiteKings and (1L shl i) != 0L -> WhiteKingPiece.instance
                else -> null
            }
        }
        return SimpleBoard(squares)
    }
}
