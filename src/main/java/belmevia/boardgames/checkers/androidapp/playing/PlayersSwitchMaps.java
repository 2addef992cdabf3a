/*
 * Builds the lookup that switches on GameMode index into: Ai is 1, Duel is 2 and Remote is 3. The
 * lookup is filled once when the class is first initialised.
 */
package belmevia.boardgames.checkers.androidapp.playing;

import belmevia.boardgames.checkers.androidapp.GameMode;
import messages.ChatPhrase;
import messages.GameRequest;
import app.hilt.preferences.InputMode;

// Enum switch tables; entries missing at runtime are skipped.
public abstract class PlayersSwitchMaps {

    /**
     * Indexed by GameMode ordinal; the value is the case number, or 0 for a mode with no entry.
     * This numbering differs from ModeSwitchMap and SwitchMaps, so the array is only valid for
     * switches written against this table.
     */
    public static final int[] $SwitchMap$belmevia$boardgames$checkers$androidapp$GameMode;

    static {
        // Sized from GameMode.values() so any mode's ordinal is in range.
        int[] gameModeMap = new int[GameMode.values().length];
        try {
            gameModeMap[GameMode.Ai.ordinal()] = 1;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            gameModeMap[GameMode.Duel.ordinal()] = 2;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            gameModeMap[GameMode.Remote.ordinal()] = 3;
        } catch (NoSuchFieldError ignored) {
        }
        // The field is assigned only after every game-mode entry is written, so the array is
        // complete once class initialisation finishes.
        $SwitchMap$belmevia$boardgames$checkers$androidapp$GameMode = gameModeMap;
        int[] requestMap = new int[GameRequest.values().length];
        try {
            requestMap[0] = 1;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            requestMap[1] = 2;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            requestMap[2] = 3;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            requestMap[3] = 4;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            requestMap[4] = 5;
        } catch (NoSuchFieldError ignored) {
        }
        int[] phraseMap = new int[ChatPhrase.values().length];
        try {
            phraseMap[0] = 1;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            phraseMap[1] = 2;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            phraseMap[2] = 3;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            phraseMap[3] = 4;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            phraseMap[4] = 5;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            phraseMap[5] = 6;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            phraseMap[6] = 7;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            phraseMap[7] = 8;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            phraseMap[8] = 9;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            phraseMap[9] = 10;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            phraseMap[10] = 11;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            phraseMap[11] = 12;
        } catch (NoSuchFieldError ignored) {
        }
        int[] inputModeMap = new int[InputMode.values().length];
        try {
            inputModeMap[0] = 1;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            inputModeMap[1] = 2;
        } catch (NoSuchFieldError ignored) {
        }
    }
}
