/*
 * Holds validated timing and draw-rule options. The init block rejects out-of-range values at
 * construction, so every Options instance, including copies, satisfies these checks. A null
 * optional value skips its own check.
 */
package app.settings

import kotlin.time.Duration

data class Options(

    val turnDuration: Duration?,
    val timerResetAfterTurn: Boolean,
    val roundDuration: Duration?,
    val maximumPauseDuration: Duration,
    val automaticDraw: Boolean,
    val turnsThresholdForAutomaticDraw: Int?,
    val minimumTurnsBeforeForceableDrawAllowed: Int?,
    val maximumPositionsOccurrencesForForceableDraw: Int?

) {
    init {
        // The check uses whole seconds, so 4.9 s truncates to 4 and fails.
        require(turnDuration == null || turnDuration.inWholeSeconds >= 5) {
            "Turn duration in seconds must be at least 5 but was $turnDuration"
        }
        require(roundDuration == null || roundDuration.inWholeSeconds >= 60) {
            "Round duration in seconds must be at least 60 but was $roundDuration"
        }
        // Resetting the timer after a turn needs a turn duration, so with turnDuration null,
        // timerResetAfterTurn must be false.
        require(turnDuration != null || !timerResetAfterTurn) {
            "Turn duration must be set when timer is reset at turn"
        }
        require(maximumPauseDuration.inWholeSeconds >= 1) {
            "Maximum pause duration in seconds must be at least 1 but was $maximumPauseDuration"
        }
        require(turnsThresholdForAutomaticDraw == null || turnsThresholdForAutomaticDraw >= 10) {
            "Turns threshold before forceable draw must be at least 10 but was $turnsThresholdForAutomaticDraw"
        }
        require(minimumTurnsBeforeForceableDrawAllowed == null || minimumTurnsBeforeForceableDrawAllowed >= 10) {
            "Minimum turns before forceable draw must be at least 10 but was $minimumTurnsBeforeForceableDrawAllowed"
        }
        // The range is inclusive: 2 and 10 pass, while 1 and 11 fail.
        require(maximumPositionsOccurrencesForForceableDraw == null || maximumPositionsOccurrencesForForceableDraw in 2 .. 10) {
            "Maximum positions occurrences positions for forceable draw must be within 2 .. 10 range but was $maximumPositionsOccurrencesForForceableDraw"
        }
        // This runs only when both values are set. For example, a minimum of 30 with a threshold
        // of 20 fails, while 20 with 20 passes.
        require(
            minimumTurnsBeforeForceableDrawAllowed == null || turnsThresholdForAutomaticDraw == null ||
                    minimumTurnsBeforeForceableDrawAllowed <= turnsThresholdForAutomaticDraw
        ) {
            "Minimum turns before forceable draw ($minimumTurnsBeforeForceableDrawAllowed) must not be greater than turns threshold for automatic draw ($turnsThresholdForAutomaticDraw) "
        }
    }

    /**
     * Replaces both draw values in one copy, which reruns init. Changing them one at a time could
     * fail the ordering check in between, for example raising the minimum from 10 to 50 before the
     * threshold rises from 20 to 60.
     */
    fun withDrawThresholds(turnsThreshold: Int?, minimumTurns: Int?): Options = copy(
        turnsThresholdForAutomaticDraw = turnsThreshold,
        minimumTurnsBeforeForceableDrawAllowed = minimumTurns
    )
}
