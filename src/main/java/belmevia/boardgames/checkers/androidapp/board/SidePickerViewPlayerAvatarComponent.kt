/*
 * Draws a player's avatar inside a SidePickerView, just left of the player name, and animates it
 * in with an inflated animator set. setAvatar stores the drawable and hides the paint. After the
 * view's next posted layout pass, it turns the drawable into a bitmap sized to avatarBounds and
 * starts the animator. The animator's two children drive scaleFactor and paint alpha, and each
 * update invalidates the view so draw repaints. In edit mode, the view's own avatarDrawable is
 * turned into a bitmap on every draw.
 */
package belmevia.boardgames.checkers.androidapp.board

import android.animation.AnimatorInflater
import android.animation.AnimatorSet
import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.drawable.Drawable
import androidx.core.content.res.ResourcesCompat
import androidx.core.graphics.drawable.toBitmap
import belmevia.boardgames.checkers.androidapp.R
import kotlin.math.roundToInt

class SidePickerViewPlayerAvatarComponent(
    private val view: SidePickerView,
    private val context: Context
) {
    private var avatar: Drawable? = null
    private var unscaledBitmap: Bitmap? = null
    private val currentAvatar get() = if(view.isInEditMode) view.avatarDrawable else avatar
    private val currentBitmap get() = if(view.isInEditMode) currentAvatar?.toBitmap(avatarBounds.width(), avatarBounds.height()) else unscaledBitmap

    /**
     * The side is view height × avatar ratio × expanded vertical ratio. For example, height 200
     * with ratios 0.5 and 0.8 gives 80 px. Being lazy, it is fixed at the first read.
     */
    private val avatarSize: Float by lazy {
        val trueSize = view.height
        val collapsedHeight = ResourcesCompat.getFloat(
            context.resources,
            R.dimen.playing_side_picker_avatar_ratio
        ) * trueSize
        val avatarToCollapseRatio = ResourcesCompat.getFloat(
            context.resources,
            R.dimen.playing_expanded_side_picker_vertical_ratio
        ) * collapsedHeight

        avatarToCollapseRatio
    }
    // Centred within the lower part of the view given by the expanded vertical ratio
    private val verticalOffset by lazy {
        // Worked example: height 200, ratio 0.8 and size 80 give 200×0.2 = 40, plus (160−80)/2 =
        // 40, so the top is at 80.
        if(view.topAligned)
            0
        else
            ((view.height * (1f - ResourcesCompat.getFloat(context.resources, R.dimen.playing_expanded_side_picker_vertical_ratio))) + ( ((view.height * ResourcesCompat.getFloat(context.resources, R.dimen.playing_expanded_side_picker_vertical_ratio))-avatarSize)/2 )).toInt()
    }
    /**
     * The square ends margin_end before the name's textXOrigin and is avatarSize wide. It is
     * rebuilt on each read, so it follows the name's current origin.
     */
    private val avatarBounds get() = Rect(
                view.playerNameText.textXOrigin.minus(avatarSize).minus(context.resources.getDimension(R.dimen.playing_side_picker_avatar_margin_end)).toInt(),
                verticalOffset,
                view.playerNameText.textXOrigin.minus(context.resources.getDimension(R.dimen.playing_side_picker_avatar_margin_end)).toInt(),
                verticalOffset + avatarSize.toInt()
        )

    /**
     * Child order is relied on. Child 0 must be a ValueAnimator with Float values (scale) and
     * child 1 one with Int values (alpha); otherwise the casts throw.
     */
    private val animator by lazy {
        val animator = AnimatorInflater.loadAnimator(context, R.animator.playing_side_picker_avatar_fade_in)
        animator as AnimatorSet
        animator.childAnimations[0].apply {
            (this as ValueAnimator).addUpdateListener { valueAnimator ->
                scaleFactor = valueAnimator.animatedValue as Float
                view.invalidate()
            }
        }
        animator.childAnimations[1].apply {
            (this as ValueAnimator).addUpdateListener { valueAnimator ->
                paint.alpha = valueAnimator.animatedValue as Int
                view.invalidate()
            }
        }
        animator
    }

    var scaleFactor: Float = 1f

    val paint = Paint()

    /**
     * Any scale other than 1 creates a new scaled bitmap on each frame. With width 80 and scale
     * 0.5, the offset is 20, so the 40 px image sits in the middle of the 80 px bounds.
     */
    fun draw(canvas: Canvas) {
        currentBitmap?.let { bitmap ->
            val finalBitmap = if(scaleFactor == 1f) bitmap else Bitmap.createScaledBitmap(bitmap, (scaleFactor*bitmap.width).roundToInt(), (scaleFactor*bitmap.height).roundToInt(), true)

            // keeps the scaled avatar centred within its bounds
            val offset = if(scaleFactor == 1f) 0f else (bitmap.width*(1f-scaleFactor))/2
            canvas.drawBitmap(finalBitmap, avatarBounds.left+offset, avatarBounds.top+offset, paint)
        }
    }

    fun setAvatar(drawable: Drawable?) {
        avatar = drawable
        // Alpha 0 keeps the new avatar hidden until the fade-in raises it.
        paint.alpha = 0
        // Posting delays the bitmap work until the view has laid out, so avatarBounds has real
        // dimensions. A null drawable clears the bitmap and starts no animation, so nothing is
        // drawn.
        view.post {
            unscaledBitmap = drawable?.toBitmap(avatarBounds.width(), avatarBounds.height())
            view.invalidate()

            if(drawable != null) animator.start()
        }
    }
}
