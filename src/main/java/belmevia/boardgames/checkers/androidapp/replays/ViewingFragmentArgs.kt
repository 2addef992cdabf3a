/*
 * Holds the single required Request argument for a navigation destination and converts it to and
 * from a Bundle or a SavedStateHandle under the key "loadingRequest". Every conversion checks at
 * runtime whether Request implements Parcelable or Serializable, prefers Parcelable, and throws
 * UnsupportedOperationException if it implements neither. Reading rejects a missing key or a null
 * value with IllegalArgumentException. So the from methods expect a store written by toBundle,
 * toSavedStateHandle or something that uses the same key.
 */
package belmevia.boardgames.checkers.androidapp.replays

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import java.io.Serializable
import belmevia.boardgames.checkers.androidapp.loading.Request

data class ViewingFragmentArgs(
    val loadingRequest: Request
): NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        // The check is on the declared class Request, not on the object, so every instance takes
        // the same branch.
        if (Parcelable::class.java.isAssignableFrom(Request::class.java)) {
            result.putParcelable("loadingRequest", loadingRequest as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(Request::class.java)) {
            result.putSerializable("loadingRequest", loadingRequest as Serializable)
        } else {
            throw UnsupportedOperationException(Request::class.java.name +
                " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
    }

    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        if (Parcelable::class.java.isAssignableFrom(Request::class.java)) {
            result.set("loadingRequest", loadingRequest as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(Request::class.java)) {
            result.set("loadingRequest", loadingRequest as Serializable)
        } else {
            throw UnsupportedOperationException(Request::class.java.name +
                " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): ViewingFragmentArgs {
            // Setting the bundle's class loader to this class's loader lets a Parcelable Request
            // defined in the app be unmarshalled when the value is read.
            bundle.classLoader = ViewingFragmentArgs::class.java.classLoader
            val __loadingRequest : Request?
            if (bundle.containsKey("loadingRequest")) {
                if (Parcelable::class.java.isAssignableFrom(Request::class.java) ||
                    Serializable::class.java.isAssignableFrom(Request::class.java)) {
                    // bundle.get returns an untyped value; if an object that is not a Request was
                    // stored under the key, this cast throws ClassCastException.
                    __loadingRequest = bundle.get("loadingRequest") as Request?
                    if (__loadingRequest == null) {
                        throw IllegalArgumentException("Argument \"loadingRequest\" is marked as non-null but was passed a null value.")
                    }
                } else {
                    throw UnsupportedOperationException(Request::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                // There is no default to fall back on, so a bundle without the key can never yield
                // an instance.
                throw IllegalArgumentException("Required argument \"loadingRequest\" is missing and does not have an android:defaultValue")
            }
            return ViewingFragmentArgs(__loadingRequest)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): ViewingFragmentArgs {
            val __loadingRequest : Request?
            if (savedStateHandle.contains("loadingRequest")) {
                if (Parcelable::class.java.isAssignableFrom(Request::class.java) ||
                    Serializable::class.java.isAssignableFrom(Request::class.java)) {
                    // The value's type is taken from the declared Request? of __loadingRequest; a
                    // stored null is rejected just below, as in fromBundle.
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
            return ViewingFragmentArgs(__loadingRequest)
        }
    }
}
