/*
 * Reads the single required loadingRequest navigation argument from a Bundle into a typed holder.
 * It pairs with the Bundle that StartGameDirections and StartReplayDirections fill under the same
 * key.
 */
package belmevia.boardgames.checkers.androidapp.loading

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import java.io.Serializable

public data class ProgressFragmentArgs(
  public val loadingRequest: Request
) : NavArgs {
  public companion object {
    @JvmStatic
    public fun fromBundle(bundle: Bundle): ProgressFragmentArgs {
      // Sets the class loader so that a Parcelable Request stored in the bundle can be rebuilt
      // from this app's classes.
      bundle.setClassLoader(ProgressFragmentArgs::class.java.classLoader)
      val __loadingRequest : Request?
      if (bundle.containsKey("loadingRequest")) {
        // Only a Request type that is Parcelable or Serializable can be read; any other type
        // throws UnsupportedOperationException.
        if (Parcelable::class.java.isAssignableFrom(Request::class.java) ||
            Serializable::class.java.isAssignableFrom(Request::class.java)) {
          __loadingRequest = bundle.get("loadingRequest") as Request?
        } else {
          throw UnsupportedOperationException(Request::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        // A key that is present with a null value is rejected just like a missing key, because the
        // argument has no default.
        if (__loadingRequest == null) {
          throw IllegalArgumentException("Argument \"loadingRequest\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"loadingRequest\" is missing and does not have an android:defaultValue")
      }
      return ProgressFragmentArgs(__loadingRequest)
    }
  }
}
