/*
 * Dagger factory for ApplicationVersionProvider using its no-argument constructor. create returns
 * one shared factory, built when the holder class first loads. get and newInstance each construct
 * a new provider, so the singleton scope named in the metadata has to be applied by the component
 * that uses this factory.
 */
package belmevia.boardgames.checkers.androidapp;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class ApplicationVersionProvider_Factory implements Factory<ApplicationVersionProvider> {
  @Override
  public ApplicationVersionProvider get() {
    return newInstance();
  }

  public static ApplicationVersionProvider_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static ApplicationVersionProvider newInstance() {
    return new ApplicationVersionProvider();
  }

  public static final class InstanceHolder {
    private static final ApplicationVersionProvider_Factory INSTANCE = new ApplicationVersionProvider_Factory();

    private InstanceHolder() {
    }
  }
}
