package belmevia.boardgames.checkers.model

import app.game.board.Side
import app.game.board.Square

/**
 * Represents a piece of the **CheckersGame**.
 */
interface Piece : Square {
    /**
     * Determines if this [Piece] is a king.
     */
    val king : Boolean

    /**
     * Specifies side of this [Piece].
     * A measure of which player owns the piece.
     */
    override val side : Side
}
