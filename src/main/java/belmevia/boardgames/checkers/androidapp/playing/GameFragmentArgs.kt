/*
 * Rebuilds the game screen's single required Request argument from either a Bundle or a
 * SavedStateHandle. Both paths throw instead of returning an object without a request.
 */
package belmevia.boardgames.checkers.androidapp.playing

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import android.os.Parcelable
import androidx.navigation.NavArgs
import java.io.Serializable
import belmevia.boardgames.checkers.androidapp.loading.Request

/**
 * Holds the Request stored under the key loadingRequest.
 */
data class GameFragmentArgs(
    val loadingRequest: Request
) : NavArgs {

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): GameFragmentArgs {
            // Uses this class's loader so that a parcelled Request stored in the bundle can be
            // read back.
            bundle.setClassLoader(GameFragmentArgs::class.java.classLoader)
            val __loadingRequest : Request?
            if (bundle.containsKey("loadingRequest")) {
                // This type check runs on every call. If Request is neither Parcelable nor
                // Serializable, the read throws UnsupportedOperationException even when the key is
                // present.
                if (Parcelable::class.java.isAssignableFrom(Request::class.java) ||
                        Serializable::class.java.isAssignableFrom(Request::class.java)) {
                    __loadingRequest = bundle.get("loadingRequest") as Request?
                } else {
                    throw UnsupportedOperationException(Request::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                // A key that is present but maps to null is rejected with
                // IllegalArgumentException, just like a missing key.
                if (__loadingRequest == null) {
                    throw IllegalArgumentException("Argument \"loadingRequest\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"loadingRequest\" is missing and does not have an android:defaultValue")
            }
            return GameFragmentArgs(__loadingRequest)
        }
    

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): GameFragmentArgs {
            // Follows the same rules as fromBundle, but reads through the handle's typed get and
            // sets no class loader.
            val __loadingRequest : Request?
            if (savedStateHandle.contains("loadingRequest")) {
                if (Parcelable::class.java.isAssignableFrom(Request::class.java) ||
                    Serializable::class.java.isAssignableFrom(Request::class.java)) {
                    __loadingRequest = savedStateHandle["loadingRequest"]
                    if (__loadingRequest == null) {
                        throw IllegalArgumentException("Argument \"loadingRequest\" is marked as non-null but was passed a null value")
                    }
                } else {
                    throw UnsupportedOperationException(Request::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"loadingRequest\" is missing and does not have an android:defaultValue")
            }
            return GameFragmentArgs(__loadingRequest)
        }
    }
}
