/*
 * Sources of a log entry; each one selects the fallback row icon.
 */
package belmevia.boardgames.checkers.androidapp.gamelog

enum class EntryOrigin {
    WhitePlayer,
    YellowPlayer,
    BlackPlayer,
    RedPlayer,
    Board,
    Actor
}
