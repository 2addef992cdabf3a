/*
 * Returns the pixel distance between the side picker's collapsed and expanded positions, as
 * (expanded ratio − collapsed ratio) × current view height.
 */
package belmevia.boardgames.checkers.androidapp.board

import android.content.Context
import androidx.core.content.res.ResourcesCompat
import belmevia.boardgames.checkers.androidapp.R

internal class ExpansionScrollDistance(private val view: SidePickerView,
                                       private val context: Context) : () -> Float {

    override fun invoke(): Float {
        val boardHeight = view.height.toFloat()
        val expandedRatio = ResourcesCompat.getFloat(
                context.resources, R.dimen.playing_expanded_side_picker_vertical_ratio)
        val collapsedRatio = ResourcesCompat.getFloat(
                context.resources, R.dimen.playing_collapsed_side_picker_vertical_ratio)
        val ratioDifference = expandedRatio - collapsedRatio
        // For example, ratios 0.6 and 0.2 on a 1000 px view give 400 px; before layout the height
        // is 0, so this gives 0.
        return ratioDifference * boardHeight
    }
}
