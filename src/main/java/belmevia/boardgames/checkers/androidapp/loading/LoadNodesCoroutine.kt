/*
 * A suspending wrapper that forwards the game type and cache to the loader's loadNodes and returns
 * its result.
 */
package belmevia.boardgames.checkers.androidapp.loading

import belmevia.boardgames.checkers.androidapp.utils.NodesCache
import belmevia.boardgames.checkers.model.GameType

suspend fun loadNodesCoroutine(owner: GameLoader, gameType: GameType, cache: NodesCache) =
    owner.loadNodes(gameType, cache)
