/*
 * Builds, once at class initialization, a table from each loading Status to a case number from 1
 * to 9 for switches over the loading state. Code reads table[status.ordinal()], and any status
 * that is not listed reads 0 and matches no case.
 */
package belmevia.boardgames.checkers.androidapp.loading;

// Maps Status ordinals to switch case indexes.
public abstract class StatusSwitchMap {
    /**
     * The case number is set by this block, not by declaration order in Status; for example,
     * Failure maps to 2 and CheckingReplay maps to 9.
     */
    public static final int[] $SwitchMap$belmevia$boardgames$checkers$androidapp$loading$Status;

    static {
        int[] statuses = new int[Status.values().length];
        // Each entry has its own try, so a NoSuchFieldError for one constant leaves only that slot
        // at 0.
        try {
            statuses[Status.Finalizing.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            statuses[Status.Failure.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            statuses[Status.Initializing.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            statuses[Status.LoadingAi.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            statuses[Status.LoadingGameResumeFile.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            statuses[Status.AwaitingOpponent.ordinal()] = 6;
        } catch (NoSuchFieldError e) {}
        try {
            statuses[Status.ConnectingToGame.ordinal()] = 7;
        } catch (NoSuchFieldError e) {}
        try {
            statuses[Status.ReConnectingToGame.ordinal()] = 8;
        } catch (NoSuchFieldError e) {}
        try {
            statuses[Status.CheckingReplay.ordinal()] = 9;
        } catch (NoSuchFieldError e) {}
        // The field is assigned once, after all nine entries are in place.
        $SwitchMap$belmevia$boardgames$checkers$androidapp$loading$Status = statuses;
    }
}
