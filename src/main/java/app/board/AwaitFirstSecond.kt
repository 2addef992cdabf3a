/*
 * Suspends until owner's responseFlow emits a pair whose first element equals player, then returns
 * that pair's second element.
 */
package app.board

import kotlinx.coroutines.flow.first

class AwaitFirstSecond(
    private val owner: GameConnection,
    private val player: Int
) {
    suspend fun run(): Any? {
        return owner.responseFlow.first(FirstMatchFilter(player)).second
    }
}
