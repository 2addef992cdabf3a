/*
 * Singleton Piece for a crowned dark piece: king is true and side is darks.
 */
package belmevia.boardgames.checkers.androidapp.playing

import app.game.board.Side
import belmevia.boardgames.checkers.model.Piece
import belmevia.boardgames.checkers.model.darks

internal object DarkKing : Piece {

    override val king = true
    override val side: Side = darks
}
