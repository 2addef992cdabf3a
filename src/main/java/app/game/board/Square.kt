package app.game.board;

/**
 * A square exposes only its Side and keeps no position of its own.
 */
public interface Square {
    Side getSide();
}
