/*
 * Interns search nodes so that equal nodes share one stored instance. storeAndGet returns a stored
 * equal node if one exists; otherwise it stores and returns the given node, until the map reaches
 * its tolerance threshold. clean logs and resets the usage and hit counters and empties the map.
 */
package belmevia.boardgames.checkers.androidapp.utils

import android.util.Log
import app.game.board.Square
import app.game.board.SquareGrid
import errors.SetUpOptions
import errors.ShortcutHolder
import belmevia.boardgames.core.Node

class NodesCache(maxSize: Int) : belmevia.boardgames.core.NodesCache {

    private val toleranceThreshold = (maxSize * 1.20).toInt() // 20% more

    private val nodes = HashMap<Node<*, *, *, *>, Node<*, *, *, *>>(maxSize / 2)

    private var usages: Int = 0
    private var hits: Int = 0

    override fun clean() {
        Log.d(NodesCache::class.simpleName, "Usages $usages hits $hits")
        usages = 0
        hits = 0
        Log.d(NodesCache::class.simpleName, "Cleaning ${nodes.size} entries")
        nodes.clear()
    }

    @Suppress("UNCHECKED_CAST")
    override fun <P : Square, B : SquareGrid, M : ShortcutHolder, S : SetUpOptions> storeAndGet(node: Node<P, B, M, S>): Node<P, B, M, S> {
        // Every call counts as a usage, including calls whose node ends up not stored.
        usages++
        val storedNode = nodes[node] as Node<P, B, M, S>?
        if (storedNode != null) {
            hits++
            return storedNode
        }

        // Once the map is full, new nodes are returned without being cached, so callers still
        // receive a usable node.
        if (nodes.size >= toleranceThreshold) return node
        nodes[node] = node

        return node
    }
}
