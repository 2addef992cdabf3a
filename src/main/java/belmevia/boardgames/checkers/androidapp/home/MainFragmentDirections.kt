/*
 * Builds the navigation actions that leave the main screen, each pairing an action id with a
 * Bundle of arguments. The companion factories are the entry points. The three actions without
 * arguments use ActionOnlyNavDirections, while the data classes build a fresh Bundle each time
 * arguments is read. The Navigation component reads both actionId and arguments when navigating
 * with one of these objects.
 */
package belmevia.boardgames.checkers.androidapp.home

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import java.io.Serializable
import belmevia.boardgames.checkers.androidapp.GameMode
import belmevia.boardgames.checkers.androidapp.R
import belmevia.boardgames.checkers.androidapp.RemoteContext
import belmevia.boardgames.checkers.androidapp.loading.Request

class MainFragmentDirections private constructor() {
  data class OpenShop(
    val productIdToPurchase: String? = null
  ) : NavDirections {
    override val actionId: Int = R.id.open_shop

    /**
     * The key is always written, even when productIdToPurchase is null, so the Bundle holds the
     * key with a null value rather than lacking it.
     */
    override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putString("productIdToPurchase", this.productIdToPurchase)
        return result
      }
  }

  data class SetupStandardGame(
    val gameMode: GameMode,
    val remoteContext: RemoteContext? = null
  ) : NavDirections {
    override val actionId: Int = R.id.setup_standard_game

    override val arguments: Bundle
      get() {
        val result = Bundle()
        // The storage method is picked by checking GameMode's class at runtime, and Parcelable is
        // tried before Serializable. Enum types pass the Serializable check, because every Kotlin
        // enum extends java.lang.Enum. If neither check passes, reading arguments throws.
        if (Parcelable::class.java.isAssignableFrom(GameMode::class.java)) {
          result.putParcelable("gameMode", this.gameMode as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(GameMode::class.java)) {
          result.putSerializable("gameMode", this.gameMode as Serializable)
        } else {
          throw UnsupportedOperationException(GameMode::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        // Unlike gameMode, there is no else branch, so if RemoteContext is neither type, the key
        // is not written. A null remoteContext is still stored under the key, through the nullable
        // cast.
        if (Parcelable::class.java.isAssignableFrom(RemoteContext::class.java)) {
          result.putParcelable("remoteContext", this.remoteContext as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(RemoteContext::class.java)) {
          result.putSerializable("remoteContext", this.remoteContext as Serializable?)
        }
        return result
      }
  }

  data class LoadGame(
    val loadingRequest: Request
  ) : NavDirections {
    override val actionId: Int = R.id.load_game

    override val arguments: Bundle
      get() {
        val result = Bundle()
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
    /**
     * Calling openShop() with no argument gives an OpenShop whose Bundle maps productIdToPurchase
     * to null.
     */
    fun openShop(productIdToPurchase: String? = null): NavDirections =
        OpenShop(productIdToPurchase)

    fun openPreferences(): NavDirections =
        ActionOnlyNavDirections(R.id.open_preferences)

    fun openProfile(): NavDirections =
        ActionOnlyNavDirections(R.id.open_profile)

    fun openReplaysSummary(): NavDirections =
        ActionOnlyNavDirections(R.id.open_replays_summary)

    fun setupStandardGame(gameMode: GameMode, remoteContext: RemoteContext? = null): NavDirections
        = SetupStandardGame(gameMode, remoteContext)

    fun loadGame(loadingRequest: Request): NavDirections =
        LoadGame(loadingRequest)
  }
}
