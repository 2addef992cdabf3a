/*
 * Computes how far a slanted edge of the indicator shifts sideways across the view's full height,
 * from the inner angle resource given in degrees.
 */
package belmevia.boardgames.checkers.androidapp.board

import android.content.Context
import kotlin.math.PI
import kotlin.math.pow
import kotlin.math.sqrt
import belmevia.boardgames.checkers.androidapp.R

internal class ActivePlayerIndicatorHorizontalShift(
    private val context: Context,
    private val view: SidePickerView,
) : () -> Float {

    override fun invoke() =
        context.resources.getInteger(R.integer.playing_side_picker_inner_angle).let { angle ->
            ((angle * PI) / 180).toFloat().let { angleRadians ->
                (view.height / kotlin.math.sin(angleRadians)).let { hypotenuseLength ->
                    sqrt(
                        hypotenuseLength.pow(2) -
                            view.height.toFloat().pow(2)
                    ).toFloat()
                }
            }
        }

}
