/*
 * Navigation directions from the summary screen: LoadReplay wraps a loading Request as the
 * load_replay action and, when its arguments are read, stores the Request in a Bundle under the
 * key loadingRequest.
 */
package belmevia.boardgames.checkers.androidapp.replays

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import java.io.Serializable
import belmevia.boardgames.checkers.androidapp.R
import belmevia.boardgames.checkers.androidapp.loading.Request

 class SummaryFragmentDirections private constructor() {
  data class LoadReplay(val loadingRequest: Request) : NavDirections {
    override val actionId: Int = R.id.load_replay

    override val arguments: Bundle
      @Suppress("CAST_NEVER_SUCCEEDS")
      get() {
        val result = Bundle()
        // The check is on the Request class itself: Parcelable wins over Serializable, and if it
        // is neither, reading the arguments throws.
        if (Parcelable::class.java.isAssignableFrom(Request::class.java)) {
          result.putParcelable("loadingRequest", this.loadingRequest as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(Request::class.java)) {
          result.putSerializable("loadingRequest", this.loadingRequest as Serializable)
        } else {
          throw UnsupportedOperationException(Request::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
      }
  }

  companion object {
    fun loadReplay(loadingRequest: Request): NavDirections = LoadReplay(loadingRequest)
  }
}
