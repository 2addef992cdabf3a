/*
 * Maps each IllegalActionError ordinal to a case number from 1 to 7 in the order listed, so a
 * switch on the error can work from the stored array. The array is filled once in the static
 * initializer and assigned to the field only after all seven entries are written.
 */
package belmevia.boardgames.checkers.androidapp.playing;

// Enum switch table; entries missing at runtime are skipped.
public abstract class IllegalActionSwitchMap {

    public static final int[] $SwitchMap$belmevia$boardgames$checkers$androidapp$playing$IllegalActionError;

    static {
        // Any constant without an entry keeps the default 0. No listed error uses 0, so an
        // unlisted error matches none of the numbered cases.
        int[] errorMap = new int[IllegalActionError.values().length];
        try {
            errorMap[IllegalActionError.InactiveSide.ordinal()] = 1;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            errorMap[IllegalActionError.InactivePiece.ordinal()] = 2;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            errorMap[IllegalActionError.IgnoredMove.ordinal()] = 3;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            errorMap[IllegalActionError.AmbiguousSourceSquare.ordinal()] = 4;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            errorMap[IllegalActionError.AmbiguousTargetSquare.ordinal()] = 5;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            errorMap[IllegalActionError.AutoplayFeatureDisabledForSourcesSquare.ordinal()] = 6;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            errorMap[IllegalActionError.AutoplayFeatureDisabledForTargetsSquare.ordinal()] = 7;
        } catch (NoSuchFieldError ignored) {
        }
        $SwitchMap$belmevia$boardgames$checkers$androidapp$playing$IllegalActionError = errorMap;
    }
}
