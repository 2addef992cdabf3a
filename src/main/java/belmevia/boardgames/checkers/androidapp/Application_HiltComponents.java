/*
 * Declares the Hilt component tree. SingletonC is the root component, and each nested abstract
 * class is a subcomponent for one Android scope. A parent reaches a child through a small module
 * that lists the child and binds its Builder to Hilt's generic builder type, so Hilt's component
 * managers can create children without knowing these concrete classes. The chain runs SingletonC
 * to ActivityRetainedC and ServiceC, ActivityRetainedC to ActivityC and ViewModelC, ActivityC to
 * FragmentC and ViewC, and FragmentC to ViewWithFragmentC. The interfaces each component
 * implements decide what can be injected or looked up at that level.
 */
package belmevia.boardgames.checkers.androidapp;

import dagger.Binds;
import dagger.Component;
import dagger.Subcomponent;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.android.components.ServiceComponent;
import dagger.hilt.android.components.ViewComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.components.ViewWithFragmentComponent;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.flags.HiltWrapper_FragmentGetContextFix_FragmentGetContextFixModule;
import dagger.hilt.android.internal.builders.ActivityComponentBuilder;
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.builders.FragmentComponentBuilder;
import dagger.hilt.android.internal.builders.ServiceComponentBuilder;
import dagger.hilt.android.internal.builders.ViewComponentBuilder;
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;
import dagger.hilt.android.internal.builders.ViewWithFragmentComponentBuilder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.HiltViewModelFactory;
import dagger.hilt.android.internal.lifecycle.HiltWrapper_DefaultViewModelFactories_ActivityModule;
import dagger.hilt.android.internal.lifecycle.HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint;
import dagger.hilt.android.internal.lifecycle.HiltWrapper_HiltViewModelFactory_ViewModelModule;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_LifecycleModule;
import dagger.hilt.android.internal.managers.ServiceComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.android.internal.modules.HiltWrapper_ActivityModule;
import dagger.hilt.android.scopes.ActivityRetainedScoped;
import dagger.hilt.android.scopes.ActivityScoped;
import dagger.hilt.android.scopes.FragmentScoped;
import dagger.hilt.android.scopes.ServiceScoped;
import dagger.hilt.android.scopes.ViewModelScoped;
import dagger.hilt.android.scopes.ViewScoped;
import dagger.hilt.components.SingletonComponent;
import dagger.hilt.internal.GeneratedComponent;
import dagger.hilt.migration.DisableInstallInCheck;

import javax.inject.Singleton;

import belmevia.boardgames.checkers.androidapp.home.MainFragment_GeneratedInjector;
import belmevia.boardgames.checkers.androidapp.home.MainMenuFragment_GeneratedInjector;
import belmevia.boardgames.checkers.androidapp.home.OnlineMenuFragment_GeneratedInjector;
import belmevia.boardgames.checkers.androidapp.home.ViewModel_HiltModules;
import belmevia.boardgames.checkers.androidapp.loading.ProgressFragment;
import belmevia.boardgames.checkers.androidapp.loading.ProgressFragmentEntryPoint;
import belmevia.boardgames.checkers.androidapp.playing.GameFragment;
import belmevia.boardgames.checkers.androidapp.playing.GameFragmentEntryPoint;
import belmevia.boardgames.checkers.androidapp.preferences.AiFragment;
import belmevia.boardgames.checkers.androidapp.preferences.GameTypeFragment;
import belmevia.boardgames.checkers.androidapp.preferences.GeneralAestheticsFragment;
import belmevia.boardgames.checkers.androidapp.preferences.MainFragment;
import belmevia.boardgames.checkers.androidapp.preferences.PgnReplaysFragment;
import belmevia.boardgames.checkers.androidapp.preferences.SimpleGameTypeViewModel_HiltModules;
import belmevia.boardgames.checkers.androidapp.profile.Fragment_GeneratedInjector;
import belmevia.boardgames.checkers.androidapp.replays.SummaryFragment_GeneratedInjector;
import belmevia.boardgames.checkers.androidapp.replays.SummaryViewModel_HiltModules;
import belmevia.boardgames.checkers.androidapp.replays.ViewingFragment_GeneratedInjector;
import belmevia.boardgames.checkers.androidapp.replays.ViewingViewModel_HiltModules;
import belmevia.boardgames.checkers.androidapp.setup.StandardGameSetupFragment;
import belmevia.boardgames.checkers.androidapp.shop.Fragment;

