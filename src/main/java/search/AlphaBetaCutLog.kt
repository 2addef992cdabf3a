/*
 * Builds an alpha-cut or beta-cut log line only when invoked. The current value is read from its
 * shared IntRef at that moment, so the text shows the value held then, not when the log was built.
 */
package search

import belmevia.boardgames.core.Node
import kotlin.jvm.internal.Ref

class AlphaBetaCutLog private constructor(private val mode: Int, private val node: Node<*, *, *, *>, private val formerValue: Int, private val current: Ref.IntRef, private val other: Int) : () -> String {
    /**
     * Passing formerValue before current selects mode 1, the alpha-cut text, where other is shown
     * as the former β.
     */
    constructor(node: Node<*, *, *, *>, formerValue: Int, current: Ref.IntRef, other: Int) : this(1, node, formerValue, current, other)

    /**
     * Passing current before formerValue selects mode 0, the beta-cut text, where current is α.
     */
    constructor(node: Node<*, *, *, *>, current: Ref.IntRef, formerValue: Int, other: Int) : this(0, node, formerValue, current, other)

    override fun invoke(): String {
        return if (mode == 0) "Beta cut @node $node, α is ${current.element} (formerly $formerValue), β is $other"
        else "Alpha cut @node $node, α is $formerValue, β is ${current.element} (formerly $other)"
    }
}
