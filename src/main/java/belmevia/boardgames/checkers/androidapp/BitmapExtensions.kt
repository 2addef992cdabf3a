/*
 * Bitmap helpers that each return a new bitmap: a RenderScript blur, a circular crop and a
 * grayscale copy. The crop and the grayscale copy draw the source onto a fresh ARGB_8888 canvas,
 * so the source is left unchanged.
 */
package belmevia.boardgames.checkers.androidapp

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.ColorMatrix
import android.graphics.ColorMatrixColorFilter
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.Rect
import android.renderscript.Allocation
import android.renderscript.Element
import android.renderscript.RenderScript
import android.renderscript.ScriptIntrinsicBlur

fun Bitmap.blur(context: Context, radius: Float): Bitmap {
    val renderScript = RenderScript.create(context)

    val blurredBitmap = Bitmap.createBitmap(this)

    val blurScript = ScriptIntrinsicBlur.create(renderScript, Element.U8_4(renderScript))
    // U8_4 elements expect four bytes per pixel, as in ARGB_8888; the two allocations wrap the
    // source and the result.
    val allIn = Allocation.createFromBitmap(renderScript, this)
    val allOut = Allocation.createFromBitmap(renderScript, blurredBitmap)

    // ScriptIntrinsicBlur accepts radii above 0 up to 25.
    blurScript.setRadius(radius)
    blurScript.setInput(allIn)
    blurScript.forEach(allOut)

    // Results are copied back before the allocations, the script and the context are destroyed to
    // release their native resources.
    allOut.copyTo(blurredBitmap)

    allIn.destroy()
    allOut.destroy()
    blurScript.destroy()
    renderScript.destroy()

    return blurredBitmap
}

fun Bitmap.circleCrop(): Bitmap {
    val bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)

    val canvas = Canvas(bitmap)
    val fillPaint = Paint(Paint.ANTI_ALIAS_FLAG)

    val r = width.toFloat() / 2
    val rect = Rect(0, 0, width, height)

    canvas.drawARGB(0, 0, 0, 0)
    // An opaque circle centred at (r, r); a 200x200 bitmap gives centre (100,100) and radius 100.
    canvas.drawCircle(r, r, r, fillPaint)

    // SRC_IN keeps source pixels only where the circle was drawn, so the corners stay transparent.
    fillPaint.xfermode = PorterDuffXfermode(PorterDuff.Mode.SRC_IN)
    canvas.drawBitmap(this, rect, rect, fillPaint)

    return bitmap
}

fun Bitmap.grayscale(): Bitmap {
    val bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)

    val canvas = Canvas(bitmap)
    val grayscalePaint = Paint()

    val cm = ColorMatrix()
    // Zero saturation maps each pixel to a gray of its luminance.
    cm.setSaturation(0f)

    grayscalePaint.colorFilter = ColorMatrixColorFilter(cm)
    canvas.drawBitmap(this, 0f, 0f, grayscalePaint)

    return bitmap
}
