/*
 * Reports whether the node built from a grid, options and a one-element side set has exactly one
 * child, so zero or several children both give false.
 */
package belmevia.boardgames.checkers.androidapp.loading

import app.game.board.Side
import app.game.board.SquareGrid
import errors.SetUpOptions
import belmevia.boardgames.core.Node

class SingleChildChecker(private val predicate: (SquareGrid, SetUpOptions?, Set<Side>) -> Node<*, *, *, *>) {

    suspend fun check(grid: SquareGrid, setUpOptions: SetUpOptions?, recentSide: Side): Boolean {
        val children = predicate(grid, setUpOptions, setOf(recentSide)).children
        return children.size == 1
    }

}
