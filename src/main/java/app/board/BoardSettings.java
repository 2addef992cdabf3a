/*
 * Immutable pair of board width and height, compared by value so two instances with equal
 * dimensions are equal and hash alike.
 */
package app.board;

public final class BoardSettings {

    public final int width;
    public final int height;

    public BoardSettings(final int width, final int height) {
        this.width = width;
        this.height = height;
    }

    @Override
    public boolean equals(final Object other) {
        if (this == other) return true;
        if ( !(other instanceof BoardSettings) ) return false;
        BoardSettings cast = (BoardSettings) other;
        return width == cast.width && height == cast.height;
    }

    @Override
    public int hashCode() {
        // Uses the usual 31-multiplier hash, so width 8 and height 8 give 31*8+8 = 256, consistent
        // with equals.
        int result = width;
        result = 31 * result + height;
        return result;
    }

    @Override
    public String toString() {
        return "BoardSettings(" +
                "width=" + width +
                ", height=" + height +
                ')';
    }

}
