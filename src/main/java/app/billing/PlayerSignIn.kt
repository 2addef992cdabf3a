/*
 * Signs the current Play Games user in and publishes the outcome through signInDeferred, which
 * holds the Player on success or null after a declined sign-in. After authentication it loads the
 * current player, may copy the display name into the player-name preference, stores the player id
 * in the profile, and starts saving the avatar. A repeat call returns at once if a non-null player
 * is already held. Otherwise it tries again.
 */
package app.billing

import android.content.Context
import android.graphics.drawable.BitmapDrawable
import android.util.Log
import androidx.fragment.app.FragmentActivity
import com.google.android.gms.common.images.ImageManager
import com.google.android.gms.games.PlayGames
import com.google.android.gms.games.Player
import app.hilt.preferences.AppPreferences
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.tasks.asDeferred
import kotlinx.coroutines.tasks.await
import belmevia.boardgames.checkers.androidapp.R
import belmevia.boardgames.checkers.androidapp.loadAvatar
import belmevia.boardgames.checkers.androidapp.profile.Profile
import belmevia.boardgames.checkers.androidapp.utils.writeAvatar

class PlayerSignIn(val context: Context,
                   private val preferences: AppPreferences,
                   private val profile: Profile) {
    /**
     * A completed deferred cannot be completed again, so signIn swaps in a fresh instance when it
     * needs to publish a new player. Anyone holding an earlier reference keeps seeing that
     * reference's earlier value.
     */
    var signInDeferred = CompletableDeferred<Player?>()

    suspend fun signIn(activity: FragmentActivity) {
        Log.i(PlayerSignIn::class.java.simpleName, "Signing in Google Play player")

        // await on a completed deferred returns without suspending. A null stored by an earlier
        // failure does not count as signed in, so the attempt goes ahead.
        if (signInDeferred.isCompleted && signInDeferred.await() != null) {
            // already signed in successfully
            return
        }

        val authenticationResponse = PlayGames
                .getGamesSignInClient(activity)
                .signIn()
                .asDeferred()
                .await()
        Log.d(PlayerSignIn::class.java.simpleName,
              "Signed in with result: ${authenticationResponse.isAuthenticated}")

        if (!authenticationResponse.isAuthenticated) {
            // complete takes effect only the first time. If an earlier failure already stored
            // null, this call changes nothing.
            signInDeferred.complete(null)
            return
        }

        // A deferred already completed with null by an earlier failed attempt is replaced here, so
        // the player found below can still be published.
        if (signInDeferred.isCompleted) {
            signInDeferred = CompletableDeferred()
        }

        try {
            val player = PlayGames
                    .getPlayersClient(activity)
                    .currentPlayer
                    .await()

            // The boolean resource supplies the default whenever the user has never set this
            // preference.
            val playerNamePreferenceKey = preferences.context.getString(
                    R.string.preferences_cloud_sync_player_name_key)
            val playerNamePreferenceDefaultValue = preferences.context.resources.getBoolean(
                    R.bool.preferences_cloud_sync_player_name_default_value)
            val acceptCloudSyncPlayerName = preferences.sharedPreferences
                    .getBoolean(playerNamePreferenceKey, playerNamePreferenceDefaultValue)

            if (acceptCloudSyncPlayerName) {
                val displayName = player.displayName

                val playerNamePreferences = preferences.sharedPreferences.edit()
                playerNamePreferences.putString(
                        preferences.context.getString(R.string.preferences_player_name_key),
                        displayName)
                // apply makes the new name visible in memory at once and writes it to disk
                // asynchronously.
                playerNamePreferences.apply()
            }

            val playerId = player.playerId

            profile.playerId = playerId

            // Players without an icon URI skip the avatar step. The dimension passed is the
            // resource id, not a pixel size.
            player.iconImageUri?.let { avatarUri ->
                val avatarDimension = R.dimen.technical_avatar_content_size

                val imageManager = ImageManager.create(context)
                imageManager.loadAvatar(
                           context,
                           avatarUri,
                           avatarDimension) { drawable: BitmapDrawable ->
                    drawable.bitmap?.let { bitmap ->
                        writeAvatar(context, bitmap)
                    }
                }
            }

            // The deferred is completed only after the preferences and profile are updated. If any
            // step above throws, the message is logged and the deferred stays uncompleted until a
            // later call completes it.
            signInDeferred.complete(player)
        } catch (e: Exception) {
            Log.e(PlayerSignIn::class.java.simpleName,
                  "Error while signing in: ${e.message}")
        }
    }
}
