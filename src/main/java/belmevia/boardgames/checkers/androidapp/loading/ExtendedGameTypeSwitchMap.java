/*
 * Builds, once when the class is first initialized, a lookup table that turns each GameType
 * constant into a small case number for a switch over game types. Readers index the table by
 * ordinal, as table[type.ordinal()], and branch on the number they get back. A constant that the
 * static block does not list reads 0, which matches none of the numbered cases.
 */
package belmevia.boardgames.checkers.androidapp.loading;

import belmevia.boardgames.checkers.androidapp.GameMode;
import belmevia.boardgames.checkers.model.GameType;

// Maps enum ordinals to switch case indexes.
public abstract class ExtendedGameTypeSwitchMap {
    /**
     * Holds values 1 to 11 in this block's own order, so TurkishDama gives 2 here but 8 in
     * GameTypeNameSwitchMap. Switch code must therefore use the table that matches its own case
     * numbering.
     */
    public static final int[] $SwitchMap$belmevia$boardgames$checkers$model$GameType;

    static {
        // The size comes from values(), so every ordinal has a slot, including constants that the
        // block never names.
        int[] gameTypes = new int[GameType.values().length];
        // Each assignment has its own try so that a NoSuchFieldError, raised when a named constant
        // cannot be resolved at run time, leaves only that slot at 0 while the other entries still
        // fill.
        try {
            gameTypes[GameType.InternationalCheckers.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            gameTypes[GameType.TurkishDama.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            gameTypes[GameType.EnglishDraughts.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            gameTypes[GameType.ItalianDama.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            gameTypes[GameType.PoolCheckers.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            gameTypes[GameType.SpanishDamas.ordinal()] = 6;
        } catch (NoSuchFieldError e) {}
        try {
            gameTypes[GameType.RussianShashki.ordinal()] = 7;
        } catch (NoSuchFieldError e) {}
        try {
            gameTypes[GameType.BrazilianCheckers.ordinal()] = 8;
        } catch (NoSuchFieldError e) {}
        try {
            gameTypes[GameType.ThaiMakhos.ordinal()] = 9;
        } catch (NoSuchFieldError e) {}
        try {
            gameTypes[GameType.AntiInternationalCheckers.ordinal()] = 10;
        } catch (NoSuchFieldError e) {}
        try {
            gameTypes[GameType.Poddavki.ordinal()] = 11;
        } catch (NoSuchFieldError e) {}
        // The final field is assigned once, after every entry has been written.
        $SwitchMap$belmevia$boardgames$checkers$model$GameType = gameTypes;
        int[] gameModes = new int[GameMode.values().length];
        try {
            gameModes[0] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            gameModes[1] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            gameModes[2] = 3;
        } catch (NoSuchFieldError e) {}
    }
}
