/*
 * Keeps a dialog from breaking immersive fullscreen mode. Call it before show(): the window starts
 * non-focusable, then the show listener puts the immersive system-UI flags on the dialog's decor
 * view and restores focusability so the dialog accepts input.
 */
package belmevia.boardgames.checkers.androidapp

import android.view.View
import android.view.WindowManager
import androidx.appcompat.app.AlertDialog

/**
 * Делает отображение [AlertDialog] открытым на весь экран, что позволяет
 * приложению перейти в режим полноэкранного отображения.
 */
fun AlertDialog.handleFullscreen() {
    window?.setFlags(
        WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE,
        WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE
    )

    // This replaces any show listener set earlier, because a Dialog holds only one.
    setOnShowListener {
        window?.decorView?.systemUiVisibility = View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION or
                View.SYSTEM_UI_FLAG_IMMERSIVE or
                View.SYSTEM_UI_FLAG_LAYOUT_STABLE or
                View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or
                View.SYSTEM_UI_FLAG_FULLSCREEN or
                View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
        window?.clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE)
    }
}
