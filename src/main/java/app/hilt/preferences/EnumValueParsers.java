/*
 * Converts stored preference names into small integer codes, one static parser per preference, and
 * zeroBasedIndex turns such a code into a 0-based position. Each parser matches the exact,
 * case-sensitive name. It throws NullPointerException for null and IllegalArgumentException naming
 * the enum constant for any other unknown name.
 */
package app.hilt.preferences;

/**
 * Maps preference constant names to their non-zero codes.
 */
public abstract class EnumValueParsers {

  /**
   * Codes do not follow the order of the case labels: "Default" is 1, "Top" 2 and "Bottom" 3, so
   * parsePov("Top") followed by zeroBasedIndex gives 1.
   */
  public static int parsePov(String nameCode) {
    if (nameCode == null) {
      throw new NullPointerException("Name is null");
    }
    switch (nameCode) {
      case "Bottom":
        return 3;
      case "Default":
        return 1;
      case "Top":
        return 2;
      default:
        throw new IllegalArgumentException("No enum constant belmevia.boardgames.checkers.androidapp.preferences.Pov." + nameCode);
    }
  }

  public static int parseWhitePiecesColor(String nameCode) {
    if (nameCode == null) {
      throw new NullPointerException("Name is null");
    }
    switch (nameCode) {
      case "White":
        return 1;
      case "Yellow":
        return 2;
      default:
        throw new IllegalArgumentException("No enum constant belmevia.boardgames.checkers.androidapp.preferences.WhitePiecesColor." + nameCode);
    }
  }

  /**
   * Here the variant-driven choice, not a named color, takes code 1, while "Black" is 2 and "Red"
   * is 3.
   */
  public static int parseDarkPiecesColor(String nameCode) {
    if (nameCode == null) {
      throw new NullPointerException("Name is null");
    }
    switch (nameCode) {
      case "Black":
        return 2;
      case "Red":
        return 3;
      case "VariantDriven":
        return 1;
      default:
        throw new IllegalArgumentException("No enum constant belmevia.boardgames.checkers.androidapp.preferences.DarkPiecesColor." + nameCode);
    }
  }

  public static int parseDarkSquaresColor(String nameCode) {
    if (nameCode == null) {
      throw new NullPointerException("Name is null");
    }
    switch (nameCode) {
      case "Black":
        return 1;
      case "Green":
        return 2;
      default:
        throw new IllegalArgumentException("No enum constant belmevia.boardgames.checkers.androidapp.preferences.DarkSquaresColor." + nameCode);
    }
  }

  /**
   * As in parsePov, "Default" gets 1 while "Light" is 2 and "Dark" is 3.
   */
  public static int parseTheme(String nameCode) {
    if (nameCode == null) {
      throw new NullPointerException("Name is null");
    }
    switch (nameCode) {
      case "Dark":
        return 3;
      case "Default":
        return 1;
      case "Light":
        return 2;
      default:
        throw new IllegalArgumentException("No enum constant belmevia.boardgames.checkers.androidapp.preferences.Theme." + nameCode);
    }
  }

  // Converts a non-zero code to a 0-based index; a zero code is rejected.
  public static int zeroBasedIndex(int ordinal) {
    // throw null raises a NullPointerException, so a zero code fails much as a null name does; any
    // other value, negative ones included, is simply decremented, so 3 becomes 2.
    switch (ordinal) {
      case 0:
        throw null;
      default:
        return ordinal - 1;
    }
  }
}
