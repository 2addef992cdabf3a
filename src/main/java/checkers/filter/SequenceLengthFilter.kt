package checkers.filter

import kotlin.jvm.internal.Ref

/**
 * True when the list is shorter than the referenced limit
 */
class SequenceLengthFilter(private val limitRef: Ref.IntRef, private val kind: Int) : Function1<List<Any?>, Boolean> {
    /**
     * The limit is read on each call, so later changes to the shared ref apply.
     */
    override fun invoke(list: List<Any?>) : Boolean {
        return when(kind)  {
            0 -> list.size < limitRef.element
            else ->  list.size < limitRef.element
        }
    }
}
