/*
 * Dagger factory for CurrentActivityHolder. create returns one shared factory, built when its
 * holder class first loads. get and newInstance construct a new holder on each call, so the
 * singleton scope named in the metadata is left to the component to enforce.
 */
package belmevia.boardgames.checkers.androidapp;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class CurrentActivityHolder_Factory implements Factory<CurrentActivityHolder> {
  @Override
  public CurrentActivityHolder get() {
    return newInstance();
  }

  public static CurrentActivityHolder_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static CurrentActivityHolder newInstance() {
    return new CurrentActivityHolder();
  }

  public static final class InstanceHolder {
    private static final CurrentActivityHolder_Factory INSTANCE = new CurrentActivityHolder_Factory();

    private InstanceHolder() {
    }
  }
}
