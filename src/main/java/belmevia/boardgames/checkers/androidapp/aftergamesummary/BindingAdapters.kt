/*
 * Data-binding adapters that stage the after-game summary once a round ends. The background
 * adapter waits a configured delay. On the next draw of the window's decor view it copies the
 * whole window into a bitmap, blurs it, crops away the top bar region, desaturates it and fades it
 * in as the view's background. A missing decor view, a failed copy or a context that is not an
 * Activity falls back to a plain color. The icon adapter drops the icon in from above and starts
 * its animated vector drawable once that move ends.
 */
package belmevia.boardgames.checkers.androidapp.aftergamesummary

import android.animation.Animator
import android.animation.AnimatorInflater
import android.annotation.SuppressLint
import android.app.Activity
import android.content.ContextWrapper
import android.graphics.Bitmap
import android.graphics.ColorMatrix
import android.graphics.ColorMatrixColorFilter
import android.graphics.drawable.AnimatedVectorDrawable
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.ColorDrawable
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.PixelCopy
import android.view.View
import android.view.ViewTreeObserver
import android.view.Window
import android.widget.ImageView

import androidx.databinding.BindingAdapter

import belmevia.boardgames.checkers.androidapp.R
import belmevia.boardgames.checkers.androidapp.blur

/**
 * The blur runs asynchronously. The caller has already made the view visible, so it shows its bare
 * background until the fade-in starts.
 */
private fun blurAndFadeinBoard(view: View, window: Window) {
    val fadeInAnimator: Animator =
        AnimatorInflater.loadAnimator(view.context, R.animator.after_game_summary_fade_in)
    val animationStartDelay =
        view.context.resources.getInteger(R.integer.after_game_summary_wait_duration).toLong()
    // The delay is read from resources, so the blur is taken after the summary's wait period
    // rather than at bind time.
    view.postDelayed({
        val decor = window.peekDecorView()
        if (decor == null) {
            Log.w("AfterGameSummary", "Window without decor view, falling back to simple background")
            view.background = ColorDrawable(view.context.getColor(R.color.after_game_fallback_background))
        } else {
            // Launch the blur only once, on the next draw of the decor view
            var blurLaunched = false
            // The listener is needed because the copy must follow a real frame of the decor view.
            decor.viewTreeObserver.addOnDrawListener(object : ViewTreeObserver.OnDrawListener {
                @SuppressLint("InternalInsetResource", "DiscouragedApi")
                override fun onDraw() {
                    // onDraw fires on every frame, and the listener's removal is only posted, so
                    // more frames can still arrive before it is gone. This flag keeps the copy to
                    // one.
                    if (blurLaunched) {
                        return
                    }
                    blurLaunched = true

                    // Remove blur launcher when performed once
                    decor.post { decor.viewTreeObserver.removeOnDrawListener(this) }

                    // The bitmap matches the root view, so the copy covers the full window,
                    // including any region above this view.
                    val bitmap = Bitmap.createBitmap(view.rootView.width, view.rootView.height, Bitmap.Config.ARGB_8888)
                    // The callback is delivered on the main looper, which lets it set the
                    // background and start the animator directly.
                    PixelCopy.request(window, bitmap, { result ->
                        if (result != PixelCopy.SUCCESS) {
                            Log.w("AfterGameSummary", "Window copy failed, falling back to simple background")
                            view.background = ColorDrawable(view.context.getColor(R.color.after_game_fallback_background))
                            return@request
                        }

                        // try to get height of status bar, fallback to a fraction of the height difference to the root view
                        val topControlRegionHeight = if (view.rootView.height != view.height) {
                            // If the status_bar_height resource is not found, the identifier is 0
                            // and no rows are cropped. If the lookup throws, a third of the gap is
                            // used instead: with a root of 2400 px and a view of 2200 px, that
                            // gives 66.
                            try {
                                @SuppressLint("DiscouragedApi")
                                val statusBarHeight = view.resources.getIdentifier("status_bar_height", "dimen", "android")
                                if (statusBarHeight > 0) view.resources.getDimensionPixelSize(statusBarHeight) else 0
                            } catch (exception: Exception) {
                                (view.rootView.height - view.height) / 3
                            }
                        } else 0

                        // create blurred bitmap
                        val blurred = bitmap.blur(view.context, 22f)
                        // The crop keeps view.width by view.height pixels starting at that row.
                        // For example, with a 63 px status bar on a 1080×2400 copy, rows 63
                        // through 2262 remain for a 1080×2200 view.
                        val croppedBitmap = if (topControlRegionHeight != 0) Bitmap.createBitmap(
                            blurred, 0, topControlRegionHeight, view.width, view.height
                        ) else blurred // ensure top bar is excluded

                        // embed in drawable, and set proper view opacity
                        val background = BitmapDrawable(view.resources, croppedBitmap)
                        // A saturation of 0.3 keeps 30% of the original color intensity.
                        background.colorFilter = ColorMatrixColorFilter(ColorMatrix().apply {
                            setSaturation(0.3f)
                        })
                        // The drawable starts fully transparent, so the fade-in animator brings it
                        // up from nothing.
                        background.alpha = 0
                        view.background = background

                        // finally fade in image
                        fadeInAnimator.setTarget(background)
                        fadeInAnimator.start()
                    }, Handler(Looper.getMainLooper()))
                }
            })
        }
    }, animationStartDelay)
}

@BindingAdapter("kb_afterGame_backgroundFadeIn")
fun fadeInAfterGameSummaryBackground(view: View, roundEnded: Boolean) {
    // Clearing the background first stops an old blur from a previous round staying visible on
    // rebind.
    view.background = null
    // When the round has not ended, the view is hidden. Otherwise it becomes visible immediately,
    // and its background arrives later.
    view.visibility = if (!roundEnded) View.GONE else {
        val context = view.context
        if (context is Activity) {
            blurAndFadeinBoard(view, context.window)
        } else if (context is ContextWrapper && context.baseContext is Activity) {
            blurAndFadeinBoard(view, (context.baseContext as Activity).window)
        } else {
            Log.w("AfterGameSummary", "Could not obtain context, falling back to simple background")
            view.background = ColorDrawable(view.context.getColor(R.color.after_game_fallback_background))
        }
        View.VISIBLE
    }
}

@BindingAdapter("kb_afterGame_iconMove")
fun moveAfterGameSummaryIcon(view: ImageView, roundEnded: Boolean) {
    // When the round has not ended, the icon's position and drawable are left as they are.
    if (!roundEnded) return
    // The icon starts far above its place, and the loaded animator is expected to move it back.
    view.translationY = -1000f

    // reset animated vector drawable
    val drawable = view.drawable
    // Resetting lets the vector animation play from its start again each round.
    if (drawable is AnimatedVectorDrawable) drawable.reset()

    // start icon movement
    val animator = AnimatorInflater.loadAnimator(view.context, R.animator.after_game_summary_icon_move)
    animator.setTarget(view)
    animator.start()

    // start the animated vector drawable once the movement has ended
    animator.addListener(object : Animator.AnimatorListener {
        override fun onAnimationStart(animator: Animator) { /* not required */ }
        override fun onAnimationCancel(animator: Animator) { /* not required */ }
        override fun onAnimationRepeat(animator: Animator) { /* not required */ }
        override fun onAnimationEnd(animator: Animator) {
            // The drawable is read again at the end, so whatever drawable the view holds at that
            // moment is the one started.
            val endDrawable = view.drawable
            if (endDrawable is AnimatedVectorDrawable) endDrawable.start()
        }
    })
}
