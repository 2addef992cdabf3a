/*
 * Maps GameMode ordinals to case numbers, with Ai as 1 and Remote as 2, and exposes the result as
 * gameModeOrdinals. Any other mode reads 0.
 */
package belmevia.boardgames.checkers.androidapp.playing;

import ai.Difficulty;
import belmevia.boardgames.checkers.androidapp.GameMode;

// Enum switch tables; entries missing at runtime are skipped.
public abstract class ModeSwitchMap {

    public static final int[] gameModeOrdinals;

    static {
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
        // Sized from GameMode.values() so that indexing by any mode's ordinal stays in range.
        int[] gameModeMap = new int[GameMode.values().length];
        try {
            gameModeMap[GameMode.Ai.ordinal()] = 1;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            gameModeMap[GameMode.Remote.ordinal()] = 2;
        } catch (NoSuchFieldError ignored) {
        }
        gameModeOrdinals = gameModeMap;
    }
}
