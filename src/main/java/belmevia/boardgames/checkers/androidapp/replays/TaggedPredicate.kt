/*
 * Adapts a tagged function to Predicate: kind 0 tests through PgnReplaysRecorder.matchesFilter,
 * and every other kind calls the function directly.
 */
package belmevia.boardgames.checkers.androidapp.replays

import java.util.function.Predicate

class TaggedPredicate(
    @JvmField val kind: Int,
    @JvmField val action: (Any?) -> Boolean
) : Predicate<Any?> {
    override fun test(s: Any?): Boolean {
        return when (kind) {
            0 -> PgnReplaysRecorder.matchesFilter(s, action)
            1 -> action(s)
            2 -> action(s)
            3 -> action(s)
            else -> action(s)
        }
    }
}
