/*
 * Maps RoundEndOutcome ordinals to case numbers: Victory is 1, Defeat is 2 and Neutral is 3. The
 * array is filled once in the static initializer, and an outcome without an entry reads as 0.
 */
package belmevia.boardgames.checkers.androidapp.playing;

// Enum switch table; entries missing at runtime are skipped.
public abstract class RoundEndOutcomeSwitchMap {

    public static final int[] $SwitchMap$belmevia$boardgames$checkers$androidapp$playing$RoundEndOutcome;

    static {
        int[] outcomeMap = new int[RoundEndOutcome.values().length];
        try {
            outcomeMap[RoundEndOutcome.Victory.ordinal()] = 1;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            outcomeMap[RoundEndOutcome.Defeat.ordinal()] = 2;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            outcomeMap[RoundEndOutcome.Neutral.ordinal()] = 3;
        } catch (NoSuchFieldError ignored) {
        }
        $SwitchMap$belmevia$boardgames$checkers$androidapp$playing$RoundEndOutcome = outcomeMap;
    }
}
