/*
 * Navigation action to the reconnect destination. It passes the Request along under
 * loadingRequest, which is the same key that GameFragmentArgs reads.
 */
package belmevia.boardgames.checkers.androidapp.playing

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import java.io.Serializable
import belmevia.boardgames.checkers.androidapp.R
import belmevia.boardgames.checkers.androidapp.loading.Request

data class ReconnectAction(
    val loadingRequest: Request
) : NavDirections {
    override val arguments: Bundle
        get() {
        val __result = Bundle()
        // Parcelable is checked before Serializable, so a Request that implements both is stored
        // as a parcel. A Request that implements neither makes every read of arguments throw.
        if (Parcelable::class.java.isAssignableFrom(Request::class.java)) {
            __result.putParcelable("loadingRequest", this.loadingRequest as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(Request::class.java)) {
            __result.putSerializable("loadingRequest", this.loadingRequest as Serializable)
        } else {
            throw UnsupportedOperationException(Request::class.java.name +
                    " must implement Parcelable or Serializable or must be an Enum.")
        }
        return __result
    }

    override val actionId: Int = R.id.reconnect

    override fun toString(): String = "Reconnect(loadingRequest=$loadingRequest)"
}
