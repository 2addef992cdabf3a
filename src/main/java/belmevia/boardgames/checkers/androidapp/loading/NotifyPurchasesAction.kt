/*
 * Defers a createAiGame call on the service as an argument-free suspend function, passing the
 * stored game type and nodes cache and returning its result.
 */
package belmevia.boardgames.checkers.androidapp.loading

import belmevia.boardgames.checkers.model.GameType
import belmevia.boardgames.core.NoopNodesCache

class NotifyPurchasesAction(
    private val service: GameLoadingService,
    private val gameType: GameType,
    private val nodesCache: NoopNodesCache
) :
    suspend () -> Any? {
    override suspend fun invoke(): Any? {
        return service.createAiGame(gameType, nodesCache)
    }
}
