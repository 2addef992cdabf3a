/*
 * Decodes a 50-square board whose four optional bitboards are each sent as a 16-bit high part and
 * a 32-bit low part, with their top two bits (squares 48 and 49) packed together in one shared
 * byte.
 */
package vallanex

import java.nio.ByteBuffer
import belmevia.boardgames.checkers.model.Piece

internal object SimpleBoard50Reader : (ByteBuffer) -> SimpleBoard {
    override fun invoke(byteBuffer: ByteBuffer): SimpleBoard {
        // High nibble flags which rensator follow; the top two bits (48-49) of each
        // present bitboard are packed into cutLong, two bits per board from bit 7 down
        val lookup = byteBuffer.get().toInt()
        // A non-zero low nibble holds the packed bits inline in bits 4 to 7, saving a byte;
        // otherwise a whole extra byte follows.
        val cutLong = if (lookup and 0b0000_1111 != 0) {
            (lookup and 0b0000_1111).toLong() shl 4
        } else {
            byteBuffer.get().toLong()
        }
        // Each present board takes the next bit pair from cutLong, starting at bits 6 and 7; e.g.
        // lookup 0b1010_0110 gives cutLong 0x60, setting square 48 in dark kings and square 49 in
        // dark men.
        var endBits = 6
        var darkKings = 0L
        if (lookup and 0b1000_0000 != 0) {
            // The short is read before the int, left to right, so each board's high part comes
            // first on the wire.
            darkKings = ((byteBuffer.short.toLong() and 0xFFFF) shl 32) or ((0xC0L and cutLong) shl (6 + 36)) or (byteBuffer.int.toLong() and 0xFFFFFFFF)
            endBits -= 2
        }
        var whiteKings = 0L
        if (lookup and 0b0100_0000 != 0) {
            whiteKings = ((byteBuffer.short.toLong() and 0xFFFF) shl 32) or (((3L shl endBits) and cutLong) shl (48 - endBits)) or (byteBuffer.int.toLong() and 0xFFFFFFFF)
            endBits -= 2
        }
        var darkMen = 0L
        if (lookup and 0b0010_0000 != 0) {
            darkMen = ((byteBuffer.short.toLong() and 0xFFFF) shl 32) or (((3L shl endBits) and cutLong) shl (48 - endBits)) or (byteBuffer.int.toLong() and 0xFFFFFFFF)
            endBits -= 2
        }
        var whiteMen = 0L
        if (lookup and 0b0001_0000 != 0) {
            whiteMen = (((3L shl endBits) and cutLong) shl (48 - endBits)) or ((byteBuffer.short.toLong() and 0xFFFF) shl 32) or (byteBuffer.int.toLong() and 0xFFFFFFFF)
        }
        val squares = arrayOfNulls<Piece>(50)
        for (i in squares.indices) {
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
