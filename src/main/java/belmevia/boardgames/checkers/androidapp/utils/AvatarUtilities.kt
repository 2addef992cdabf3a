/*
 * Builds a circular avatar from a bitmap drawable. The bitmap is first scaled to a square whose
 * side comes from a dimension resource, then wrapped as a rounded drawable.
 */
package belmevia.boardgames.checkers.androidapp.utils

import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import androidx.annotation.DimenRes
import androidx.core.graphics.drawable.RoundedBitmapDrawableFactory

fun getAvatar(
    context: Context,
    bitmapDrawable: BitmapDrawable,
    @DimenRes dimensionResource: Int
): Drawable {
    val dimension: Int = context.resources.getDimensionPixelSize(dimensionResource)
    // Width and height are both set to the same pixel size, so a non-square source is stretched
    // rather than cropped. Filtering is on.
    val bitmap = Bitmap.createScaledBitmap(
        bitmapDrawable.bitmap,
        dimension,
        dimension,
        true
    )
    val roundedBitmapDrawable = RoundedBitmapDrawableFactory.create(context.resources, bitmap)
    roundedBitmapDrawable.isCircular = true
    return roundedBitmapDrawable
}
