/*
 * Holds two lookups filled in one static initializer. The first maps GameMode ordinals with Duel
 * as 1, Ai as 2 and Remote as 3. The second maps RoundEndOutcome ordinals with Victory as 1,
 * Defeat as 2 and Neutral as 3, published as roundEndOutcomeOrdinals. The game-mode numbering here
 * differs from PlayersSwitchMaps, so the two arrays are not interchangeable.
 */
package belmevia.boardgames.checkers.androidapp.playing;

import ai.Difficulty;
import belmevia.boardgames.checkers.androidapp.GameMode;

// Enum switch tables; entries missing at runtime are skipped.
public abstract class SwitchMaps {

    /**
     * Indexed by GameMode ordinal. Duel maps to 1 here, whereas PlayersSwitchMaps gives Ai the
     * value 1.
     */
    public static final int[] $SwitchMap$belmevia$boardgames$checkers$androidapp$GameMode;

    public static final int[] roundEndOutcomeOrdinals;

    static {
        int[] gameModeMap = new int[GameMode.values().length];
        try {
            gameModeMap[GameMode.Duel.ordinal()] = 1;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            gameModeMap[GameMode.Ai.ordinal()] = 2;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            gameModeMap[GameMode.Remote.ordinal()] = 3;
        } catch (NoSuchFieldError ignored) {
        }
        $SwitchMap$belmevia$boardgames$checkers$androidapp$GameMode = gameModeMap;
        int[] difficultyMap = new int[Difficulty.values().length];
        try {
            difficultyMap[0] = 1;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            difficultyMap[1] = 2;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            difficultyMap[2] = 3;
        } catch (NoSuchFieldError ignored) {
        }
        // Uses the same numbering as RoundEndOutcomeSwitchMap, so either array gives identical
        // case numbers for an outcome.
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
        roundEndOutcomeOrdinals = outcomeMap;
    }
}
