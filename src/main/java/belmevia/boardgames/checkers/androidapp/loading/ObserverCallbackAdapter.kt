/*
 * Adapts a plain callback to a LiveData Observer by forwarding each changed value to the callback
 * unchanged.
 */
package belmevia.boardgames.checkers.androidapp.loading

import androidx.lifecycle.Observer

class ObserverCallbackAdapter(
    private val observer: Int,
    private val callback: (Any?) -> Unit
): Observer<Any?> {
    override fun onChanged(item: Any?) {
        // Every range branch makes the same single callback call, so an observer of 7 (in 3..14)
        // or of 40 (in else) behaves the same way.
        when (this.observer) {
            in 0..2 ->  {
                this.callback(item)
                return
            }
            in 3..14 -> {
                this.callback(item)
                return
            }
            in 15..28 -> {
                this.callback(item)
                return
            }
            else -> {
                this.callback(item)
                return
            }
        }
    }
}
