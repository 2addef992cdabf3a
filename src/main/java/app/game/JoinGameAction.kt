/*
 * Session action that sits down on the configured forced side, which must be set.
 */
package app.game

internal val GameSession.JoinGameAction: suspend () -> Unit
    get() = { trySitDown(settings.forcedSide!!) }
