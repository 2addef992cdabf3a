/*
 * Describes the navigation action R.id.start_game, which carries one Request. Its Bundle stores
 * the request under "loadingRequest", where ProgressFragmentArgs.fromBundle reads it.
 */
package belmevia.boardgames.checkers.androidapp.loading

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import java.io.Serializable
import belmevia.boardgames.checkers.androidapp.R

public data class StartGameDirections(
  public val loadingRequest: Request
) : NavDirections {
  public override val actionId: Int = R.id.start_game

  /**
   * Builds a new Bundle on every read, so callers never share one instance.
   */
  public override val arguments: Bundle
    get() {
      val result = Bundle()
      // Parcelable takes priority when Request is both Parcelable and Serializable; if it is
      // neither, every read of arguments throws.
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

  public override fun toString(): String = "StartGame(loadingRequest=" + loadingRequest + ")"
}
