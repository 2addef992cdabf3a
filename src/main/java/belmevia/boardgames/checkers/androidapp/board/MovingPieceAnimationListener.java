/*
 * Frame listener for a moving-piece component: kind 0 feeds each ValueAnimator update to
 * onPiecesMoveXUpdate and any other kind to onPiecesMoveYUpdate. Horizontal and vertical updates
 * therefore each need their own listener instance.
 */
package belmevia.boardgames.checkers.androidapp.board;

import android.animation.ValueAnimator;

public final class MovingPieceAnimationListener implements ValueAnimator.AnimatorUpdateListener {
    public final int kind;
    public final BoardView$movingPieceComponent$1 component;

    public MovingPieceAnimationListener(BoardView$movingPieceComponent$1 component, int kind) {
        this.component = component;
        this.kind = kind;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator animator) {
        if (kind != 0) {
            BoardView$movingPieceComponent$1.onPiecesMoveYUpdate(component, animator);
            return;
        }

        BoardView$movingPieceComponent$1.onPiecesMoveXUpdate(component, animator);
    }
}
