package app.game.board;

/**
 * Squares are reached by one int index, not by row and column.
 */
public interface SquareGrid {
    int getHeight();

    int getSize();

    Square get(int i);

    int getWidth();
}
