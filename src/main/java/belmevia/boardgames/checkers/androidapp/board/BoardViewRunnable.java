/*
 * Runnable holding a BoardView that, when run, calls invalidateOnReset for kind 0 or
 * invalidateOnSelect for any other kind.
 */
package belmevia.boardgames.checkers.androidapp.board;

public final class BoardViewRunnable implements Runnable {
    public final int kind;
    public final BoardView view;

    public BoardViewRunnable(BoardView view, int kind) {
        this.view = view;
        this.kind = kind;
    }

    @Override
    public final void run() {
        if (kind != 0) {
            BoardView$selectedSquareComponent$1.invalidateOnSelect(view);
            return;
        }

        BoardView$selectedSquareComponent$1.invalidateOnReset(view);
    }
}
