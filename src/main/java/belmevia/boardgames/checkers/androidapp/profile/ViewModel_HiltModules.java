/*
 * Registers the profile ViewModel with Hilt: BindsModule puts the instance into the view model
 * map, and KeyModule adds its class name to the key set.
 */
package belmevia.boardgames.checkers.androidapp.profile;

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
  public static abstract class BindsModule {
    private BindsModule() {
    }

    /**
     * Keyed by fully qualified class name; the return type is spelled androidx.lifecycle.ViewModel
     * because this package's class is also named ViewModel.
     */
    @Binds
    @IntoMap
    @StringKey("belmevia.boardgames.checkers.androidapp.profile.ViewModel")
    @HiltViewModelMap
    public abstract androidx.lifecycle.ViewModel binds(ViewModel vm);
  }

  @dagger.Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
    private KeyModule() {
    }

    /**
     * This string must equal the map key above exactly, or the key set and the map would disagree
     * on the class.
     */
    @Provides
    @IntoSet
    @HiltViewModelMap.KeySet
    public static String provide() {
      return "belmevia.boardgames.checkers.androidapp.profile.ViewModel";
    }
  }
}
