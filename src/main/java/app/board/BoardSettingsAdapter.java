/*
 * Presents a BoardSettings' dimensions through the SquareGrid interface by copying width and
 * height once at construction.
 */
package app.board;

import app.game.board.Square;
import app.game.board.SquareGrid;

public final class BoardSettingsAdapter implements SquareGrid {

    public final int height;
    public final int width;

    public BoardSettingsAdapter(final BoardSettings settings) {
        height = settings.height;
        width = settings.width;
    }

    @Override
    public int getHeight() {
        return height;
    }

    @Override
    public int getWidth() {
        return width;
    }

    @Override
    public int getSize() {
        // The size is the product of the two copied dimensions, so 8 by 10 gives 80.
        return height * width;
    }

    @Override
    public Square get(int index) {
        return null;
    }

}
