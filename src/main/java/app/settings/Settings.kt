/*
 * Holds attendee, animation, countdown, round and inactivity-timeout limits, and checks each range
 * in init, so an invalid Settings cannot be constructed. A null optional value skips its check.
 */
package app.settings

import kotlin.time.Duration

data class Settings(

    val maximumAttendees: Int,
    val moveAnimationDuration: Duration?,
    val boardSetUpAnimationDuration: Duration?,
    val countdownDuration: Duration?,
    val maximumRounds: Int?,
    val inactiveWaitingActorKickTimeout: Duration?,
    val inactiveActorKickTimeout: Duration?

) {
    init {

        require(maximumAttendees in 2..10) {
            "Maximum attendees must be within 2 .. 10 range but was $maximumAttendees"
        }
        // The check compares whole milliseconds, so 99.9 ms truncates to 99 and fails, while 2000
        // ms passes.
        require(moveAnimationDuration == null || moveAnimationDuration.inWholeMilliseconds in 100..2000) {
            "Move animation duration must be between 100 and 2000 milliseconds but was $moveAnimationDuration"
        }
        require(boardSetUpAnimationDuration == null || boardSetUpAnimationDuration.inWholeMilliseconds in 100..3000) {
            "Board set up animation duration must be between 100 and 3000 milliseconds but was $boardSetUpAnimationDuration"
        }
        // A countdown of 5.9 s truncates to 5 and passes, while 6 s fails and 0.5 s truncates to 0
        // and fails.
        require(countdownDuration == null || countdownDuration.inWholeSeconds in 1..5) {
            "Countdown duration must be between 1 and 5 seconds but was $countdownDuration"
        }
        require(maximumRounds == null || maximumRounds in 1..20) {
            "Maximum rounds must be withing 1 .. 20 range but was $maximumRounds"
        }
        // 600 seconds matches the message's 10 minutes, and 600.5 s truncates to 600 and still
        // passes.
        require(inactiveWaitingActorKickTimeout == null || inactiveWaitingActorKickTimeout.inWholeSeconds in 30..600) {
            "Inactive waiting actor kick timeout must be between 30 seconds and 10 minutes but was $inactiveWaitingActorKickTimeout"
        }
        // Both bounds are inclusive, so 10 s and 300 s pass.
        require(inactiveActorKickTimeout == null || inactiveActorKickTimeout.inWholeSeconds in 10..300) {
            "Inactive actor kick timeout must be between 10 seconds and 5 minutes but was $inactiveActorKickTimeout"
        }
    }
}
