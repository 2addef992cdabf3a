/*
 * Data-binding adapters let layout XML attributes drive view state. They format Instants as
 * localized dates in the system time zone, show game type names and cropped rounded images,
 * grayscale images, toggle animated vector drawables, adjust layout parameters and start slide or
 * fade animators. Each adapter is a top-level function that the generated binding code calls
 * whenever its bound value changes. The only shared state is the two lazily built formatters.
 * Several adapters return early on null or false input, so the view keeps what it showed before.
 */
package belmevia.boardgames.checkers.androidapp

import android.animation.AnimatorInflater
import android.graphics.Bitmap
import android.graphics.ColorMatrix
import android.graphics.ColorMatrixColorFilter
import android.graphics.drawable.AnimatedVectorDrawable
import android.graphics.drawable.Drawable
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.graphics.drawable.RoundedBitmapDrawableFactory
import androidx.core.graphics.drawable.toBitmap
import androidx.core.view.ViewCompat
import androidx.databinding.BindingAdapter
import java.time.format.DateTimeFormatter
import java.time.format.FormatStyle
import kotlinx.datetime.Instant
import kotlinx.datetime.TimeZone
import kotlinx.datetime.toJavaLocalDateTime
import kotlinx.datetime.toLocalDateTime
import belmevia.boardgames.checkers.model.GameType

/**
 * Built once on first access and shared by every date binding; MEDIUM style prints only the date.
 */
val dateFormatter: DateTimeFormatter by lazy {
    DateTimeFormatter.ofLocalizedDate(FormatStyle.MEDIUM)
}

/**
 * MEDIUM date with SHORT time, shared by the dateTime binding.
 */
val dateTimeFormatter: DateTimeFormatter by lazy {
    DateTimeFormatter.ofLocalizedDateTime(FormatStyle.MEDIUM, FormatStyle.SHORT)
}

@BindingAdapter("kb_common_activated")
fun setActivated(view: View, activated: Boolean) {
    view.isActivated = activated
}

@BindingAdapter("kb_common_date")
fun setFormattedDate(view: TextView, instant: Instant?) {
    // A null instant becomes an empty string, so the text is cleared rather than left stale.
    val newText = instant?.toLocalDateTime(TimeZone.currentSystemDefault())
        ?.toJavaLocalDateTime()
        ?.let(dateFormatter::format)
        .orEmpty()
    view.setText(newText, TextView.BufferType.NORMAL)
}

@BindingAdapter("kb_common_dateTime")
fun setFormattedDatetime(view: TextView, instant: Instant?) {
    val newText = instant?.toLocalDateTime(TimeZone.currentSystemDefault())
        ?.toJavaLocalDateTime()
        ?.let(dateTimeFormatter::format)
        .orEmpty()
    view.setText(newText, TextView.BufferType.NORMAL)
}

@BindingAdapter("kb_common_gameTypeName")
fun setGameTypeName(view: TextView, gameType: GameType?) {
    // Unlike the date adapters, a null game type or null name returns early and leaves the
    // previous text in place.
    val newText = gameType?.getName(view.context) ?: return
    view.setText(newText, TextView.BufferType.NORMAL)
}

@BindingAdapter("kb_common_gameTypeDrawable")
fun setGameTypeRoundedBackground(view: ImageView, gameType: GameType?) {
    val drawable: Drawable? = gameType?.let {
        it.getDrawable(view.context)
    } ?: return
    // Renders the drawable at 300x150 and cuts a 140x140 square starting at (10,10); the square
    // ends at row 150, exactly the rendered height.
    val bitmap = Bitmap.createBitmap(drawable!!.toBitmap(width = 300, height = 150),
        10,
        10,
        140,
        140)
    val rounded = RoundedBitmapDrawableFactory.create(view.resources, bitmap).apply {
        cornerRadius = 10.0F
    }
    // The rounded crop becomes the background, so the image source is left untouched.
    ViewCompat.setBackground(view, rounded)
}

