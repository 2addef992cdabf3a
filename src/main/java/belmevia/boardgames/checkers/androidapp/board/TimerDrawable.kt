/*
 * Loads the side picker's timer drawable and gives it the view's heading bounds, returning a
 * separately mutated instance each call.
 */
package belmevia.boardgames.checkers.androidapp.board

import android.content.Context
import android.graphics.drawable.Drawable
import androidx.appcompat.content.res.AppCompatResources
import belmevia.boardgames.checkers.androidapp.R

@Suppress("FunctionName")
internal class TimerDrawable(
    private val context: Context,
    private val view: SidePickerView,
) : () -> Drawable {

    override fun invoke(): Drawable {
        // mutate keeps later alpha or bounds changes off other users of the resource; !! throws if
        // it fails to load.
        val timer = AppCompatResources.getDrawable(context, R.drawable.board_side_picker_timer)!!
            .mutate()
            .also { it.bounds = view.headingBounds() }
        return timer
    }

}
