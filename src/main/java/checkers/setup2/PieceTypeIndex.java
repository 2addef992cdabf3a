/*
 * Builds a table from each PieceType ordinal to a case number from 1 to 4 for switching on piece
 * kinds.
 */
package checkers.setup2;

import belmevia.boardgames.checkers.model.PieceType;

/**
 * Maps each {@link PieceType} ordinal to its switch case number.
 */
public abstract class PieceTypeIndex {

    public static final int[] $SwitchMap$belmevia$boardgames$checkers$model$PieceType;

    static {
        int[] cases = new int[PieceType.values().length];
        // Each entry sits in its own try, so a constant that is absent at run time leaves its slot
        // at zero.
        try {
            cases[PieceType.DarkKing.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            cases[PieceType.DarkMan.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            cases[PieceType.WhiteKing.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            cases[PieceType.WhiteMan.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$belmevia$boardgames$checkers$model$PieceType = cases;
    }
}
