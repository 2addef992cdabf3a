/*
 * Dagger factory that hands out GameStore objects. get, create and newInstance all end in the
 * no-argument constructor, and create returns one shared factory.
 */
package belmevia.boardgames.checkers.androidapp.loading;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class GameStore_Factory implements Factory<GameStore> {
  @Override
  public GameStore get() {
    return newInstance();
  }

  /**
   * Returns the same factory on every call; InstanceHolder creates it when the holder class is
   * first initialized.
   */
  public static GameStore_Factory create() {
    return InstanceHolder.instance();
  }

  public static GameStore newInstance() {
    return new GameStore();
  }

  public static final class InstanceHolder {
    private static final GameStore_Factory INSTANCE = new GameStore_Factory();

    private InstanceHolder() {}

    public static GameStore_Factory instance() {
      return INSTANCE;
    }
  }
}
