/*
 * Builds the outline of the active player indicator as a four-point Path whose slanted sides lean
 * by component.getHorizontalShift(). In edit mode with a timer it draws a shape inside the view,
 * mirrored by topAligned. In edit mode without a timer the path stays empty. Otherwise the shape
 * lies entirely left of x = 0, spanning from -width to the slanted edge.
 */
package belmevia.boardgames.checkers.androidapp.board

import android.content.Context
import android.graphics.Path
import androidx.core.content.res.ResourcesCompat
import belmevia.boardgames.checkers.androidapp.R

internal class ActivePlayerIndicatorPath(
    private val view: SidePickerView,
    private val context: Context,
    private val component: ActivePlayerIndicatorComponent,
) : () -> Path {

    override fun invoke() =
        Path().apply {
            if (view.isInEditMode) {
                // Without a timer, the apply block returns before close(), so the returned Path
                // has no points.
                if (view.hasTimer ) {
                    val shiftFactor = 0.25f
                    val horizontalOffset = if (view.isInEditMode) view.width * shiftFactor else 0.0f
                    val heightF = view.height.toFloat()
                    // The shape's height is the ratio resource's share of the view height: with a
                    // ratio of 0.75 and a height of 80, the offset is 20.
                    val verticalOffset =
                        (1.0f - ResourcesCompat.getFloat(context.resources, R.dimen.playing_expanded_side_picker_vertical_ratio)) * heightF

                    // When bottom-aligned, the top edge runs from the shift to horizontalOffset at
                    // verticalOffset, and the bottom edge runs from 0 to horizontalOffset minus
                    // the shift, so both sides lean the same way.
                    if (!view.topAligned) {
                        moveTo(
                            component.getHorizontalShift(),
                            verticalOffset)

                        lineTo(
                            horizontalOffset,
                            verticalOffset)

                        lineTo(
                            horizontalOffset - component.getHorizontalShift(),
                            view.height.toFloat())

                        lineTo(
                            0.0f,
                            view.height.toFloat())
                    } else {
                        moveTo(
                            0.0f,
                            0.0f)

                        lineTo(
                            horizontalOffset - component.getHorizontalShift(),
                            0.0f
                        )

                        lineTo(
                            horizontalOffset,
                            view.height - verticalOffset)

                        lineTo(
                            component.getHorizontalShift(),
                            view.height - verticalOffset)
                    }
                } else
                    return@apply
            } else {
                moveTo(
                    -view.width.toFloat(),
                    0.0f)

                // The slant end that sits at x = 0 moves between top and bottom with topAligned,
                // which flips the direction the edge leans.
                lineTo(
                    -(if (view.topAligned) component.getHorizontalShift() else 0.0f),
                    0.0f)

                lineTo(
                    -(if (view.topAligned) 0.0f else component.getHorizontalShift()),
                    view.height.toFloat())

                lineTo(
                    -view.width.toFloat(),
                    view.height.toFloat())
            }

            // Closing joins the last point back to the first, which draws the fourth side.
            close()
        }

}
