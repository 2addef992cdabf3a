/*
 * Each call inflates a new animated vector drawable for the active-side indicator and sizes it to
 * the view's heading bounds, so separate uses never share one drawable instance.
 */
package belmevia.boardgames.checkers.androidapp.board

import android.content.Context
import android.graphics.drawable.AnimatedVectorDrawable
import androidx.appcompat.content.res.AppCompatResources
import belmevia.boardgames.checkers.androidapp.R

internal class ActivePlayerIndicatorActivityDrawable(
    private val context: Context,
    private val view: SidePickerView,
) : () -> AnimatedVectorDrawable {

    override fun invoke() =
        (AppCompatResources.getDrawable(
            context,
            R.drawable.board_side_picker_active_side_indicator_animation) as AnimatedVectorDrawable).apply {
            bounds = SidePickerView.headingBoundsOf(view)
        }

}
