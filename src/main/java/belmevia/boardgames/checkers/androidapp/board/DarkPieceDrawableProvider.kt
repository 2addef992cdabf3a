/*
 * Returns darkPieceDrawableOf(view) on each call, supplying the board view's dark piece drawable.
 */
package belmevia.boardgames.checkers.androidapp.board

import android.graphics.drawable.Drawable

internal class DarkPieceDrawableProvider(private val view: BoardView) : () -> Drawable {

    override fun invoke() = darkPieceDrawableOf(view)
}
