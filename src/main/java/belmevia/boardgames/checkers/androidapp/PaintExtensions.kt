/*
 * Measures a fixed sample string's bounds under this paint's current text settings.
 */
package belmevia.boardgames.checkers.androidapp

import android.graphics.Paint
import android.graphics.Rect

val Paint.textBounds: Rect
    get() {
        val bounds = Rect()
        val text = "Aby"
        getTextBounds(text, 0, text.length, bounds)
        return bounds
    }
