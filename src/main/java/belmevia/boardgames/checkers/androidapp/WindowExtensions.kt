package belmevia.boardgames.checkers.androidapp

import android.view.Window

import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.WindowInsetsControllerCompat

fun Window.enterFullscreenMode() {
    // Content draws behind the system bars, so hiding them leaves no empty inset areas.
    WindowCompat.setDecorFitsSystemWindows(this, false)
    val windowInsetsController =
        WindowInsetsControllerCompat(this, decorView)

    // Hide both the status bar and the navigation bar.
    windowInsetsController.hide(
        WindowInsetsCompat.Type.statusBars()
                or WindowInsetsCompat.Type.navigationBars()
    )

    // Configure the behavior of the hidden system bars.
    windowInsetsController.systemBarsBehavior =
        WindowInsetsControllerCompat.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE
}
