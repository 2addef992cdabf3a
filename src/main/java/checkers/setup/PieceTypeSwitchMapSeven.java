/*
 * When the class loads, builds a table giving each PieceType ordinal its case number: kings 1 and
 * 3, men 2 and 4.
 */
package checkers.setup;

import belmevia.boardgames.checkers.model.PieceType;

/**
 * Maps {@link PieceType} ordinals to the case numbers of a switch over piece types.
 */
public abstract class PieceTypeSwitchMapSeven {
  public static final int[] $SwitchMap$belmevia$boardgames$checkers$model$PieceType;

  static {
    // One entry per constant so lookups never go out of bounds; entries left alone read 0.
    int[] mapping = new int[PieceType.values().length];
    // Each try isolates one constant, so a NoSuchFieldError skips just that entry.
    try {
      mapping[PieceType.DarkKing.ordinal()] = 1;
    } catch (NoSuchFieldError ignored) {}
    try {
      mapping[PieceType.DarkMan.ordinal()] = 2;
    } catch (NoSuchFieldError ignored) {}
    try {
      mapping[PieceType.WhiteKing.ordinal()] = 3;
    } catch (NoSuchFieldError ignored) {}
    try {
      mapping[PieceType.WhiteMan.ordinal()] = 4;
    } catch (NoSuchFieldError ignored) {}
    $SwitchMap$belmevia$boardgames$checkers$model$PieceType = mapping;
  }
}
