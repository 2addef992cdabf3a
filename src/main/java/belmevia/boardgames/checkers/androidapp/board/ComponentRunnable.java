/*
 * Runnable that pairs a component payload with a View and hands both to a static reset, cancel or
 * apply routine chosen by kind. Kinds 0 to 2 target BoardView components, and every other kind
 * targets a SidePickerView hint-text component.
 */
package belmevia.boardgames.checkers.androidapp.board;

import android.view.View;

public final class ComponentRunnable implements Runnable {
    public final int kind;
    public final Object payload;
    public final View view;

    public ComponentRunnable(Object payload, View view, int kind) {
        this.kind = kind;
        this.payload = payload;
        this.view = view;
    }

    @Override
    public final void run() {
        // Nothing is checked at construction: a payload or view of the wrong class for its kind
        // fails with ClassCastException only when run executes.
        switch (kind) {
            case 0: {
                BoardView$lockedSquaresComponent$1.runReset((BoardView$lockedSquaresComponent$1) payload, (BoardView) view);
                return;
            }

            case 1: {
                BoardView$movingPieceComponent$1.cancelPieceMove((BoardView$movingPieceComponent$1) payload, (BoardView) view);
                return;
            }

            case 2: {
                BoardView$squaresHighlightsComponent$1.runReset((BoardView$squaresHighlightsComponent$1) payload, (BoardView) view);
                return;
            }

            default: {
                SidePickerView$hintTextComponent$1.applySideOrigin((SidePickerView$hintTextComponent$1) payload, (SidePickerView) view);
                return;
            }
        }
    }
}
