/*
 * Runnable that holds one deferred call and up to four untyped arguments, so a single class serves
 * several different callbacks. When run executes, the integer type picks the target and casts each
 * slot to that target's parameter type. Callers must fill the slots in the order the chosen case
 * expects.
 */
package app.dispatch;

import com.google.android.datatransport.TransportScheduleCallback;
import com.google.android.datatransport.runtime.EventInternal;
import com.google.android.datatransport.runtime.TransportContext;
import com.google.android.datatransport.runtime.scheduling.DefaultScheduler;

import java.util.List;

import app.game.board.SquareGrid;

import belmevia.boardgames.checkers.androidapp.board.BoardView;
import belmevia.boardgames.checkers.androidapp.board.BoardView$fadingInPiecesComponent$1;
import belmevia.boardgames.checkers.androidapp.board.BoardView$fadingOutPiecesComponent$1;
import belmevia.boardgames.checkers.androidapp.board.BoardView$lockedSquaresComponent$1;

public final class DispatchRunnable implements Runnable {
    public final int type;
    public final Object first;
    public final Object second;
    public final Object third;
    public final Object fourth;

    public DispatchRunnable(int type, Object first, Object second, Object third, Object fourth) {
        this.type = type;
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
    }

    @Override
    public final void run() {
        int type = this.type;
        Object fourth = this.fourth;
        Object third = this.third;
        Object second = this.second;
        Object first = this.first;
        // Type 0 goes to DefaultScheduler, and types 1 to 3 update BoardView components. The slot
        // order differs per case: for example, BoardView sits in slot two for type 1 but in slot
        // three for type 2.
        switch (type){
            case 0:
                DefaultScheduler defaultScheduler = (DefaultScheduler) first;
                DefaultScheduler.a(defaultScheduler, (TransportContext) second, (TransportScheduleCallback) third, (EventInternal) fourth);
                return;
            case 1:
                BoardView$fadingInPiecesComponent$1.updateFadingIn((BoardView$fadingInPiecesComponent$1) first, (BoardView) second, (SquareGrid) third, (SquareGrid) fourth);
                return;
            case 2:
                BoardView$fadingOutPiecesComponent$1.updateFadingOut((BoardView$fadingOutPiecesComponent$1) first, (SquareGrid) second, (BoardView) third, (SquareGrid) fourth);
                return;
            // Any type other than 0, 1 or 2 lands here, so an unknown type runs the locked-squares
            // update, and a slot of another class throws ClassCastException.
            default:
                BoardView$lockedSquaresComponent$1.updateLockedSquares((BoardView$lockedSquaresComponent$1) first, (List) second, (List) third, (BoardView) fourth);
                return;
        }
    }
}
