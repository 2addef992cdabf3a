/*
 * Picks the avatar drawable for a checkers player. AI actors get a bundled standard or advanced
 * image, and the signed-in Android player gets the locally stored avatar. Other Android players
 * with a platform id get their Play Games icon, loaded through a lazily created ImageManager. That
 * remote lookup needs the current activity from the holder, and any case the code cannot resolve
 * returns null.
 */
package belmevia.boardgames.checkers.androidapp.playing

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.Log
import androidx.appcompat.content.res.AppCompatResources
import com.google.android.gms.common.images.ImageManager
import com.google.android.gms.games.PlayGames
import dagger.hilt.android.qualifiers.ApplicationContext
import dagger.hilt.android.scopes.ActivityRetainedScoped
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.tasks.await
import kotlinx.coroutines.withTimeoutOrNull
import belmevia.boardgames.checkers.androidapp.R
import belmevia.boardgames.checkers.androidapp.CurrentActivityHolder
import belmevia.boardgames.checkers.androidapp.GameMode
import belmevia.boardgames.checkers.androidapp.loadAvatar
import belmevia.boardgames.checkers.androidapp.profile.Profile
import belmevia.boardgames.checkers.androidapp.utils.readAvatar
import ai.Actor
import ai.Platform
import javax.inject.Inject
import kotlin.time.Duration.Companion.seconds

@ActivityRetainedScoped
class AvatarsProvider @Inject constructor(
    @ApplicationContext private val context: Context,
    private val currentActivityHolder: CurrentActivityHolder,
    private val profile: Profile
) {
    
    /**
     * Created lazily, so the ImageManager exists only once a remote avatar is first requested.
     */
    private val imageManager by lazy { ImageManager.create(context) }
    
    suspend fun getAvatar(actor: Actor, gameMode: GameMode, advancedAiMode: Boolean): Drawable? {
        return if (!actor.human) {
            AppCompatResources.getDrawable(
                context,
                if (advancedAiMode) {
                    R.drawable.playing_advanced_ai_avatar
                } else {
                    R.drawable.playing_standard_ai_avatar
                }
            )
        } else if (profile.playerId == actor.platformId && actor.client == Platform.Android) {
            // The local player is recognised by matching the profile's player id and an Android
            // client, so no network lookup is needed.
            readAvatar(context, R.dimen.playing_side_picker_avatar_default_size)
        } else if (actor.platformId != null && actor.client == Platform.Android) {
            // Loading the remote player's avatar gives up after two seconds and then yields null
            withTimeoutOrNull(2.seconds) {
                val avatar = try {
                    // If no activity is held, this throws NullPointerException, which the generic
                    // catch below logs and turns into a null avatar.
                    val currentActivity = currentActivityHolder.currentActivity!!
                    PlayGames.getPlayersClient(currentActivity)
                        .loadPlayer(actor.platformId!!)
                        .await()
                        .get()?.let { player ->
                            player.iconImageUri?.let {
                                imageManager.loadAvatar(
                                    context = context,
                                    uri = it,
                                    dimensionResource = R.dimen.playing_side_picker_avatar_default_size
                                )
                            }
                        }
                } catch (e: CancellationException) {
                    // Rethrown so the timeout and caller cancellation still stop the coroutine
                    // instead of being logged as errors; withTimeoutOrNull then turns its own
                    // timeout into null.
                    throw e
                } catch (e: Exception) {
                    Log.e(AvatarsProvider::class.simpleName, "Error while getting avatar: ${e.message}")
                    null
                }
                // A failed or empty remote load falls back to the locally stored avatar only in AI
                // mode; other modes get null.
                avatar ?: if (gameMode == GameMode.Ai) {
                    readAvatar(context, R.dimen.playing_side_picker_avatar_default_size)
                } else {
                    null
                }
            }
        } else {
            // Human actors without a platform id, or on a non-Android client, get no avatar.
            null
        }
    }
}
