/*
 * Computes how far, in pixels, the side picker must scroll from its collapsed position to reach
 * the acknowledgement position, as a ratio difference times the view's current height.
 */
package belmevia.boardgames.checkers.androidapp.board

import android.content.Context
import androidx.core.content.res.ResourcesCompat
import belmevia.boardgames.checkers.androidapp.R

internal class AcknowledgementScrollDistance(private val view: SidePickerView,
                                             private val context: Context) : () -> Float {

    override fun invoke(): Float {
        val boardHeight = view.height.toFloat()
        val acknowledgementScrollRatio = ResourcesCompat.getFloat(
                context.resources, R.dimen.playing_side_picker_scroll_acknowledgement_ratio)
        val collapseRatio = ResourcesCompat.getFloat(
                context.resources, R.dimen.playing_collapsed_side_picker_vertical_ratio)
        // Height is read on each call, so this gives 0 before layout; e.g. ratios 0.3 and 0.1 on a
        // 1000 px view give 200 px.
        val ratio = acknowledgementScrollRatio - collapseRatio
        return ratio * boardHeight
    }
}
