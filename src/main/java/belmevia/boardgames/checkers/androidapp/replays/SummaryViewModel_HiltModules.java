/*
 * Registers SummaryViewModel with Hilt: BindsModule places it in the view model map inside
 * ViewModelComponent, and KeyModule adds its class name to the key set in
 * ActivityRetainedComponent.
 */
package belmevia.boardgames.checkers.androidapp.replays;

import androidx.lifecycle.ViewModel;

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
    topLevelClass = SummaryViewModel.class
)
public final class SummaryViewModel_HiltModules {
  private SummaryViewModel_HiltModules() {
  }

  @dagger.Module
  @InstallIn(ViewModelComponent.class)
  public static abstract class BindsModule {
    private BindsModule() {
    }

    /**
     * Binds rather than provides: the instance comes from SummaryViewModel's own constructor
     * binding and is exposed as an androidx ViewModel under its class-name key.
     */
    @Binds
    @IntoMap
    @StringKey("belmevia.boardgames.checkers.androidapp.replays.SummaryViewModel")
    @HiltViewModelMap
    public abstract ViewModel binds(SummaryViewModel vm);
  }

  @dagger.Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
    private KeyModule() {
    }

    /**
     * Must spell the same name as the map key above, character for character.
     */
    @Provides
    @IntoSet
    @HiltViewModelMap.KeySet
    public static String provide() {
      return "belmevia.boardgames.checkers.androidapp.replays.SummaryViewModel";
    }
  }
}
