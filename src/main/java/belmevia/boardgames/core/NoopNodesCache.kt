/*
 * Provides a cache that keeps nothing: storeAndGet returns the same node it receives, and clean
 * has no effect.
 */
package belmevia.boardgames.core

import app.game.board.Square
import app.game.board.SquareGrid
import errors.SetUpOptions
import errors.ShortcutHolder

object NoopNodesCache : NodesCache {

    override fun <P : Square, B : SquareGrid, M : ShortcutHolder, S : SetUpOptions> storeAndGet(node: Node<P, B, M, S>): Node<P, B, M, S> = node

    override fun clean() = Unit

}
