/*
 * Lookup table from each GameType to a case number for switching over game types, filled once in
 * the static initializer. Readers index it by ordinal and get a value from 1 to 11, or 0 for a
 * constant that is not listed.
 */
package belmevia.boardgames.checkers.androidapp.loading;

import belmevia.boardgames.checkers.model.GameType;

// Maps GameType ordinals to switch case indexes.
public abstract class GameTypeNameSwitchMap {
    /**
     * The numbering differs from ExtendedGameTypeSwitchMap: EnglishDraughts is case 2 and
     * TurkishDama is case 8. One table cannot be swapped for another without renumbering the cases
     * that read it.
     */
    public static final int[] $SwitchMap$belmevia$boardgames$checkers$model$GameType;

    static {
        // One slot per constant, and every slot starts at 0.
        int[] gameTypes = new int[GameType.values().length];
        // Separate try blocks stop one constant that cannot be resolved from aborting the whole
        // initializer; that constant's slot simply stays 0.
        try {
            gameTypes[GameType.InternationalCheckers.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            gameTypes[GameType.EnglishDraughts.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            gameTypes[GameType.ItalianDama.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            gameTypes[GameType.PoolCheckers.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            gameTypes[GameType.SpanishDamas.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            gameTypes[GameType.RussianShashki.ordinal()] = 6;
        } catch (NoSuchFieldError e) {}
        try {
            gameTypes[GameType.BrazilianCheckers.ordinal()] = 7;
        } catch (NoSuchFieldError e) {}
        try {
            gameTypes[GameType.TurkishDama.ordinal()] = 8;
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
        $SwitchMap$belmevia$boardgames$checkers$model$GameType = gameTypes;
    }
}
