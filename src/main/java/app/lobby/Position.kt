/*
 * One move paired with each side's remaining clock time after it, which may be null.
 */
package app.lobby

import app.game.board.Side
import errors.ShortcutHolder
import kotlin.time.Duration

data class Position(val move: ShortcutHolder, val remainingDurations: Map<Side, Duration?>)
