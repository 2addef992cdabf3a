/*
 * Holds two lookup tables that are built once when the class is first initialized. One maps each
 * GameType ordinal to a case number from 1 to 11, and the other maps each GameMode position to a
 * number from 1 to 3. Switch code reads table[value.ordinal()] and branches on the result, where 0
 * matches no case.
 */
package belmevia.boardgames.checkers.androidapp.loading;

import belmevia.boardgames.checkers.androidapp.GameMode;
import belmevia.boardgames.checkers.model.GameType;

// Maps enum ordinals to switch case indexes.
public abstract class GameTypeSwitchMap {
    /**
     * Uses the same numbering as GameTypeNameSwitchMap; for example, RussianShashki gives 6 and
     * Poddavki gives 11.
     */
    public static final int[] $SwitchMap$belmevia$boardgames$checkers$model$GameType;
    /**
     * The GameMode constant at position n maps to case n+1, so the first one gives 1.
     */
    public static final int[] $SwitchMap$game$GameMode;

    static {
        // The size follows GameType.values(), so any constant left unlisted reads 0.
        int[] gameTypes = new int[GameType.values().length];
        // A NoSuchFieldError for a constant that cannot be resolved is caught, so only that slot
        // stays 0 and the remaining entries are still written.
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
        // Unlike the GameType table, these entries are written by fixed position rather than by
        // named constant. The first three GameMode constants in declaration order get 1, 2 and 3.
        // GameMode needs at least three constants, or the write throws
        // ArrayIndexOutOfBoundsException, which these catch blocks do not cover.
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
        // Published only once all three positions are set.
        $SwitchMap$game$GameMode = gameModes;
    }
}
