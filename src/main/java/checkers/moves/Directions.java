package checkers.moves;

import belmevia.boardgames.checkers.model.MoveDirection;

/**
 * Abstract holder for shared constants; it cannot be instantiated.
 */
public abstract class Directions {

    /**
     * The four diagonal directions, clockwise from top left.
     */
    public static final MoveDirection[] diagonalDirections = {
            MoveDirection.TopLeft, MoveDirection.TopRight, MoveDirection.BottomRight, MoveDirection.BottomLeft
    };

}
