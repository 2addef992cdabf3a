/*
 * Renders a drawable into a bitmap whose size is its bounds times imageScale, rounded, then passes
 * that bitmap to the Bitmap blur extension.
 */
package belmevia.boardgames.checkers.androidapp

import android.content.Context
import android.graphics.drawable.Drawable
import androidx.core.graphics.drawable.toBitmap
import kotlin.math.roundToInt

fun Drawable.blur(context: Context, radius: Float, imageScale: Float = 1F) =
    toBitmap((bounds.width() * imageScale).roundToInt(), (bounds.height() * imageScale).roundToInt())
        .blur(context, radius)
