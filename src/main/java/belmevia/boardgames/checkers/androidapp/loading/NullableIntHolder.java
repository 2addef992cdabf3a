/*
 * Mutable public box for a single Integer, null until assigned.
 */
package belmevia.boardgames.checkers.androidapp.loading;

public final class NullableIntHolder {
    public Integer value = null;
}
