/*
 * Holds a long value tagged with an int kind. The getter and setter act the same in every branch,
 * so the kind never changes how the value is read or written.
 */
package checkers.setup;

public final class TaggedValue {
    public int kind;
    public long value;

    // Any kind other than 1 is stored as kind 0
    public TaggedValue(final int kind) {
        // Starts the value at 0.
        this(0L, kind == 1 ? 1 : 0);
    }

    public TaggedValue(final long value, final int kind) {
        this.kind = kind;
        this.value = value;
    }

    public long getValue() {
        switch (kind) {
            case 0:
                return this.value;
            default:
                return this.value;
        }
    }

    public void setValue(final long value) {
        switch (kind) {
            case 0:
                this.value = value;
                break;
            default:
                this.value = value;
                break;
        }
    }
}
