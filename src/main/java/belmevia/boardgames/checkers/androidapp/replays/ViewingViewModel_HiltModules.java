/*
 * Registers ViewingViewModel with Hilt's view-model lookup through two modules, which must both
 * use the same fully qualified class name as their key.
 */
package belmevia.boardgames.checkers.androidapp.replays;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.hilt.codegen.OriginatingElement;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

@OriginatingElement(topLevelClass = ViewingViewModel.class)
public final class ViewingViewModel_HiltModules {
  /**
   * Holder only; the private constructor keeps it from being instantiated.
   */
  private ViewingViewModel_HiltModules() {
  }

  /**
   * Installed in the activity-retained component, this module adds the key to the set that marks
   * which names are Hilt view models.
   */
  @Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    @HiltViewModelMap.KeySet
    public static String provide() {
      return "belmevia.boardgames.checkers.androidapp.replays.ViewingViewModel";
    }
  }

  /**
   * Installed in the view-model component, this module puts ViewingViewModel into the
   * HiltViewModelMap under the same key, so a lookup by class name yields the injected instance.
   */
  @Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("belmevia.boardgames.checkers.androidapp.replays.ViewingViewModel")
    @HiltViewModelMap
    public abstract ViewModel binds(ViewingViewModel vm);
  }
}
