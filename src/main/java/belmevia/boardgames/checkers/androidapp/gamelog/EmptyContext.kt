/*
 * Context with no data: the row uses the origin icon and an unformatted message.
 */
package belmevia.boardgames.checkers.androidapp.gamelog

object EmptyContext : EntryContext()
