/*
 * Registers the setup ViewModel with Hilt in two modules. BindsModule puts the class into the
 * view-model map of the ViewModelComponent, keyed by its full name. KeyModule adds the same name
 * to the key set in the ActivityRetainedComponent, which is where the view-model factory checks
 * which keys Hilt may build.
 */
package belmevia.boardgames.checkers.androidapp.setup;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.hilt.codegen.OriginatingElement;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

@OriginatingElement(
    topLevelClass = ViewModel.class
)
public final class ViewModel_HiltModules {
  private ViewModel_HiltModules() {
  }

  @dagger.Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * The StringKey must equal the string KeyModule provides, so a rename or move of the class has
     * to change both.
     */
    @Binds
    @IntoMap
    @StringKey("belmevia.boardgames.checkers.androidapp.setup.ViewModel")
    @HiltViewModelMap
    public abstract androidx.lifecycle.ViewModel binds(ViewModel vm);
  }

  @dagger.Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    @HiltViewModelMap.KeySet
    public static String provide() {
      // Same text as the map key in BindsModule.
      return "belmevia.boardgames.checkers.androidapp.setup.ViewModel";
    }
  }
}
