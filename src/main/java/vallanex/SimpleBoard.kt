/*
 * Wraps a flat array of nullable pieces as a SquareGrid, deriving width and height from the array
 * length, and compares and hashes by array contents rather than identity.
 */
package vallanex

import app.game.board.SquareGrid
import belmevia.boardgames.checkers.model.Piece

internal class SimpleBoard(val squares: Array<Piece?>) : SquareGrid {
    override val width: Int
        get() {
            // 32 squares give a 4 by 8 grid, 64 give 8 by 8, and any other length, such as the 50
            // built by SimpleBoard50Reader, gives 5 by 10.
            return when (squares.size) {
                32 -> 4
                64 -> 8
                else -> 5
            }
        }
    override val height: Int
        get() {
            return when (squares.size) {
                32, 64 -> 8
                else -> 10
            }
        }
    /**
     * For the three lengths above this matches squares.size, e.g. 5 times 10 is 50.
     */
    override val size: Int
        get() = width * height

    override fun get(index: Int): Piece? {
        return squares[index]
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        return other?.javaClass == javaClass && squares.contentEquals((other as SimpleBoard).squares)
    }

    override fun hashCode(): Int {
        return squares.contentHashCode()
    }

    override fun toString(): String {
        // Lists only occupied squares, so an empty board prints with empty parentheses.
        return "${SimpleBoard::class.java.simpleName}(${
            squares.mapIndexedNotNull { index: Int, piece: Piece? -> if (piece == null) null else "$index -> $piece" }.joinToString(", ")
        })"
    }
}
