/*
 * Supplies a mutable bitmap the size of the playable board, suitable as a lazy initializer. Pieces
 * are drawn into it only in the layout editor preview. Otherwise it starts transparent.
 */
package belmevia.boardgames.checkers.androidapp.board

import android.graphics.Bitmap
import android.graphics.Canvas

internal class StaticPiecesBitmap(
    private val boardView: BoardView,
    private val component: StaticPiecesComponent
) : () -> Bitmap {

    override fun invoke() =
        Bitmap.createBitmap(
            boardView.playableBoardSize,
            boardView.playableBoardSize,
            Bitmap.Config.ARGB_8888,
            true
        ).also {
            // Pieces are drawn up front only for the layout editor preview.
            if (boardView.isInEditMode) {
                // Receives both the bitmap and a new canvas wrapping it.
                component.drawPieces(
                    boardView.board,
                    it,
                    Canvas(it)
                )
            }
        }
}