import app.hilt.preferences.AiFragmentComponent;
import app.hilt.preferences.GameTypeFragmentComponent;
import app.hilt.preferences.GeneralAestheticsFragmentComponent;
import app.hilt.preferences.MainFragmentEntryPoint;
import app.hilt.preferences.PgnReplaysFragmentEntryPoint;

import app.hilt.setup.StandardGameSetupEntryPoint;

import app.fragment.FragmentInjector;

public final class Application_HiltComponents {
  /**
   * Only a namespace for the nested types, so it is never instantiated.
   */
  private Application_HiltComponents() {
  }

  /**
   * Subcomponent for views that belong to a fragment, created under FragmentC. It has no modules
   * of its own, so it sees only what its parents provide.
   */
  @Subcomponent
  @ViewScoped
  public static abstract class ViewWithFragmentC implements ViewWithFragmentComponent,
      GeneratedComponent {
    /**
     * Extending Hilt's generic view-with-fragment builder lets ViewWithFragmentCBuilderModule bind
     * this Builder under that type, which is the type Hilt's view component manager asks for.
     */
    @Subcomponent.Builder
    public interface Builder extends ViewWithFragmentComponentBuilder {
    }
  }

  /**
   * Fragment-scoped subcomponent, created per fragment under ActivityC. Each injector or
   * entry-point interface in its list gives one fragment type a way to get its dependencies from
   * here, so a newly injectable fragment needs its interface added to this list. Its single module
   * gives it the builder for ViewWithFragmentC.
   */
  @Subcomponent(
      modules = Application_HiltComponents.ViewWithFragmentCBuilderModule.class
  )
  @FragmentScoped
  public static abstract class FragmentC implements FragmentComponent,
      DefaultViewModelFactories.FragmentEntryPoint,
      ViewComponentManager.ViewWithFragmentComponentBuilderEntryPoint, GeneratedComponent,
      MainFragment_GeneratedInjector, MainMenuFragment_GeneratedInjector,
      OnlineMenuFragment_GeneratedInjector, ProgressFragmentEntryPoint, GameFragmentEntryPoint,
      AiFragmentComponent, GameTypeFragmentComponent, GeneralAestheticsFragmentComponent,
      MainFragmentEntryPoint, PgnReplaysFragmentEntryPoint, Fragment_GeneratedInjector,
      SummaryFragment_GeneratedInjector, ViewingFragment_GeneratedInjector,
      StandardGameSetupEntryPoint, FragmentInjector {
    /**
     * Each abstract inject method overrides one declared in an implemented interface, and Dagger
     * supplies the body. The exact parameter type selects which fragment's members get filled.
     */
    @Override
    public abstract void injectAiFragment(AiFragment fragment);

    /**
     * Fragment here is the shop package's Fragment class per the imports, not an Android fragment
     * type.
     */
    @Override
    public abstract void injectFragment(Fragment fragment);

    @Override
    public abstract void injectGameFragment(GameFragment fragment);

    @Override
    public abstract void injectGameTypeFragment(GameTypeFragment fragment);

    @Override
    public abstract void injectGeneralAestheticsFragment(GeneralAestheticsFragment fragment);

    /**
     * MainFragment here is the preferences package's class per the imports; the home package's
     * MainFragment is reached through MainFragment_GeneratedInjector instead.
     */
    @Override
    public abstract void injectMainFragment(MainFragment fragment);

    @Override
    public abstract void injectPgnReplaysFragment(PgnReplaysFragment fragment);

    @Override
    public abstract void injectProgressFragment(ProgressFragment fragment);

    @Override
    public abstract void injectStandardGameSetupFragment(StandardGameSetupFragment fragment);

    @Subcomponent.Builder
    public interface Builder extends FragmentComponentBuilder {
    }
  }

