/*
 * Turns the callback-based ImageManager.loadImage into a suspending call that returns the avatar
 * built from the loaded image.
 */
package belmevia.boardgames.checkers.androidapp

import android.content.Context
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.net.Uri
import androidx.annotation.DimenRes
import com.google.android.gms.common.images.ImageManager
import kotlinx.coroutines.CompletableDeferred
import belmevia.boardgames.checkers.androidapp.utils.getAvatar

suspend fun ImageManager.loadAvatar(
    context: Context,
    uri: Uri,
    @DimenRes dimensionResource: Int,
    handler: (avatarDrawable: BitmapDrawable) -> Unit = {}
): Drawable? {
    val avatarLoadCompletion = CompletableDeferred<Drawable?>()
    // The listener completes the deferred; a missing or non-bitmap drawable yields null and skips
    // handler. Otherwise handler first sees the raw bitmap drawable, then getAvatar receives it
    // with dimensionResource.
    loadImage({ _, drawable, _ ->
        avatarLoadCompletion.complete((drawable as? BitmapDrawable)?.let {
            handler(it)
            getAvatar(context, it, dimensionResource)
        })
    }, uri)
    return avatarLoadCompletion.await()
}
