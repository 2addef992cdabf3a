/*
 * Describes the navigation action R.id.start_replay. It passes its Request under the
 * "loadingRequest" key, the same key that ProgressFragmentArgs.fromBundle expects.
 */
package belmevia.boardgames.checkers.androidapp.loading

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import java.io.Serializable
import belmevia.boardgames.checkers.androidapp.R

public data class StartReplayDirections(
  public val loadingRequest: Request
) : NavDirections {
  public override val actionId: Int = R.id.start_replay

  /**
   * Each access creates and fills a fresh Bundle instead of caching one.
   */
  public override val arguments: Bundle
    get() {
      val result = Bundle()
      // Tries Parcelable first, then Serializable; a Request that is neither makes this getter
      // throw UnsupportedOperationException.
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

  public override fun toString(): String = "StartReplay(loadingRequest=" + loadingRequest + ")"
}
