/*
 * Lazy log-message suppliers for joining a game and for session states that cannot play.
 */
package app.game

internal val GameSession.JoiningGame: () -> Any? get() = { "Joining game $game as ${settings.name}" }

internal val GameSession.IncompatibleState: () -> Any? get() = { "“${state?.javaClass?.simpleName}” incompatible with playing, noop" }
