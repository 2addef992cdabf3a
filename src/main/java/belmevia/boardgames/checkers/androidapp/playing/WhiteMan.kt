/*
 * Shared singleton piece for an uncrowned white man, placed on the edit-mode board.
 */
package belmevia.boardgames.checkers.androidapp.playing

import app.game.board.Side
import belmevia.boardgames.checkers.model.Piece
import belmevia.boardgames.checkers.model.whites

internal object WhiteMan : Piece {
	override val king: Boolean = false
	override val side: Side = whites
}
