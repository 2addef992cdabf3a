/*
 * Builds the background tab outline for a SidePickerView as a new Path. The tab edge sits at the
 * expanded ratio of the view height, and termShift moves it by the gap between the expanded and
 * collapsed ratios. Top-aligned tabs negate that shift. Other tabs are plotted facing down and
 * then rotated 180°.
 */
package belmevia.boardgames.checkers.androidapp.board

import belmevia.boardgames.checkers.androidapp.board.SidePickerView.BackgroundTabComponent
import android.content.Context
import android.graphics.Matrix
import android.graphics.Path
import androidx.core.content.res.ResourcesCompat
import belmevia.boardgames.checkers.androidapp.R

internal class BackgroundTabPath(private val view: SidePickerView,
                                 private val context: Context,
                                 private val component: BackgroundTabComponent) : () -> Path {

    override fun invoke() = Path().also {
        with (view) {
            with(context) { ->
                with (component) {
                    val boardHeight = height.toFloat()
                    val bottomRatio = ResourcesCompat.getFloat(resources,
                            R.dimen.playing_expanded_side_picker_vertical_ratio)
                    val segmentY = boardHeight * bottomRatio

                    val collapsedRatio = ResourcesCompat.getFloat(resources,
                            R.dimen.playing_collapsed_side_picker_vertical_ratio)
                    val startingShift = bottomRatio - collapsedRatio
                    // For example, height 1000 with ratios 0.6 and 0.2 gives segmentY 600 and
                    // termShift 400.
                    var termShift = boardHeight * startingShift

                    // Only in the layout editor with a player name set is the shift reduced by the
                    // expansion scroll distance.
                    if (isInEditMode &&
                            playerName != null) {
                        termShift -= expansionScrollDistance
                    }

                    val shouldInvert = topAligned
                    if (shouldInvert) {
                        termShift = -termShift
                    }

                    plotDownwardFacingTab(it, segmentY, termShift)

                    // Bottom-aligned tabs are plotted facing down and then turned around
                    val fanOutDownward = !shouldInvert
                    if (fanOutDownward) {
                        Matrix().apply {
                            // The pivot is the horizontal centre and half the height below
                            // termShift; height / 2 uses integer division, so an odd height drops
                            // half a pixel.
                            setRotate(180f, width / 2f, termShift + (height / 2))
                            it.transform(this)
                        }
                    }
                }
            }
        }
    }
}
