/*
 * Declares the base for square-grid checkers boards. Subclasses supply copying, legality checks,
 * applying moves, counting moves and jumps, and finding neighbors. This class fixes the size and
 * the text form on top of the grid's width, height and get. The text form walks every index from
 * zero up to height times width and keeps only occupied squares.
 */
package boards;

import java.util.ArrayList;
import java.util.Iterator;

import kotlin.collections.IntIterator;
import kotlin.ranges.RangesKt;

import app.game.board.Side;
import app.game.board.SquareGrid;
import checkers.setup.CheckersPiece;
import belmevia.boardgames.checkers.androidapp.loading.BoardHelpers;
import belmevia.boardgames.checkers.model.Move;
import belmevia.boardgames.checkers.model.MoveDirection;

public abstract class AbstractBoard implements SquareGrid {

    public abstract AbstractBoard copy();

    public abstract boolean isLegalAt(int position, CheckersPiece p);

    public abstract void applyMove(Move move);

    public abstract AbstractBoard applyKeyedMove(Move move, long lastModKey);

    public abstract void setMove(Move currMove, Boolean isJump);

    public abstract int countJumpsFrom(Side side);

    public abstract int countMovesFrom(Side side);

    /**
     * Index of the square reached from {@code index} in the given direction, or null.
     */
    public abstract Integer neighborIndex(int index, MoveDirection direction);

    @Override
    public final int getSize() {
        // The area comes from the board helper given this board; the method is final, so every
        // subclass reports the same size.
        return BoardHelpers.getArea(this);
    }

    /**
     * Lists every occupied square as "index -> piece".
     */
    @Override
    public final String toString() {
        String simpleName = getClass().getSimpleName();
        int width = getWidth();
        Iterable<Integer> squares = RangesKt.until(0, getHeight() * width);
        ArrayList<String> entries = new ArrayList<>();
        Iterator<Integer> iterator = squares.iterator();
        while (iterator.hasNext()) {
            // The range iterator is cast to IntIterator so each index is read as an unboxed int.
            int index = ((IntIterator) iterator).nextInt();
            CheckersPiece piece = (CheckersPiece) get(index);
            String entry;
            if (piece != null) {
                entry = index + " -> " + piece;
            } else {
                entry = null;
            }
            // Empty squares give a null entry and are skipped, so a board with one piece at index
            // 5 prints as "ClassName(5 -> piece)".
            if (entry != null) {
                entries.add(entry);
            }
        }
        // With no pieces the result is just the subclass name with empty parentheses.
        return simpleName + "(" + String.join(", ", entries) + ")";
    }
}
