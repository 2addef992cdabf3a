/*
 * Lazy log-message supplier announcing that the session is leaving its game.
 */
package app.game

internal val GameSession.LeavingGame: () -> Any? get() = { "Leaving game “$game”" }
