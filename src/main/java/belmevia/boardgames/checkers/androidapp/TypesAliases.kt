/*
 * Aliases ULong and String; values stay fully interchangeable with those types.
 */
package belmevia.boardgames.checkers.androidapp

typealias PlayerID = ULong
typealias PlayerName = String
