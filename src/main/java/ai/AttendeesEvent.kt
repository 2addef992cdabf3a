package ai

/**
 * A change of the attendees; the message it carries is the attendees after the change.
 */
abstract class AttendeesEvent : MessageSource() {

    abstract val attendees: Attendees

    override fun getMessage(): Attendees = attendees
}