@BindingAdapter("kb_common_grayscaled")
fun setGrayscaled(view: ImageView, grayscale: Boolean) {
    val matrix = ColorMatrix().apply {
        // Saturation 0 strips colour and 1 gives the identity matrix, so a filter is always set
        // and switching back to false restores full colour.
        setSaturation(if (grayscale) 0F else 1F)
    }
    view.colorFilter = ColorMatrixColorFilter(matrix)
}

@BindingAdapter("android:layout_width")
fun setLayoutWidth(view: View, width: Float) {
    val layoutParams = view.layoutParams
    // The Float is truncated toward zero, so 12.7 becomes 12 pixels; reassigning layoutParams
    // triggers a relayout.
    layoutParams.width = width.toInt()
    view.layoutParams = layoutParams
}

@BindingAdapter("srcCompat")
fun setSrcCompat(view: ImageView, drawable: Drawable?) {
    view.setImageDrawable(drawable)
}

@BindingAdapter("layout_constraintVertical_bias")
fun setVerticalBias(view: View, bias: Float) {
    // A view whose params are not ConstraintLayout params is ignored.
    val layoutParams = view.layoutParams as? ConstraintLayout.LayoutParams ?: return
    layoutParams.verticalBias = bias
    view.layoutParams = layoutParams
}

@BindingAdapter("kb_common_showNotification")
fun showNotification(view: ImageView, visible: Boolean) {
    // Visibility still toggles when the drawable is not an AnimatedVectorDrawable, because avd is
    // then null and only the start or stop is skipped.
    val avd = view.drawable as? AnimatedVectorDrawable
    if (visible) {
        avd?.start()
        view.visibility = View.VISIBLE
    } else {
        avd?.stop()
        view.visibility = View.GONE
    }
}

@BindingAdapter("kb_common_leftToRightSlide", "kb_common_leftToRightSlideDelay")
fun slideFromLeftToRight(view: View, shouldSlide: Boolean, delay: Long = 0) {
    // False leaves the view alone, so rebinding with false does not reset a view that has already
    // slid in.
    if (!shouldSlide) {
        return
    }
    AnimatorInflater.loadAnimator(view.context, R.animator.common_centered_button_left_to_right_slide)
        .apply {
            // Ensure the view is completely off-screen before starting the animation
            view.translationX = -9999.0F
            // The offset is applied before start, so it also holds during startDelay, which is in
            // milliseconds.
            setTarget(view)
            startDelay = delay
        }
        .start()
}

@BindingAdapter("kb_common_rightToLeftSlide", "kb_common_rightToLeftSlideDelay")
fun slideFromRightToLeft(view: View, shouldSlide: Boolean, delay: Long = 0) {
    if (!shouldSlide) {
        return
    }
    AnimatorInflater.loadAnimator(view.context, R.animator.common_centered_button_right_to_left_slide)
        .apply {
            // Ensure the view is completely off-screen before starting the animation
            view.translationX = 9999.0F
            setTarget(view)
            startDelay = delay
        }
        .start()
}

@BindingAdapter("kb_common_toggleAnimation")
fun toggleAnimation(view: ImageView, animating: Boolean) {
    val avd = view.drawable as? AnimatedVectorDrawable
    // Drawables of other types are ignored, and unlike showNotification this adapter never changes
    // visibility.
    avd?.let { drawable ->
        if (animating) {
            drawable.start()
        } else {
            drawable.stop()
        }
    }
}

@BindingAdapter("kb_common_globalOnlinePlayers", "kb_common_updateOnlinePlayersCount")
fun updateOnlinePlayersCount(view: TextView, global: Boolean, playersCount: Int?) {
    // A null count returns before the text changes or the fade starts.
    playersCount ?: return
    // The count both picks the plural form and fills the placeholder, so 1 and 5 can select
    // different strings.
    view.setText(view.resources.getQuantityString(
        if (global) R.plurals.home_global_online_players_message else R.plurals.common_specific_game_type_online_players_message,
        playersCount,
        playersCount
    ), TextView.BufferType.NORMAL)
    // The fade-in restarts on every count update.
    AnimatorInflater.loadAnimator(view.context, R.animator.common_fade_in)
        .apply {
            setTarget(view)
        }
        .start()
}
