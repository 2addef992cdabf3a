/*
 * Lazy log-message suppliers naming the side being taken, aggressively or normally.
 */
package app.game

import app.game.board.Side

internal val Side.SittingDownAggressively: () -> Any? get() = { "Sitting down aggressively as “$this”" }

internal val Side.SittingDown: () -> Any? get() = { "Sitting down as “$this”" }
