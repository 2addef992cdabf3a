/*
 * Returns the board view's dark piece drawable, read anew on each call.
 */
package belmevia.boardgames.checkers.androidapp.board

import android.graphics.drawable.Drawable

internal class StaticPiecesDarkPieceDrawable(private val boardView: BoardView) : () -> Drawable {

    override fun invoke() = boardView.darkPieceDrawable
}
