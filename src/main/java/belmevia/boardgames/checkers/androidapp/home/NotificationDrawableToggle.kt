/*
 * Shows or hides an animated notification drawable: visible means full alpha and a running
 * animation, and hidden means the animation is stopped and alpha is zero.
 */
package belmevia.boardgames.checkers.androidapp.home

import android.graphics.drawable.AnimatedVectorDrawable

internal class NotificationDrawableToggle(
    private val notificationDrawable: AnimatedVectorDrawable
) : (Boolean) -> Unit {
    override fun invoke(hidden: Boolean) {
        if (!hidden) {
            notificationDrawable.alpha = 255
            notificationDrawable.start()
        } else {
            notificationDrawable.stop()
            notificationDrawable.alpha = 0
        }
    }
}
