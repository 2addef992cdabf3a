/*
 * Loads the moving-piece shadow drawable from resources on each call; the non-null assertion
 * throws if the resource cannot be loaded.
 */
package belmevia.boardgames.checkers.androidapp.board

import android.content.Context
import android.graphics.drawable.Drawable
import androidx.appcompat.content.res.AppCompatResources
import belmevia.boardgames.checkers.androidapp.R

internal class PieceShadowDrawableProvider(private val context: Context) : () -> Drawable {

    override fun invoke() = AppCompatResources.getDrawable(context, R.drawable.board_moving_piece_shadow)!!
}
