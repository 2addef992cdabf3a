/*
 * Integer ids for data-binding variables and observable properties, used to say which bound value
 * changed or to set a variable by id. _all, at 0, stands for every property, and the others are
 * numbered from 1 in alphabetical order of their names.
 */
package belmevia.boardgames.checkers.androidapp;

public class BR {
  public static final int _all = 0;

  public static final int background = 1;

  public static final int bottomOriented = 2;

  public static final int expandedInitially = 3;

  public static final int forceHorizontalMode = 4;

  public static final int gameSummary = 5;

  public static final int latestGameSummary = 6;

  public static final int notification = 7;

  public static final int onlineGamesByTypeAvailabilities = 8;

  public static final int playedGames = 9;

  public static final int showFilename = 10;

  public static final int summary = 11;

  public static final int title = 12;

  public static final int variant = 13;

  public static final int viewModel = 14;

  public static final int wonGames = 15;
}
