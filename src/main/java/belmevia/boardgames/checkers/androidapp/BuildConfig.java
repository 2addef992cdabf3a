package belmevia.boardgames.checkers.androidapp;

public final class BuildConfig {
  public static final boolean DEBUG = false;

  public static final String APPLICATION_ID = "belmevia.boardgames.checkers.androidapp";

  public static final String BUILD_TYPE = "release";

  public static final int VERSION_CODE = 48;

  public static final String VERSION_NAME = "2.2.0";
}
