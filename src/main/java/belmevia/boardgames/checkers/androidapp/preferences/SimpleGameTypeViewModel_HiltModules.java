/*
 * Makes SimpleGameTypeViewModel obtainable through Hilt's view model factory. The abstract
 * BindsModule binds the concrete class into a string-keyed map in the view model component.
 * KeyModule contributes the matching key to a set in the activity-retained component. The factory
 * needs both entries: the set tells it the class is Hilt's to create, and the map supplies the
 * instance.
 */
package belmevia.boardgames.checkers.androidapp.preferences;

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
    topLevelClass = SimpleGameTypeViewModel.class
)
public final class SimpleGameTypeViewModel_HiltModules {
  private SimpleGameTypeViewModel_HiltModules() {
  }

  @dagger.Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("belmevia.boardgames.checkers.androidapp.preferences.SimpleGameTypeViewModel")
    @HiltViewModelMap
    public abstract androidx.lifecycle.ViewModel binds(SimpleGameTypeViewModel vm);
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
      // Kept identical to the map key above; if the two strings differ, the set and the map no
      // longer refer to the same binding.
      return "belmevia.boardgames.checkers.androidapp.preferences.SimpleGameTypeViewModel";
    }
  }
}
