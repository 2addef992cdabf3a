/*
 * Abstract base with no state, in which each subclass supplies getMessage returning an Attendees
 * value.
 */
package ai;

public abstract class MessageSource {

    public abstract Attendees getMessage();
}
