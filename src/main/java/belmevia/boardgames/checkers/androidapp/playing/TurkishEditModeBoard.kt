/*
 * Constant 8x8 grid holding four pieces on squares 0, 30, 48 and 63.
 */
package belmevia.boardgames.checkers.androidapp.playing

import app.game.board.SquareGrid
import belmevia.boardgames.checkers.model.Piece

object TurkishEditModeBoard : SquareGrid {

	override val height: Int = 8

	override val width: Int = 8

	override val size: Int
		get() = height * width

	/**
	 * Every other index, even one outside 0 to 63, returns null.
	 */
	override fun get(square: Int): Piece? = when (square) {
		0 -> WhiteKing
		48 -> WhiteMan
		30 -> DarkMan
		63 -> DarkKing
		else -> null
	}
}
