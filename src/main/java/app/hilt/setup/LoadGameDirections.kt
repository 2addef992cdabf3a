/*
 * Describes the navigation action to the load_game destination. It packs the loading Request into
 * a Bundle under the key loadingRequest, choosing Parcelable or Serializable storage by the
 * declared type.
 */
package app.hilt.setup

import android.os.Bundle
import android.os.Parcelable

import androidx.navigation.NavDirections

import java.io.Serializable

import belmevia.boardgames.checkers.androidapp.R
import belmevia.boardgames.checkers.androidapp.loading.Request

data class LoadGame(
  val loadingRequest: Request
) : NavDirections {
  override val actionId: Int = R.id.load_game

  @Suppress("CAST_NEVER_SUCCEEDS")
  override val arguments: Bundle
    get() {
      val result = Bundle()
      // The test is on the declared class, so every instance takes the same branch. Parcelable
      // wins if Request implements both.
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
