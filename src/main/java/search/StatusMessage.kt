/*
 * Lists status messages, and each entry can be called as a function that returns its text. Entries
 * built with a null message act as silent placeholders, so callers can call any entry in the same
 * way. The companion gives extra names that refer to the very same entry objects, so an alias and
 * its entry are identical by reference.
 */
package search

/**
 * The function returns Any rather than String because entries without a message yield Unit.
 */
enum class StatusMessage(val message: String?) : () -> Any {
    @Suppress("SpellCheckingInspection") EmptyAction(null),
    @Suppress("SpellCheckingInspection") EmptyCallback(null),
    @Suppress("SpellCheckingInspection") EmptyHandler(null),
    ActorNoLongerAttending("Actor no longer attending"),
    @Suppress("SpellCheckingInspection") EmptyListener(null),
    OutdatedStateNoop("Outdated state while responding to submission, noop"),
    ForcingDraw("Forcing draw"),
    NotMyTurnNoop("Not my turn to play, noop"),
    MoveSuggestionOngoing("Move suggestion request already ongoing, noop"),
    UnknownTendency("Current tendency is unknown, playing approximately"),
    NoMovesSurrender("No moves found to play, surrendering"),
    UniqueMovePlayed("Playing unique possible move"),
    MoveRequestTimedOut("Timed out while requesting moves"),
    OutdatedStateSitDown("Outdated state while trying to sit down, noop"),
    NoSeatsLeft("No available seats left, what am i doing here ?"),
    @Suppress("SpellCheckingInspection") EmptyTask(null),
    SocketClosedRemote("Socket closed from remote"),
    GameEndedDisconnecting("Game ended, disconnecting"),
    DisconnectedGameEndedNoop("Disconnected but game ended, noop"),
    DisconnectedPingTimeout("Disconnected after ping timeout"),
    /**
     * This entry ends with a semicolon, which Kotlin requires before an enum declares members
     * after its constants.
     */
    SendTimeout("Timeout occurred while sending action");

    // Entries without a message do nothing and yield Unit
    override fun invoke(): Any = message ?: Unit

    // Names under which app.game reaches some of the entries above
    companion object {
        /**
         * These aliases are not new constants: values(), valueOf and ordinal still cover only the
         * entries declared above.
         */
        val SUGGESTION_LEVEL_MISSING = UnknownTendency
        val NO_MOVE_TO_PLAY = NoMovesSurrender
        val DECISION_MADE = UniqueMovePlayed
        /**
         * NO_MOVE_FOUND is the same object as MoveRequestTimedOut, so its text reports a timeout.
         */
        val NO_MOVE_FOUND = MoveRequestTimedOut
        val PARTICIPATION_NOT_CHANGED = OutdatedStateSitDown
        val NO_PLAYABLE_SIDE = NoSeatsLeft
        val STATE_NOT_CURRENT = NotMyTurnNoop
        val ALREADY_CALCULATING = MoveSuggestionOngoing
        val DrawForcingActive = ForcingDraw
        val StateMismatch = OutdatedStateNoop
    }
}
