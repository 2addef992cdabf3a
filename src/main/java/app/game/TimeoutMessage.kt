/*
 * Lazy log-message supplier reporting the moves-search timeout for a duration.
 */
package app.game

import kotlin.time.Duration

internal val Duration.TimeoutMessage: () -> Any? get() = { "Moves search timeout is $this" }
