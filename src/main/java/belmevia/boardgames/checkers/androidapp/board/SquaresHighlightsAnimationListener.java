/*
 * Frame listener that carries the state of one highlight animation: the squares to highlight,
 * their views, the move squares and the trails, plus the BoardView and highlights component. It
 * passes all of them with each ValueAnimator update to onHighlightAnimationUpdate.
 */
package belmevia.boardgames.checkers.androidapp.board;

import android.animation.ValueAnimator;

import java.util.ArrayList;
import java.util.List;

public final class SquaresHighlightsAnimationListener implements ValueAnimator.AnimatorUpdateListener {
    public final List highlightSquares;
    public final BoardView view;
    public final List highlightViews;
    public final BoardView$squaresHighlightsComponent$1 component;
    public final List moveSquares;
    public final List trails;

    /**
     * The lists are held by reference, not copied, so changes made to them after construction show
     * up on later frames.
     */
    public SquaresHighlightsAnimationListener(List highlightSquares, BoardView view, ArrayList highlightViews, BoardView$squaresHighlightsComponent$1 component, ArrayList moveSquares, ArrayList trails) {
        this.highlightSquares = highlightSquares;
        this.view = view;
        this.highlightViews = highlightViews;
        this.component = component;
        this.moveSquares = moveSquares;
        this.trails = trails;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator animator) {
        BoardView$squaresHighlightsComponent$1.onHighlightAnimationUpdate(highlightSquares, view, highlightViews, component, moveSquares, trails, animator);
    }
}
