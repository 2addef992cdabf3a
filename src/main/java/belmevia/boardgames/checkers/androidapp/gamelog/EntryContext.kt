/*
 * Sealed base for the data that an entry's message is formatted with.
 */
package belmevia.boardgames.checkers.androidapp.gamelog

sealed class EntryContext
