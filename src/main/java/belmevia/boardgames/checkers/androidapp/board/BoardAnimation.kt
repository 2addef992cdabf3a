package belmevia.boardgames.checkers.androidapp.board

/**
 * Kind of piece animation; captures always end with the piece in the tray.
 */
enum class BoardAnimation {
    BoardSetup, // Pieces appear on board where they are supposed to be playing
    SimpleMove, // A single move: from one square to another or from inside play-area to tray to indicate a capture
    ShortcutMove, // A shortcut move: always from inside play-area to tray to indicate a capture
    Capture, // Pieces are moved from play-area to tray, e.g. after undoing a move
}
