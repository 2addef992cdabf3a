/*
 * Rescales a rect in place about its center, using only its width.
 */
package belmevia.boardgames.checkers.androidapp

import android.graphics.Rect
import kotlin.math.roundToInt

fun Rect.scale(factor: Float) {
    // Half the width times factor: width 100, factor 0.5 gives 25, so 50 by 50.
    val diameter: Float = width() * .5F * factor
    val top = centerY() - diameter
    val left = centerX() - diameter
    set(
        left.toInt(), top.toInt(),
        (left + diameter * 2).roundToInt(), (top + diameter * 2).roundToInt()
    )
}
