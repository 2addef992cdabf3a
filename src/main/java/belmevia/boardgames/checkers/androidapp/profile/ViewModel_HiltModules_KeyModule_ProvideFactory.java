/*
 * Dagger factory for the profile ViewModel's key string; it holds no state, so create() hands out
 * one shared instance.
 */
package belmevia.boardgames.checkers.androidapp.profile;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@DaggerGenerated
public final class ViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static ViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.getInstance();
  }

  public static String provide() {
    // Throws NullPointerException if the @Provides method ever returns null; with the constant
    // string it always passes.
    return Preconditions.checkNotNullFromProvides(ViewModel_HiltModules.KeyModule.provide());
  }

  /**
   * The JVM creates INSTANCE once, when getInstance first uses this holder.
   */
  public static final class InstanceHolder {
    private static final ViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new ViewModel_HiltModules_KeyModule_ProvideFactory();

    private InstanceHolder() {
    }

    public static ViewModel_HiltModules_KeyModule_ProvideFactory getInstance() {
      return INSTANCE;
    }
  }
}
