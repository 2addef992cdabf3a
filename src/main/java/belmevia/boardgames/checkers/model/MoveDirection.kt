package belmevia.boardgames.checkers.model

/**
 * Definition of a move direction.
 * Used e.g. for disambiguation of moves.
 */
enum class MoveDirection {
    /**
     * Move encodes these by explicit codes, not by ordinal, so their order here can change freely.
     */
    Top, TopRight, Right, BottomRight, Bottom, BottomLeft, Left, TopLeft
}
