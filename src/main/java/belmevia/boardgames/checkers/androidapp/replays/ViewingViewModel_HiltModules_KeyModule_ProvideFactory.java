/*
 * Dagger factory for the string that KeyModule contributes to the view-model key set. get
 * delegates to the static provide, and create hands out one shared instance.
 */
package belmevia.boardgames.checkers.androidapp.replays;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@DaggerGenerated
public final class ViewingViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static ViewingViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.getInstance();
  }

  public static String provide() {
    // checkNotNullFromProvides throws NullPointerException if the module returns null, so the set
    // never receives a null key.
    return Preconditions.checkNotNullFromProvides(ViewingViewModel_HiltModules.KeyModule.provide());
  }

  /**
   * Lazy holder: INSTANCE is built when this class is first used, and the JVM makes that
   * initialization thread-safe without explicit locking.
   */
  public static final class InstanceHolder {
    private static final ViewingViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new ViewingViewModel_HiltModules_KeyModule_ProvideFactory();

    private InstanceHolder() {
    }

    public static ViewingViewModel_HiltModules_KeyModule_ProvideFactory getInstance() {
      return INSTANCE;
    }
  }
}
