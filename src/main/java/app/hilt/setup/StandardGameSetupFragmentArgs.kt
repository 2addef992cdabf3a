/*
 * Reads the arguments of the standard game setup screen, from either a Bundle or a
 * SavedStateHandle, into a game mode and an optional remote context. Both readers apply the same
 * rules: gameMode must be present and non-null; remoteContext may be absent, in which case it
 * becomes null. Each value's type must implement Parcelable or Serializable, or the read throws
 * UnsupportedOperationException.
 */
package app.hilt.setup

import android.os.Bundle
import android.os.Parcelable

import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

import java.io.Serializable

import belmevia.boardgames.checkers.androidapp.GameMode
import belmevia.boardgames.checkers.androidapp.RemoteContext

data class StandardGameSetupFragmentArgs(
  val gameMode: GameMode,
  val remoteContext: RemoteContext?
) : NavArgs {
  companion object {
    @JvmStatic
    @Suppress(
        "DEPRECATION",
        "CAST_NEVER_SUCCEEDS"
    )
    fun fromBundle(bundle: Bundle): StandardGameSetupFragmentArgs {
      // The bundle gets this class's class loader before any value is read, so that app-defined
      // values such as GameMode and RemoteContext can be unmarshalled.
      bundle.classLoader = StandardGameSetupFragmentArgs::class.java.classLoader
      val __gameMode : GameMode?
      if (bundle.containsKey("gameMode")) {
        // Every Java enum is Serializable, so an enum type passes this check. The value is then
        // read with the untyped Bundle.get and cast.
        if (Parcelable::class.java.isAssignableFrom(GameMode::class.java) ||
            Serializable::class.java.isAssignableFrom(GameMode::class.java)) {
          __gameMode = bundle.get("gameMode") as GameMode?
          if(__gameMode == null) {
            throw IllegalArgumentException("Argument \"gameMode\" is marked as non-null but was passed a null value.")
          }
        } else {
          throw UnsupportedOperationException(GameMode::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"gameMode\" is missing and does not have an android:defaultValue")
      }
      val __remoteContext : RemoteContext?
      if (bundle.containsKey("remoteContext")) {
        if (Parcelable::class.java.isAssignableFrom(RemoteContext::class.java) ||
            Serializable::class.java.isAssignableFrom(RemoteContext::class.java)) {
          __remoteContext = bundle.get("remoteContext") as RemoteContext?
        } else {
          throw UnsupportedOperationException(RemoteContext::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
      } else {
        // Unlike gameMode, an absent remoteContext is not an error. A key that is present but
        // holds null also yields null.
        __remoteContext = null
      }
      return StandardGameSetupFragmentArgs(__gameMode, __remoteContext)
    }

    /**
     * Applies the same presence, null and type rules as fromBundle, reading the same keys from a
     * SavedStateHandle instead of a Bundle.
     */
    @JvmStatic
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): StandardGameSetupFragmentArgs {
      val __gameMode : GameMode?
      if (savedStateHandle.contains("gameMode")) {
        if (Parcelable::class.java.isAssignableFrom(GameMode::class.java) ||
            Serializable::class.java.isAssignableFrom(GameMode::class.java)) {
          __gameMode = savedStateHandle["gameMode"]
          if (__gameMode == null) {
            throw IllegalArgumentException("Argument \"gameMode\" is marked as non-null but was passed a null value")
          }
        } else {
          throw UnsupportedOperationException(GameMode::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"gameMode\" is missing and does not have an android:defaultValue")
      }
      val __remoteContext : RemoteContext?
      if (savedStateHandle.contains("remoteContext")) {
        if (Parcelable::class.java.isAssignableFrom(RemoteContext::class.java) ||
            Serializable::class.java.isAssignableFrom(RemoteContext::class.java)) {
          __remoteContext = savedStateHandle["remoteContext"]
        } else {
          throw UnsupportedOperationException(RemoteContext::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
      } else {
        __remoteContext = null
      }
      return StandardGameSetupFragmentArgs(__gameMode, __remoteContext)
    }
  }
}
