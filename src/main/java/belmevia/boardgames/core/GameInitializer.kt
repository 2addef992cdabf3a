/*
 * Supplies what a game starts from: the root node for a new round, the empty board and the sides
 * that can play.
 */
package belmevia.boardgames.core

import app.game.board.Side
import app.game.board.Square
import app.game.board.SquareGrid
import errors.SetUpOptions
import errors.ShortcutHolder

interface GameInitializer<P : Square, M : ShortcutHolder, S : SetUpOptions> {

    val newRoundNode: Node<out P, out SquareGrid, M, S>

    val initialEmptyBoard: SquareGrid

    val playableSides: Set<Side>

}
