package errors;

/**
 * A single getter, so implementers expose exactly one boolean flag.
 */
public interface ShortcutHolder {
    boolean getShortcut();
}
