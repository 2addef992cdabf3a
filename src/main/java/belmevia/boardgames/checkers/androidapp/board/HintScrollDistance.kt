/*
 * Returns the pixel distance from the collapsed position to the hint-animation position, scaled by
 * the view's current height.
 */
package belmevia.boardgames.checkers.androidapp.board

import android.content.Context
import androidx.core.content.res.ResourcesCompat
import belmevia.boardgames.checkers.androidapp.R

internal class HintScrollDistance(private val view: SidePickerView,
                                  private val context: Context) : () -> Float {

    override fun invoke(): Float {
        val boardHeight = view.height.toFloat()
        val hintRatio = ResourcesCompat.getFloat(context.resources, R.dimen.
                playing_side_picker_hint_animation_ratio)
        val collapseRatio = ResourcesCompat.getFloat(
                context.resources, R.dimen.playing_collapsed_side_picker_vertical_ratio)
        val ratio = hintRatio - collapseRatio
        // A hint ratio below the collapsed ratio gives a negative distance, which reverses the
        // movement.
        return ratio * boardHeight
    }
}
