/*
 * Declares a node cache whose storeAndGet returns the node to keep using in place of the given
 * one.
 */
package belmevia.boardgames.core

import app.game.board.Square
import app.game.board.SquareGrid
import errors.SetUpOptions
import errors.ShortcutHolder

interface NodesCache {

    fun <P : Square, B : SquareGrid, M : ShortcutHolder, S : SetUpOptions> storeAndGet(node: Node<P, B, M, S>): Node<P, B, M, S>

    fun clean()

}
