/*
 * Unchecked exception that carries an integer size for the catcher to read; the constructor passes
 * no message to the superclass.
 */
package app.board;

public final class BoardSizeException extends RuntimeException {

    public final int size;

    public BoardSizeException(final int size) {
        this.size = size;
    }

}
