/*
 * Runnable that shows or hides the square numbers of the held component when run: kind 0 calls
 * runHide and any other kind calls runShow.
 */
package belmevia.boardgames.checkers.androidapp.board;

public final class SquaresNumbersRunnable implements Runnable {
    public final int kind;
    public final BoardView$squaresNumbersComponent$1 component;

    public SquaresNumbersRunnable(BoardView$squaresNumbersComponent$1 component, int kind) {
        this.kind = kind;
        this.component = component;
    }

    @Override
    public final void run() {
        if (kind != 0) {
            BoardView$squaresNumbersComponent$1.runShow(component);
            return;
        }

        BoardView$squaresNumbersComponent$1.runHide(component);
    }
}