  /**
   * View-scoped subcomponent for views hosted directly by an activity, created under ActivityC.
   * Like ViewWithFragmentC, it adds no bindings of its own.
   */
  @Subcomponent
  @ViewScoped
  public static abstract class ViewC implements ViewComponent, GeneratedComponent {
    @Subcomponent.Builder
    public interface Builder extends ViewComponentBuilder {
    }
  }

  /**
   * Subcomponent created for Hilt view models, under ActivityRetainedC. Each BindsModule adds its
   * package's view model provider to the map that HiltViewModelFactory reads. Several packages
   * each have a class named ViewModel_HiltModules, so every one except the imported home version
   * is written with its full package name.
   */
  @Subcomponent(
      modules = {
          HiltWrapper_HiltViewModelFactory_ViewModelModule.class,
          SimpleGameTypeViewModel_HiltModules.BindsModule.class,
          SummaryViewModel_HiltModules.BindsModule.class,
          ViewModel_HiltModules.BindsModule.class,
          belmevia.boardgames.checkers.androidapp.loading.ViewModel_HiltModules.BindsModule.class,
          belmevia.boardgames.checkers.androidapp.playing.ViewModel_HiltModules.BindsModule.class,
          belmevia.boardgames.checkers.androidapp.profile.ViewModel_HiltModules.BindsModule.class,
          belmevia.boardgames.checkers.androidapp.setup.ViewModel_HiltModules.BindsModule.class,
          belmevia.boardgames.checkers.androidapp.shop.ViewModel_HiltModules.BindsModule.class,
          ViewingViewModel_HiltModules.BindsModule.class
      }
  )
  @ViewModelScoped
  public static abstract class ViewModelC implements ViewModelComponent,
      HiltViewModelFactory.ViewModelFactoriesEntryPoint, GeneratedComponent {
    // Bound under Hilt's generic view model builder type by ViewModelCBuilderModule, which is how
    // the view model factory obtains a fresh component.
    @Subcomponent.Builder
    public interface Builder extends ViewModelComponentBuilder {
    }
  }

  /**
   * Activity-scoped subcomponent under ActivityRetainedC. Its builder modules make FragmentC and
   * ViewC its children, and the entry-point interfaces let Hilt's fragment and view managers ask
   * it for those builders. MainActivity_GeneratedInjector is the interface through which the main
   * activity is injected.
   */
  @Subcomponent(
      modules = {
          Application_HiltComponents.FragmentCBuilderModule.class,
          Application_HiltComponents.ViewCBuilderModule.class,
          HiltWrapper_ActivityModule.class,
          HiltWrapper_DefaultViewModelFactories_ActivityModule.class
      }
  )
  @ActivityScoped
  public static abstract class ActivityC implements ActivityComponent,
      DefaultViewModelFactories.ActivityEntryPoint,
      HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint,
      FragmentComponentManager.FragmentComponentBuilderEntryPoint,
      ViewComponentManager.ViewComponentBuilderEntryPoint, GeneratedComponent,
      MainActivity_GeneratedInjector {
    @Subcomponent.Builder
    public interface Builder extends ActivityComponentBuilder {
    }
  }

  /**
   * Activity-retained component, which in Hilt outlives configuration changes. It parents both
   * ActivityC and ViewModelC, so view models live here rather than under one activity instance.
   * Its KeyModule list pairs with ViewModelC's BindsModule list, one entry per view model package,
   * and the two lists are kept in step.
   */
  @Subcomponent(
      modules = {
          Application_HiltComponents.ActivityCBuilderModule.class,
          Application_HiltComponents.ViewModelCBuilderModule.class,
          HiltWrapper_ActivityRetainedComponentManager_LifecycleModule.class,
          SimpleGameTypeViewModel_HiltModules.KeyModule.class,
          SummaryViewModel_HiltModules.KeyModule.class,
          ViewModel_HiltModules.KeyModule.class,
          belmevia.boardgames.checkers.androidapp.loading.ViewModel_HiltModules.KeyModule.class,
          belmevia.boardgames.checkers.androidapp.playing.ViewModel_HiltModules.KeyModule.class,
          belmevia.boardgames.checkers.androidapp.profile.ViewModel_HiltModules.KeyModule.class,
          belmevia.boardgames.checkers.androidapp.setup.ViewModel_HiltModules.KeyModule.class,
          belmevia.boardgames.checkers.androidapp.shop.ViewModel_HiltModules.KeyModule.class,
          ViewingViewModel_HiltModules.KeyModule.class
      }
  )
  @ActivityRetainedScoped
  public static abstract class ActivityRetainedC implements ActivityRetainedComponent,
      ActivityComponentManager.ActivityComponentBuilderEntryPoint,
      HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint, GeneratedComponent {
    @Subcomponent.Builder
    public interface Builder extends ActivityRetainedComponentBuilder {
    }
  }

