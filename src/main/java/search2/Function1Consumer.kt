/*
 * Adapts a Kotlin function to a Java Consumer, and accept passes each element to handler.
 */
package search2

import java.util.function.Consumer

class Function1Consumer<T>(
    private val mode: Int,
    private val handler: (T) -> Unit
): Consumer<T> {
    override fun accept(t: T) {
        handler.invoke(t)
    }
}
