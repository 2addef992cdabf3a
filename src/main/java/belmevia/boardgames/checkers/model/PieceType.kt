package belmevia.boardgames.checkers.model

/**
 * An enumeration of all existing types of pieces.
 */
enum class PieceType {
    /**
     * Each value fixes both side and king status; CustomSetUp keys them by square number.
     */
    DarkMan, WhiteMan, DarkKing, WhiteKing
}
