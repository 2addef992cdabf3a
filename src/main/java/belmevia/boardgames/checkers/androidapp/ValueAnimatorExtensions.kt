/*
 * Cancels the animator, swaps in new int values, and starts again.
 */
package belmevia.boardgames.checkers.androidapp

import android.animation.ValueAnimator

fun ValueAnimator.replayNewValues(vararg intValues: Int) {
    cancel()
    setIntValues(*intValues)
    start()
}
