/*
 * Forwards only RoundEnded values to the downstream collector and drops all others. Both kind
 * branches do the same, so kind does not change the result.
 */
package belmevia.boardgames.checkers.androidapp.playing

import evaluation.RoundEnded
import kotlinx.coroutines.flow.FlowCollector

class FilteredFlowCollector<T>(private val downstream: FlowCollector<T>, private val kind: Int) : FlowCollector<T> {
    @Suppress("UNCHECKED_CAST")
    override suspend fun emit(value: T) = when (kind) {
        0 -> if (value is RoundEnded) downstream.emit(value as T) else Unit
        else -> if (value is RoundEnded) {
            downstream.emit(value as T)
        } else {
            Unit
        }
    }
}