  /**
   * Service-scoped subcomponent under SingletonC with no modules of its own, so services skip the
   * activity levels entirely.
   */
  @Subcomponent
  @ServiceScoped
  public static abstract class ServiceC implements ServiceComponent, GeneratedComponent {
    @Subcomponent.Builder
    public interface Builder extends ServiceComponentBuilder {
    }
  }

  @Component(
      modules = {
          ApplicationContextModule.class,
          Application_HiltComponents.ActivityRetainedCBuilderModule.class,
          Application_HiltComponents.ServiceCBuilderModule.class,
          HiltWrapper_FragmentGetContextFix_FragmentGetContextFixModule.class
      }
  )
  @Singleton
  public static abstract class SingletonC implements Application_GeneratedInjector,
      FragmentGetContextFix.FragmentGetContextFixEntryPoint, SingletonComponent, GeneratedComponent,
      HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint,
      ServiceComponentManager.ServiceComponentBuilderEntryPoint {
  }

  @dagger.Module(
      subcomponents = Application_HiltComponents.ViewWithFragmentC.class
  )
  @DisableInstallInCheck
  public interface ViewWithFragmentCBuilderModule {
    @Binds
    ViewWithFragmentComponentBuilder bind(ViewWithFragmentC.Builder builder);
  }

  /**
   * Included by ActivityC, so each fragment component hangs under an activity component.
   */
  @dagger.Module(
      subcomponents = Application_HiltComponents.FragmentC.class
  )
  @DisableInstallInCheck
  public interface FragmentCBuilderModule {
    @Binds
    FragmentComponentBuilder bind(FragmentC.Builder builder);
  }

  /**
   * Included by ActivityC alongside the fragment builder module.
   */
  @dagger.Module(
      subcomponents = Application_HiltComponents.ViewC.class
  )
  @DisableInstallInCheck
  public interface ViewCBuilderModule {
    @Binds
    ViewComponentBuilder bind(ViewC.Builder builder);
  }

  /**
   * Included by ActivityRetainedC, so view model components share the retained scope rather than a
   * single activity's.
   */
  @dagger.Module(
      subcomponents = Application_HiltComponents.ViewModelC.class
  )
  @DisableInstallInCheck
  public interface ViewModelCBuilderModule {
    @Binds
    ViewModelComponentBuilder bind(ViewModelC.Builder builder);
  }

  /**
   * Included by ActivityRetainedC, making each activity component a child of the retained one.
   */
  @dagger.Module(
      subcomponents = Application_HiltComponents.ActivityC.class
  )
  @DisableInstallInCheck
  public interface ActivityCBuilderModule {
    @Binds
    ActivityComponentBuilder bind(ActivityC.Builder builder);
  }

  /**
   * Included by SingletonC; this is the only path from the root down to activities, fragments and
   * view models.
   */
  @dagger.Module(
      subcomponents = Application_HiltComponents.ActivityRetainedC.class
  )
  @DisableInstallInCheck
  public interface ActivityRetainedCBuilderModule {
    @Binds
    ActivityRetainedComponentBuilder bind(ActivityRetainedC.Builder builder);
  }

  /**
   * Included by SingletonC, giving services their own branch directly under the root.
   */
  @dagger.Module(
      subcomponents = Application_HiltComponents.ServiceC.class
  )
  @DisableInstallInCheck
  public interface ServiceCBuilderModule {
    @Binds
    ServiceComponentBuilder bind(ServiceC.Builder builder);
  }
}
