/*
 * When an animation ends, resets each path in paths to the shape of the squaresBoundsPaths entry
 * at the same index and redraws the board view; the other animator callbacks do nothing.
 */
package belmevia.boardgames.checkers.androidapp.board

import android.animation.Animator
import android.graphics.Path
import android.graphics.Path.Op.UNION

internal class PathUnionOnEndListener(
    private val paths: List<Path>,
    private val view: BoardView,
    private val squaresBoundsPaths: List<Path>
) : Animator.AnimatorListener {

    override fun onAnimationEnd(animation: Animator) {
        paths.forEachIndexed { index, path ->
            path.reset()
            // Uniting with an empty path leaves exactly that bounds path's shape;
            // squaresBoundsPaths must be at least as long as paths, or the lookup throws.
            path.op(squaresBoundsPaths[index], UNION)
        }
        view.invalidate()
    }

    override fun onAnimationRepeat(animation: Animator) {}
    override fun onAnimationCancel(animation: Animator) {}
    override fun onAnimationStart(animation: Animator) {}
}
