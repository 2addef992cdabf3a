/*
 * Declares the state and actions the board screen reads from its model. Plain properties are read
 * directly, while the LiveData ones can change and are observed. The top and bottom groups mirror
 * each other, each with king and man counts and drawables, an avatar, the player, the side and
 * whether that side is active.
 */
package belmevia.boardgames.checkers.androidapp.board

import android.graphics.drawable.Drawable
import android.view.View
import androidx.lifecycle.LiveData
import app.game.board.Side
import belmevia.boardgames.checkers.model.GameType
import ai.Actor
import app.hilt.preferences.InputMode

interface ViewModel {
    val fastAnimations: Boolean
    val gameType: GameType
    val showGridInsteadOfSquares: Boolean
    val useGreenSquaresInsteadOfBlack: Boolean
    val useRedInsteadOfBlack: Boolean
    val useYellowInsteadOfWhite: Boolean
    val squaresNumberingMode: InputMode
    val showSquaresNumbers: LiveData<Boolean>
    val showBorder: Boolean
    val showPiecesCounters: Boolean
    val bottomKingsCount: LiveData<Int>
    /**
     * Piece-counter drawables are typed as Int, unlike the avatars, which are Drawable objects or
     * null.
     */
    val bottomKingsDrawable: LiveData<Int>
    val bottomMenCount: LiveData<Int>
    val bottomMenDrawable: LiveData<Int>
    val bottomPlayerAvatar: LiveData<Drawable?>
    val topKingsCount: LiveData<Int>
    val topKingsDrawable: LiveData<Int>
    val topMenCount: LiveData<Int>
    val topMenDrawable: LiveData<Int>
    val topPlayerAvatar: LiveData<Drawable?>
    val gameInformationAnimated: LiveData<Boolean>
    val topPlayer: LiveData<Actor>
    val topSide: LiveData<Side>
    val topSideActive: LiveData<Boolean>
    val bottomPlayer: LiveData<Actor>
    val bottomSide: LiveData<Side>
    val bottomSideActive: LiveData<Boolean>
    val boardRotated: LiveData<Boolean>
    val boardCharacteristics: BoardCharacteristics

    fun rotate(view: View)
    fun toggleSquareNumbersVisibility()
}
