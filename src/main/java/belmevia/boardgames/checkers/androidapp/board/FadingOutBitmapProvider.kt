/*
 * Creates a new mutable ARGB bitmap matching the playable board's size on every call.
 */
package belmevia.boardgames.checkers.androidapp.board

import android.graphics.Bitmap

internal class FadingOutBitmapProvider(private val boardView: BoardView) :
    () -> Bitmap {
    override fun invoke(): Bitmap = Bitmap.createBitmap(
        boardView.playableBoardSize, boardView.playableBoardSize,
        Bitmap.Config.ARGB_8888, true
    )
}
