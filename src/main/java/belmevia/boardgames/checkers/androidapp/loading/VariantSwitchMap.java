/*
 * Table from GameType ordinal to a case number, for a switch that tells apart only three variants;
 * it is built once at class initialization.
 */
package belmevia.boardgames.checkers.androidapp.loading;

import belmevia.boardgames.checkers.model.GameType;

// Maps GameType ordinals to switch case indexes.
public abstract class VariantSwitchMap {
    /**
     * InternationalCheckers gives 1, AntiInternationalCheckers gives 2 and TurkishDama gives 3;
     * every other type gives 0.
     */
    public static final int[] $SwitchMap$belmevia$boardgames$checkers$model$GameType;

    static {
        // The size follows GameType.values(), so every unlisted type keeps the default 0.
        int[] gameTypes = new int[GameType.values().length];
        try {
            gameTypes[GameType.InternationalCheckers.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            gameTypes[GameType.AntiInternationalCheckers.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            gameTypes[GameType.TurkishDama.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$belmevia$boardgames$checkers$model$GameType = gameTypes;
    }
}
