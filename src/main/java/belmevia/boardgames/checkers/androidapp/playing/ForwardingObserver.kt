package belmevia.boardgames.checkers.androidapp.playing

import androidx.lifecycle.Observer

/**
 * Works as generic purpose observer, forwarding produced value to provided callback.
 */
class ForwardingObserver<T>(
    val discriminator: Int,
    val callback: (T) -> Unit,
) : Observer<T> {

    /**
     * Every value is passed on unchanged, including null when T is nullable.
     */
    override fun onChanged(t: T) {
        callback(t)
    }
}
