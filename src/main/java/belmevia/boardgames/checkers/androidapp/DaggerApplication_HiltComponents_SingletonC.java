/*
 * Wires the checkers app's objects together with Dagger and Hilt as a tree of components. At the
 * root is one singleton component built from the application context. Under it sit a retained
 * component, then activity, fragment, view and view-model components, and separately a service
 * component. Each child builder captures its parents, so every child reads shared objects straight
 * from the SingletonCImpl fields. Objects are made on demand by SwitchingProvider classes whose
 * integer id picks a constructor, and most are wrapped in DoubleCheck so the first instance is
 * cached for the life of its component. Injection methods copy those instances into application,
 * activity and fragment fields, while view models are found by class-name keys.
 */
package belmevia.boardgames.checkers.androidapp;

import android.app.Activity;
import android.app.Service;
import android.content.Context;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.SavedStateHandle;

import com.google.errorprone.annotations.CanIgnoreReturnValue;

import dagger.hilt.android.ActivityRetainedLifecycle;
import dagger.hilt.android.ViewModelLifecycle;
import dagger.hilt.android.flags.HiltWrapper_FragmentGetContextFix_FragmentGetContextFixModule;
import dagger.hilt.android.internal.builders.ActivityComponentBuilder;
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.builders.FragmentComponentBuilder;
import dagger.hilt.android.internal.builders.ServiceComponentBuilder;
import dagger.hilt.android.internal.builders.ViewComponentBuilder;
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;
import dagger.hilt.android.internal.builders.ViewWithFragmentComponentBuilder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories_InternalFactoryFactory_Factory;
import dagger.hilt.android.internal.managers.ActivityRetainedComponentManager_LifecycleModule_ProvideActivityRetainedLifecycleFactory;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory;
import dagger.internal.DaggerGenerated;
import dagger.internal.DoubleCheck;
import dagger.internal.MapBuilder;
import dagger.internal.Preconditions;
import dagger.internal.SetBuilder;

import app.billing.AchievementTracker;
import app.billing.AiSaveGameStore;
import app.billing.EventReporter;
import app.billing.PlayerSignIn;
import app.billing.ShopBilling;

import api.GameApiClient;

import java.util.Collections;
import java.util.Map;
import java.util.Set;

import javax.inject.Provider;

import belmevia.boardgames.checkers.androidapp.diagnostics.ErrorsReporter;
import belmevia.boardgames.checkers.androidapp.home.MainFragment;
import belmevia.boardgames.checkers.androidapp.home.MainFragment_MembersInjector;
import belmevia.boardgames.checkers.androidapp.home.MainMenuFragment;
import belmevia.boardgames.checkers.androidapp.home.MainMenuFragment_MembersInjector;
import belmevia.boardgames.checkers.androidapp.home.OnlineMenuFragment;
import belmevia.boardgames.checkers.androidapp.home.OnlineMenuFragment_MembersInjector;
import belmevia.boardgames.checkers.androidapp.home.RecentlyJoinedFriendsGames;
import belmevia.boardgames.checkers.androidapp.home.ViewModel;
import belmevia.boardgames.checkers.androidapp.loading.GameStore;
import belmevia.boardgames.checkers.androidapp.loading.GamesLoader;
import belmevia.boardgames.checkers.androidapp.loading.LocalGamesSettingsProvider;
import belmevia.boardgames.checkers.androidapp.loading.ProgressFragment;
import belmevia.boardgames.checkers.androidapp.loading.RemoteGamesSettingsProvider;
import belmevia.boardgames.checkers.androidapp.loading.ReplayGamesLoader;
import belmevia.boardgames.checkers.androidapp.loading.GameLoader;
import belmevia.boardgames.checkers.androidapp.loading.RemoteGameConnector;
import belmevia.boardgames.checkers.androidapp.loading.GameLoadingService;
import belmevia.boardgames.checkers.androidapp.playing.AvatarsProvider;
import belmevia.boardgames.checkers.androidapp.playing.GameFragment;
import belmevia.boardgames.checkers.androidapp.playing.PlayersDelegatesProvider;
import belmevia.boardgames.checkers.androidapp.preferences.AiFragment;
import belmevia.boardgames.checkers.androidapp.preferences.GameTypeFragment;
import belmevia.boardgames.checkers.androidapp.preferences.GeneralAestheticsFragment;
import belmevia.boardgames.checkers.androidapp.preferences.PgnReplaysFragment;
import belmevia.boardgames.checkers.androidapp.preferences.SimpleGameTypeViewModel;
import belmevia.boardgames.checkers.androidapp.profile.Fragment_MembersInjector;
import belmevia.boardgames.checkers.androidapp.profile.Profile;
import belmevia.boardgames.checkers.androidapp.profile.ViewModel_HiltModules_KeyModule_ProvideFactory;
import belmevia.boardgames.checkers.androidapp.replays.SummaryFragment;
import belmevia.boardgames.checkers.androidapp.replays.SummaryFragment_MembersInjector;
import belmevia.boardgames.checkers.androidapp.replays.SummaryViewModel;
import belmevia.boardgames.checkers.androidapp.replays.SummaryViewModel_HiltModules_KeyModule_ProvideFactory;
import belmevia.boardgames.checkers.androidapp.replays.ViewingFragment;
import belmevia.boardgames.checkers.androidapp.replays.ViewingFragment_MembersInjector;
import belmevia.boardgames.checkers.androidapp.replays.ViewingViewModel;
import belmevia.boardgames.checkers.androidapp.replays.ViewingViewModel_HiltModules_KeyModule_ProvideFactory;
import belmevia.boardgames.checkers.androidapp.setup.StandardGameSetupFragment;
import belmevia.boardgames.checkers.androidapp.utils.SoundsPlayer;
import belmevia.boardgames.checkers.androidapp.utils.Vibrator;

import app.hilt.preferences.AppPreferences;

@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DaggerApplication_HiltComponents_SingletonC {
  // The private constructor keeps code outside this class from creating instances; builder() is
  // the entry point.
  private DaggerApplication_HiltComponents_SingletonC() {
  }

  // Starts the path to a SingletonC: set the application context module, then call build(). Each
  // call returns an independent Builder.
  public static Builder builder() {
    return new Builder();
  }

  public static final class Builder {
    /**
     * Stays null until applicationContextModule(...) is called, and build() refuses to continue
     * while it is null.
     */
    private ApplicationContextModule applicationContextModule;

    private Builder() {
    }

    /**
     * Rejects null at once with a NullPointerException, so a missing module surfaces here rather
     * than later inside a provider. Calling it twice keeps the last module passed.
     */
    public Builder applicationContextModule(ApplicationContextModule applicationContextModule) {
      this.applicationContextModule = Preconditions.checkNotNull(applicationContextModule);
      return this;
    }

    /**
     * @deprecated This module is declared, but an instance is not used in the component.
     */
    @Deprecated
    public Builder hiltWrapper_FragmentGetContextFix_FragmentGetContextFixModule(
        HiltWrapper_FragmentGetContextFix_FragmentGetContextFixModule hiltWrapper_FragmentGetContextFix_FragmentGetContextFixModule) {
      // Only the null check runs here; the builder returns itself so chained calls still compile.
      Preconditions.checkNotNull(hiltWrapper_FragmentGetContextFix_FragmentGetContextFixModule);
      return this;
    }

    /**
     * Throws IllegalStateException if the context module was never set. Each call makes a new
     * SingletonCImpl with its own providers, so two builds give two separate sets of app-wide
     * singletons.
     */
    public Application_HiltComponents.SingletonC build() {
      Preconditions.checkBuilderRequirement(applicationContextModule, ApplicationContextModule.class);
      return new SingletonCImpl(applicationContextModule);
    }
  }

  // Makes retained components. Each build() returns a fresh ActivityRetainedCImpl with its own
  // cached lifecycle and AvatarsProvider, sharing only the singleton parent with other retained
  // components.
  public static final class ActivityRetainedCBuilder implements Application_HiltComponents.ActivityRetainedC.Builder {
    private final SingletonCImpl singletonCImpl;

    private ActivityRetainedCBuilder(SingletonCImpl singletonCImpl) {
      this.singletonCImpl = singletonCImpl;
    }

    @Override
    public Application_HiltComponents.ActivityRetainedC build() {
      // Needs no input beyond the singleton parent, so there is no requirement check before
      // construction.
      return new ActivityRetainedCImpl(singletonCImpl);
    }
  }

  // Needs an Activity before build(); the retained parent passed in is shared by every activity
  // component this builder produces.
  public static final class ActivityCBuilder implements Application_HiltComponents.ActivityC.Builder {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private Activity activity;

    private ActivityCBuilder(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
    }

    @Override
    public ActivityCBuilder activity(Activity activity) {
      // Null is refused here with NullPointerException; build() then only checks that this setter
      // ran.
      this.activity = Preconditions.checkNotNull(activity);
      return this;
    }

    @Override
    public Application_HiltComponents.ActivityC build() {
      // Throws IllegalStateException when activity(...) was skipped, before any ActivityCImpl is
      // created.
      Preconditions.checkBuilderRequirement(activity, Activity.class);
      return new ActivityCImpl(singletonCImpl, activityRetainedCImpl, activity);
    }
  }

  // Carries the whole chain of parents down to the fragment level, so fragment injection can reach
  // singleton objects and the host activity's view-model factory.
  public static final class FragmentCBuilder implements Application_HiltComponents.FragmentC.Builder {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ActivityCImpl activityCImpl;

    private Fragment fragment;

    private FragmentCBuilder(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl, ActivityCImpl activityCImpl) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityCImpl = activityCImpl;
    }

    @Override
    public FragmentCBuilder fragment(Fragment fragment) {
      this.fragment = Preconditions.checkNotNull(fragment);
      return this;
    }

    @Override
    public Application_HiltComponents.FragmentC build() {
      // A fragment must be supplied; otherwise build() throws IllegalStateException and no
      // FragmentCImpl exists.
      Preconditions.checkBuilderRequirement(fragment, Fragment.class);
      return new FragmentCImpl(singletonCImpl, activityRetainedCImpl, activityCImpl, fragment);
    }
  }

  // Builds the component for a View created under a fragment; it extends the chain by one more
  // parent, the FragmentCImpl.
  public static final class ViewWithFragmentCBuilder implements Application_HiltComponents.ViewWithFragmentC.Builder {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ActivityCImpl activityCImpl;

    private final FragmentCImpl fragmentCImpl;

    private View view;

    private ViewWithFragmentCBuilder(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl, ActivityCImpl activityCImpl,
        FragmentCImpl fragmentCImpl) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityCImpl = activityCImpl;
      this.fragmentCImpl = fragmentCImpl;
    }

    @Override
    public ViewWithFragmentCBuilder view(View view) {
      this.view = Preconditions.checkNotNull(view);
      return this;
    }

    @Override
    public Application_HiltComponents.ViewWithFragmentC build() {
      // Same rule as the other builders: view(...) must have run, or build() throws
      // IllegalStateException.
      Preconditions.checkBuilderRequirement(view, View.class);
      return new ViewWithFragmentCImpl(singletonCImpl, activityRetainedCImpl, activityCImpl, fragmentCImpl, view);
    }
  }

  // Builds the component for a View that hangs directly off an activity, with no fragment parent
  // in the chain.
  public static final class ViewCBuilder implements Application_HiltComponents.ViewC.Builder {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ActivityCImpl activityCImpl;

    private View view;

    private ViewCBuilder(SingletonCImpl singletonCImpl, ActivityRetainedCImpl activityRetainedCImpl,
        ActivityCImpl activityCImpl) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityCImpl = activityCImpl;
    }

    @Override
    public ViewCBuilder view(View view) {
      this.view = Preconditions.checkNotNull(view);
      return this;
    }

    @Override
    public Application_HiltComponents.ViewC build() {
      Preconditions.checkBuilderRequirement(view, View.class);
      return new ViewCImpl(singletonCImpl, activityRetainedCImpl, activityCImpl, view);
    }
  }

  // Both the SavedStateHandle and the ViewModelLifecycle must be set before build(). Each build()
  // returns a new ViewModelCImpl, so loaders cached there are per view-model component, not
  // app-wide.
  public static final class ViewModelCBuilder implements Application_HiltComponents.ViewModelC.Builder {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private SavedStateHandle savedStateHandle;

    private ViewModelLifecycle viewModelLifecycle;

    private ViewModelCBuilder(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
    }

    @Override
    public ViewModelCBuilder savedStateHandle(SavedStateHandle handle) {
      // The handle is later passed into the loading, playing and setup view models, so a null is
      // refused here, at the earliest point.
      this.savedStateHandle = Preconditions.checkNotNull(handle);
      return this;
    }

    @Override
    public ViewModelCBuilder viewModelLifecycle(ViewModelLifecycle viewModelLifecycle) {
      this.viewModelLifecycle = Preconditions.checkNotNull(viewModelLifecycle);
      return this;
    }

    @Override
    public Application_HiltComponents.ViewModelC build() {
      // The checks run in this order, so when both values are missing the IllegalStateException
      // names SavedStateHandle first.
      Preconditions.checkBuilderRequirement(savedStateHandle, SavedStateHandle.class);
      Preconditions.checkBuilderRequirement(viewModelLifecycle, ViewModelLifecycle.class);
      return new ViewModelCImpl(singletonCImpl, activityRetainedCImpl, savedStateHandle, viewModelLifecycle);
    }
  }

  // Service components hang directly off the singleton; no activity or retained parent is
  // involved.
  public static final class ServiceCBuilder implements Application_HiltComponents.ServiceC.Builder {
    private final SingletonCImpl singletonCImpl;

    private Service service;

    private ServiceCBuilder(SingletonCImpl singletonCImpl) {
      this.singletonCImpl = singletonCImpl;
    }

    @Override
    public ServiceCBuilder service(Service service) {
      this.service = Preconditions.checkNotNull(service);
      return this;
    }

    @Override
    public Application_HiltComponents.ServiceC build() {
      // A Service must have been set through service(...); otherwise IllegalStateException.
      Preconditions.checkBuilderRequirement(service, Service.class);
      return new ServiceCImpl(singletonCImpl, service);
    }
  }

  // Holds its four parents and adds no bindings or injection methods of its own.
  public static final class ViewWithFragmentCImpl extends Application_HiltComponents.ViewWithFragmentC {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ActivityCImpl activityCImpl;

    private final FragmentCImpl fragmentCImpl;

    private final ViewWithFragmentCImpl viewWithFragmentCImpl = this;

    private ViewWithFragmentCImpl(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl, ActivityCImpl activityCImpl,
        FragmentCImpl fragmentCImpl, View viewParam) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityCImpl = activityCImpl;
      this.fragmentCImpl = fragmentCImpl;
    }
  }

  // Injects the app's fragments. Each public inject method forwards to a private numbered helper
  // that assigns fields from singleton providers. Because those providers are DoubleCheck-cached,
  // every fragment instance receives the same shared objects as the activity and other fragments.
  public static final class FragmentCImpl extends Application_HiltComponents.FragmentC {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ActivityCImpl activityCImpl;

    private final FragmentCImpl fragmentCImpl = this;

    private FragmentCImpl(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl, ActivityCImpl activityCImpl,
        Fragment fragmentParam) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityCImpl = activityCImpl;
    }

    /**
     * Delegates to the activity, so a fragment's view models are resolved with the same key set
     * and the same retained parent as its host activity's.
     */
    @Override
    public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
      return activityCImpl.getHiltInternalFactoryFactory();
    }

    @Override
    public ViewWithFragmentComponentBuilder viewWithFragmentComponentBuilder() {
      // Passes this fragment component as the parent of views created under it.
      return new ViewWithFragmentCBuilder(singletonCImpl, activityRetainedCImpl, activityCImpl, fragmentCImpl);
    }

    /**
     * Two classes named Fragment exist, in the profile and shop packages, so these overloads are
     * told apart only by parameter type; they go to injectFragment2 and injectFragment3.
     */
    @Override
    public void injectFragment(belmevia.boardgames.checkers.androidapp.profile.Fragment arg0) {
      injectFragment2(arg0);
    }

    @Override
    public void injectFragment(belmevia.boardgames.checkers.androidapp.shop.Fragment arg0) {
      injectFragment3(arg0);
    }

    /**
     * This is the preferences MainFragment; the home MainFragment has its own overload below and a
     * different helper, injectMainFragment2.
     */
    @Override
    public void injectMainFragment(belmevia.boardgames.checkers.androidapp.preferences.MainFragment arg0) {
      injectMainFragment3(arg0);
    }

    @Override
    public void injectProgressFragment(ProgressFragment arg0) {
      injectProgressFragment2(arg0);
    }

    @Override
    public void injectPgnReplaysFragment(PgnReplaysFragment arg0) {
      injectPgnReplaysFragment2(arg0);
    }

    @Override
    public void injectAiFragment(AiFragment arg0) {
      injectAiFragment2(arg0);
    }

    @Override
    public void injectGeneralAestheticsFragment(GeneralAestheticsFragment arg0) {
      injectGeneralAestheticsFragment2(arg0);
    }

    @Override
    public void injectGameTypeFragment(GameTypeFragment arg0) {
      injectGameTypeFragment2(arg0);
    }

    /**
     * StandardGameSetupFragment gets no fields from this component; the body is empty.
     */
    @Override
    public void injectStandardGameSetupFragment(StandardGameSetupFragment standardGameSetupFragment) {
    }

    @Override
    public void injectMainFragment(MainFragment arg0) {
      injectMainFragment2(arg0);
    }

    @Override
    public void injectMainMenuFragment(MainMenuFragment arg0) {
      injectMainMenuFragment2(arg0);
    }

    @Override
    public void injectSummaryFragment(SummaryFragment arg0) {
      injectSummaryFragment2(arg0);
    }

    @Override
    public void injectViewingFragment(ViewingFragment arg0) {
      injectViewingFragment2(arg0);
    }

    @CanIgnoreReturnValue
    private GeneralAestheticsFragment injectGeneralAestheticsFragment2(
        GeneralAestheticsFragment instance) {
      // Only the sounds player is set, and the field is written directly rather than through a
      // members injector.
      instance.soundsPlayer = singletonCImpl.soundsPlayerProvider.get();
      return instance;
    }

    @CanIgnoreReturnValue
    private GameTypeFragment injectGameTypeFragment2(GameTypeFragment instance) {
      // Resolves the preferences singleton; the value itself is not injected.
      singletonCImpl.providerProvider.get();
      return instance;
    }

    @CanIgnoreReturnValue
    private MainFragment injectMainFragment2(MainFragment instance) {
      // Preferences are set through FullscreenExitingFragment_MembersInjector, the other eight
      // values through MainFragment_MembersInjector. All nine are singletons, so a recreated
      // fragment gets the same objects again.
      FullscreenExitingFragment_MembersInjector.injectPreferences(instance, singletonCImpl.providerProvider.get());
      MainFragment_MembersInjector.injectApplicationVersionProvider(instance, singletonCImpl.applicationVersionProvider.get());
      // gamesDispatcherProvider yields a GameApiClient; the first request anywhere also builds
      // preferences, profile and shop, as SwitchingProvider case 9 shows.
      MainFragment_MembersInjector.injectGamesDispatcher(instance, singletonCImpl.gamesDispatcherProvider.get());
      // providerProvider2 is the database Provider (id 6), not the same as providerProvider, which
      // holds AppPreferences.
      MainFragment_MembersInjector.injectDatabaseRepositories(instance, singletonCImpl.providerProvider2.get());
      MainFragment_MembersInjector.injectSoundsPlayer(instance, singletonCImpl.soundsPlayerProvider.get());
      MainFragment_MembersInjector.injectShop(instance, singletonCImpl.shopProvider.get());
      MainFragment_MembersInjector.injectPlayerStore(instance, singletonCImpl.playerStoreProvider.get());
      MainFragment_MembersInjector.injectProfile(instance, singletonCImpl.profileProvider.get());
      MainFragment_MembersInjector.injectRecentlyJoinedFriendsGames(instance, singletonCImpl.recentlyJoinedFriendsGamesProvider.get());
      return instance;
    }

    @CanIgnoreReturnValue
    private MainMenuFragment injectMainMenuFragment2(MainMenuFragment instance) {
      // Compared with the home MainFragment, this menu takes saved games and events instead of
      // shop, profile, sounds and the friends' games list, and its preferences go through its own
      // members injector.
      MainMenuFragment_MembersInjector.injectPreferences(instance, singletonCImpl.providerProvider.get());
      MainMenuFragment_MembersInjector.injectApplicationVersionProvider(instance, singletonCImpl.applicationVersionProvider.get());
      MainMenuFragment_MembersInjector.injectGamesDispatcher(instance, singletonCImpl.gamesDispatcherProvider.get());
      MainMenuFragment_MembersInjector.injectDatabaseRepositories(instance, singletonCImpl.providerProvider2.get());
      MainMenuFragment_MembersInjector.injectPlayerStore(instance, singletonCImpl.playerStoreProvider.get());
      MainMenuFragment_MembersInjector.injectSavedGames(instance, singletonCImpl.savedGamesProvider.get());
      MainMenuFragment_MembersInjector.injectEvents(instance, singletonCImpl.eventsProvider.get());
      return instance;
    }

    @CanIgnoreReturnValue
    private belmevia.boardgames.checkers.androidapp.preferences.MainFragment injectMainFragment3(
        belmevia.boardgames.checkers.androidapp.preferences.MainFragment instance) {
      // The field named settings receives the ShopBilling singleton from shopProvider.
      instance.settings = singletonCImpl.shopProvider.get();
      // Resolves the preferences singleton; the value itself is not injected.
      singletonCImpl.providerProvider.get();
      return instance;
    }

    @Override
    public void injectOnlineMenuFragment(OnlineMenuFragment arg0) {
      injectOnlineMenuFragment2(arg0);
    }

    @CanIgnoreReturnValue
    private OnlineMenuFragment injectOnlineMenuFragment2(OnlineMenuFragment instance) {
      // Receives the same first five values as MainMenuFragment, then the recently joined friends'
      // games list in place of saved games and events.
      OnlineMenuFragment_MembersInjector.injectPreferences(instance, singletonCImpl.providerProvider.get());
      OnlineMenuFragment_MembersInjector.injectApplicationVersionProvider(instance, singletonCImpl.applicationVersionProvider.get());
      OnlineMenuFragment_MembersInjector.injectGamesDispatcher(instance, singletonCImpl.gamesDispatcherProvider.get());
      OnlineMenuFragment_MembersInjector.injectDatabaseRepositories(instance, singletonCImpl.providerProvider2.get());
      OnlineMenuFragment_MembersInjector.injectPlayerStore(instance, singletonCImpl.playerStoreProvider.get());
      OnlineMenuFragment_MembersInjector.injectRecentlyJoinedFriendsGames(instance, singletonCImpl.recentlyJoinedFriendsGamesProvider.get());
      return instance;
    }

    @CanIgnoreReturnValue
    private belmevia.boardgames.checkers.androidapp.profile.Fragment injectFragment2(
        belmevia.boardgames.checkers.androidapp.profile.Fragment instance) {
      // The profile Fragment gets sign-in state, profile and achievements; the first request for
      // achievements also builds the database Provider it depends on.
      Fragment_MembersInjector.injectPlayerStore(instance, singletonCImpl.playerStoreProvider.get());
      Fragment_MembersInjector.injectProfile(instance, singletonCImpl.profileProvider.get());
      Fragment_MembersInjector.injectAchievements(instance, singletonCImpl.achievementsProvider.get());
      return instance;
    }

    @CanIgnoreReturnValue
    private belmevia.boardgames.checkers.androidapp.shop.Fragment injectFragment3(
        belmevia.boardgames.checkers.androidapp.shop.Fragment instance) {
      // Shop fragment: preferences through the fullscreen-exiting injector, then the billing
      // singleton written straight into the shop field.
      FullscreenExitingFragment_MembersInjector.injectPreferences(instance, singletonCImpl.providerProvider.get());
      instance.shop = singletonCImpl.shopProvider.get();
      return instance;
    }

    @Override
    public void injectGameFragment(GameFragment arg0) {
      injectGameFragment2(arg0);
    }

    @CanIgnoreReturnValue
    private AiFragment injectAiFragment2(AiFragment instance) {
      // Both fields are written directly, shop first, then preferences.
      instance.shop = singletonCImpl.shopProvider.get();
      instance.preferences = singletonCImpl.providerProvider.get();
      return instance;
    }

    @CanIgnoreReturnValue
    private GameFragment injectGameFragment2(GameFragment instance) {
      // The game screen takes the most singletons, ten in all. Preferences go through
      // FullscreenFragment_MembersInjector, not the fullscreen-exiting injector that the menus and
      // summary use.
      FullscreenFragment_MembersInjector.injectPreferences(instance, singletonCImpl.providerProvider.get());
      instance.shop = singletonCImpl.shopProvider.get();
      instance.profile = singletonCImpl.profileProvider.get();
      instance.achievements = singletonCImpl.achievementsProvider.get();
      instance.events = singletonCImpl.eventsProvider.get();
      instance.vibrator = singletonCImpl.vibratorProvider.get();
      instance.soundsPlayer = singletonCImpl.soundsPlayerProvider.get();
      instance.savedGames = singletonCImpl.savedGamesProvider.get();
      // gameStore is the same cached instance handed to GamesLoader and to the playing and viewing
      // view models.
      instance.gameStore = singletonCImpl.gameStoreProvider.get();
      instance.gamesDispatcher = singletonCImpl.gamesDispatcherProvider.get();
      return instance;
    }

    @CanIgnoreReturnValue
    private SummaryFragment injectSummaryFragment2(SummaryFragment instance) {
      // Summary screen: preferences through the fullscreen-exiting injector, then sign-in and shop
      // through its own injector.
      FullscreenExitingFragment_MembersInjector.injectPreferences(instance, singletonCImpl.providerProvider.get());
      SummaryFragment_MembersInjector.injectPlayerStore(instance, singletonCImpl.playerStoreProvider.get());
      SummaryFragment_MembersInjector.injectShop(instance, singletonCImpl.shopProvider.get());
      return instance;
    }

    @CanIgnoreReturnValue
    private ViewingFragment injectViewingFragment2(ViewingFragment instance) {
      // Viewing screen shares most of the game screen's dependencies but takes no profile, saved
      // games or API client.
      FullscreenFragment_MembersInjector.injectPreferences(instance, singletonCImpl.providerProvider.get());
      ViewingFragment_MembersInjector.injectPlayerStore(instance, singletonCImpl.playerStoreProvider.get());
      ViewingFragment_MembersInjector.injectShop(instance, singletonCImpl.shopProvider.get());
      ViewingFragment_MembersInjector.injectAchievements(instance, singletonCImpl.achievementsProvider.get());
      ViewingFragment_MembersInjector.injectEvents(instance, singletonCImpl.eventsProvider.get());
      ViewingFragment_MembersInjector.injectVibrator(instance, singletonCImpl.vibratorProvider.get());
      ViewingFragment_MembersInjector.injectSoundsPlayer(instance, singletonCImpl.soundsPlayerProvider.get());
      ViewingFragment_MembersInjector.injectGameStore(instance, singletonCImpl.gameStoreProvider.get());
      return instance;
    }

    @CanIgnoreReturnValue
    private ProgressFragment injectProgressFragment2(ProgressFragment instance) {
      // Progress screen gets five singletons: preferences through the fullscreen injector, the
      // other four written directly.
      FullscreenFragment_MembersInjector.injectPreferences(instance, singletonCImpl.providerProvider.get());
      instance.shop = singletonCImpl.shopProvider.get();
      instance.vibrator = singletonCImpl.vibratorProvider.get();
      instance.events = singletonCImpl.eventsProvider.get();
      instance.soundsPlayer = singletonCImpl.soundsPlayerProvider.get();
      return instance;
    }

    @CanIgnoreReturnValue
    private PgnReplaysFragment injectPgnReplaysFragment2(PgnReplaysFragment instance) {
      // Only preferences are assigned to this fragment.
      instance.preferences = singletonCImpl.providerProvider.get();
      return instance;
    }
  }

  // Activity-level component: it supplies the Hilt view-model factory, creates fragment and view
  // builders, and injects MainActivity.
  public static final class ActivityCImpl extends Application_HiltComponents.ActivityC {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ActivityCImpl activityCImpl = this;

    private ActivityCImpl(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl, Activity activityParam) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
    }

    @Override
    public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
      // Builds a new factory on every call, with a freshly assembled key set and a new
      // ViewModelCBuilder tied to this activity's retained parent. View-model components therefore
      // hang off the retained component, not off this activity component.
      return DefaultViewModelFactories_InternalFactoryFactory_Factory.newInstance(getViewModelKeys(), new ViewModelCBuilder(singletonCImpl, activityRetainedCImpl));
    }

    @Override
    public Set<String> getViewModelKeys() {
      // Nine keys, listed in the same order as the entries of getHiltViewModelMap. Hilt's factory
      // checks a requested view model against this set to decide whether to build it through a
      // ViewModelC. The literal names pass through checkNotNullFromProvides, which cannot fail for
      // a string literal.
      return SetBuilder.<String>newSetBuilder(9).add(Preconditions.checkNotNullFromProvides("belmevia.boardgames.checkers.androidapp.preferences.SimpleGameTypeViewModel")).add(SummaryViewModel_HiltModules_KeyModule_ProvideFactory.provide()).add(belmevia.boardgames.checkers.androidapp.home.ViewModel_HiltModules_KeyModule_ProvideFactory.provide()).add(Preconditions.checkNotNullFromProvides("belmevia.boardgames.checkers.androidapp.loading.ViewModel")).add(Preconditions.checkNotNullFromProvides("belmevia.boardgames.checkers.androidapp.playing.ViewModel")).add(ViewModel_HiltModules_KeyModule_ProvideFactory.provide()).add(Preconditions.checkNotNullFromProvides("belmevia.boardgames.checkers.androidapp.setup.ViewModel")).add(Preconditions.checkNotNullFromProvides("belmevia.boardgames.checkers.androidapp.shop.ViewModel")).add(ViewingViewModel_HiltModules_KeyModule_ProvideFactory.provide()).build();
    }

    @Override
    public ViewModelComponentBuilder getViewModelComponentBuilder() {
      // Each call returns a new builder, so separate requests yield separate ViewModelCImpl
      // instances with their own cached loaders.
      return new ViewModelCBuilder(singletonCImpl, activityRetainedCImpl);
    }

    @Override
    public FragmentComponentBuilder fragmentComponentBuilder() {
      // Fragments built here share this activity component and, through it, the activity's
      // view-model factory.
      return new FragmentCBuilder(singletonCImpl, activityRetainedCImpl, activityCImpl);
    }

    @Override
    public ViewComponentBuilder viewComponentBuilder() {
      // Views built here get the activity as their nearest parent, with no fragment in between.
      return new ViewCBuilder(singletonCImpl, activityRetainedCImpl, activityCImpl);
    }

    @Override
    public void injectMainActivity(MainActivity arg0) {
      injectMainActivity2(arg0);
    }

    @CanIgnoreReturnValue
    private MainActivity injectMainActivity2(MainActivity instance) {
      // MainActivity receives preferences, sign-in, achievements, sounds and shop. All are
      // singleton-scoped, so the activity and its fragments hold the same instances.
      MainActivity_MembersInjector.injectPreferences(instance, singletonCImpl.providerProvider.get());
      MainActivity_MembersInjector.injectPlayerStore(instance, singletonCImpl.playerStoreProvider.get());
      MainActivity_MembersInjector.injectAchievements(instance, singletonCImpl.achievementsProvider.get());
      MainActivity_MembersInjector.injectSoundsPlayer(instance, singletonCImpl.soundsPlayerProvider.get());
      MainActivity_MembersInjector.injectShop(instance, singletonCImpl.shopProvider.get());
      return instance;
    }
  }

  // One instance per ViewModelCBuilder.build(). It owns the providers for the nine Hilt view
  // models and for the loaders they need. View-model providers are bare, so each get() constructs
  // a new view model. Loader providers are DoubleCheck-wrapped and cached for this component's
  // life.
  public static final class ViewModelCImpl extends Application_HiltComponents.ViewModelC {
    /**
     * Kept because the loading, playing and setup view models take it in their constructors.
     */
    private final SavedStateHandle savedStateHandle;

    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ViewModelCImpl viewModelCImpl = this;

    private Provider<SimpleGameTypeViewModel> simpleGameTypeViewModelProvider;

    private Provider<SummaryViewModel> summaryViewModelProvider;

    private Provider<ViewModel> viewModelProvider;

    /**
     * Yields a GameLoadingService, id 5, and is cached once created.
     */
    private Provider<GameLoadingService> aiGamesLoaderProvider;

    private Provider<RemoteGameConnector> remoteGamesLoaderProvider;

    private Provider<GameLoader> duelGamesLoaderProvider;

    private Provider<ReplayGamesLoader> replayGamesLoaderProvider;

    private Provider<GamesLoader> gamesLoaderProvider;

    /**
     * loading.ViewModel, id 3. It is not cached, so each request builds a new view model around
     * the shared GamesLoader.
     */
    private Provider<belmevia.boardgames.checkers.androidapp.loading.ViewModel> viewModelProvider2;

    private Provider<PlayersDelegatesProvider> playersDelegatesProvider;

    private Provider<belmevia.boardgames.checkers.androidapp.playing.ViewModel> viewModelProvider3;

    private Provider<belmevia.boardgames.checkers.androidapp.profile.ViewModel> viewModelProvider4;

    private Provider<belmevia.boardgames.checkers.androidapp.setup.ViewModel> viewModelProvider5;

    private Provider<belmevia.boardgames.checkers.androidapp.shop.ViewModel> viewModelProvider6;

    private Provider<ViewingViewModel> viewingViewModelProvider;

    private ViewModelCImpl(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl, SavedStateHandle savedStateHandleParam,
        ViewModelLifecycle viewModelLifecycleParam) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.savedStateHandle = savedStateHandleParam;
      // initialize must finish before any get() runs, because SwitchingProvider reads these fields
      // lazily at call time.
      initialize(savedStateHandleParam, viewModelLifecycleParam);
    }

    @Override
    public Map<String, javax.inject.Provider<androidx.lifecycle.ViewModel>> getHiltViewModelMap() {
      // Maps each view model's fully qualified class name to its provider; the raw Provider casts
      // widen each specific provider to Provider of ViewModel. Hilt looks a key from the set up in
      // this map, so the two lists should be kept in step.
      return MapBuilder.<String, javax.inject.Provider<androidx.lifecycle.ViewModel>>newMapBuilder(9).put("belmevia.boardgames.checkers.androidapp.preferences.SimpleGameTypeViewModel", ((Provider) simpleGameTypeViewModelProvider)).put("belmevia.boardgames.checkers.androidapp.replays.SummaryViewModel", ((Provider) summaryViewModelProvider)).put("belmevia.boardgames.checkers.androidapp.home.ViewModel", ((Provider) viewModelProvider)).put("belmevia.boardgames.checkers.androidapp.loading.ViewModel", ((Provider) viewModelProvider2)).put("belmevia.boardgames.checkers.androidapp.playing.ViewModel", ((Provider) viewModelProvider3)).put("belmevia.boardgames.checkers.androidapp.profile.ViewModel", ((Provider) viewModelProvider4)).put("belmevia.boardgames.checkers.androidapp.setup.ViewModel", ((Provider) viewModelProvider5)).put("belmevia.boardgames.checkers.androidapp.shop.ViewModel", ((Provider) viewModelProvider6)).put("belmevia.boardgames.checkers.androidapp.replays.ViewingViewModel", ((Provider) viewingViewModelProvider)).build();
    }

    @SuppressWarnings("unchecked")
    private void initialize(final SavedStateHandle savedStateHandleParam,
        final ViewModelLifecycle viewModelLifecycleParam) {
      // Ids are not assigned in numeric order; for example GamesLoader (4) is set after the four
      // loaders (5 to 8). Order does not affect results, since nothing is resolved until get().
      this.simpleGameTypeViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 0);
      this.summaryViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 1);
      this.viewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 2);
      // DoubleCheck caches the first instance, so every view model built by this component shares
      // one GameLoadingService.
      this.aiGamesLoaderProvider = DoubleCheck.provider(new SwitchingProvider<GameLoadingService>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 5));
      this.remoteGamesLoaderProvider = DoubleCheck.provider(new SwitchingProvider<RemoteGameConnector>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 6));
      this.duelGamesLoaderProvider = DoubleCheck.provider(new SwitchingProvider<GameLoader>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 7));
      this.replayGamesLoaderProvider = DoubleCheck.provider(new SwitchingProvider<ReplayGamesLoader>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 8));
      this.gamesLoaderProvider = DoubleCheck.provider(new SwitchingProvider<GamesLoader>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 4));
      this.viewModelProvider2 = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 3);
      // Cached like the loaders, so playing view models from this component share one
      // PlayersDelegatesProvider.
      this.playersDelegatesProvider = DoubleCheck.provider(new SwitchingProvider<PlayersDelegatesProvider>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 10));
      this.viewModelProvider3 = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 9);
      this.viewModelProvider4 = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 11);
      this.viewModelProvider5 = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 12);
      this.viewModelProvider6 = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 13);
      this.viewingViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 14);
    }

    /**
     * One class serves all fifteen bindings of this component. The id selects the constructor, and
     * dependencies are fetched through the stored component references on each call.
     */
    public static final class SwitchingProvider<T> implements javax.inject.Provider<T> {
      private final SingletonCImpl singletonCImpl;

      private final ActivityRetainedCImpl activityRetainedCImpl;

      private final ViewModelCImpl viewModelCImpl;

      /**
       * Fixed at construction; the values used are 0 to 14, matching the cases in get().
       */
      private final int id;

      public SwitchingProvider(SingletonCImpl singletonCImpl,
          ActivityRetainedCImpl activityRetainedCImpl, ViewModelCImpl viewModelCImpl, int id) {
        this.singletonCImpl = singletonCImpl;
        this.activityRetainedCImpl = activityRetainedCImpl;
        this.viewModelCImpl = viewModelCImpl;
        this.id = id;
      }

      @SuppressWarnings("unchecked")
      @Override
      public T get() {
        // Worked path: a request for loading.ViewModel is id 3. It reads gamesLoaderProvider,
        // whose first get() runs id 4, which fetches the GameStore singleton and then ids 5, 6, 7
        // and 8. A second loading.ViewModel from the same component skips all of that and reuses
        // the cached GamesLoader.
        switch (id) {
          case 0: // belmevia.boardgames.checkers.androidapp.preferences.SimpleGameTypeViewModel 
          return (T) new SimpleGameTypeViewModel(singletonCImpl.providerProvider.get());

          case 1: // belmevia.boardgames.checkers.androidapp.replays.SummaryViewModel 
          return (T) new SummaryViewModel(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule), singletonCImpl.providerProvider.get());

          case 2: // belmevia.boardgames.checkers.androidapp.home.ViewModel 
          return (T) new ViewModel(singletonCImpl.playerStoreProvider.get());

          case 3: // belmevia.boardgames.checkers.androidapp.loading.ViewModel 
          // Reads the handle stored on the component, so every view model from one ViewModelCImpl
          // sees the same SavedStateHandle.
          return (T) new belmevia.boardgames.checkers.androidapp.loading.ViewModel(viewModelCImpl.savedStateHandle, viewModelCImpl.gamesLoaderProvider.get());

          case 4: // belmevia.boardgames.checkers.androidapp.loading.GamesLoader 
          // Argument order is the game store, then GameLoadingService, RemoteGameConnector,
          // GameLoader and ReplayGamesLoader, each taken from this component's cached providers.
          return (T) new GamesLoader(singletonCImpl.gameStoreProvider.get(), viewModelCImpl.aiGamesLoaderProvider.get(), viewModelCImpl.remoteGamesLoaderProvider.get(), viewModelCImpl.duelGamesLoaderProvider.get(), viewModelCImpl.replayGamesLoaderProvider.get());

          case 5: // belmevia.boardgames.checkers.androidapp.loading.GameLoadingService 
          // Takes the application context and four singletons: local settings, preferences, shop
          // and the errors reporter.
          return (T) new GameLoadingService(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule), singletonCImpl.localGamesSettingsProvider.get(), singletonCImpl.providerProvider.get(), singletonCImpl.shopProvider.get(), singletonCImpl.errorsReporterProvider.get());

          case 6: // belmevia.boardgames.checkers.androidapp.loading.RemoteGameConnector 
          return (T) new RemoteGameConnector(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule), singletonCImpl.remoteGamesSettingsProvider.get(), singletonCImpl.providerProvider.get(), singletonCImpl.profileProvider.get(), singletonCImpl.gamesDispatcherProvider.get());

          case 7: // belmevia.boardgames.checkers.androidapp.loading.GameLoader 
          return (T) new GameLoader(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule), singletonCImpl.localGamesSettingsProvider.get(), singletonCImpl.providerProvider.get());

          case 8: // belmevia.boardgames.checkers.androidapp.loading.ReplayGamesLoader 
          return (T) new ReplayGamesLoader(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule), singletonCImpl.localGamesSettingsProvider.get(), singletonCImpl.providerProvider.get());

          case 9: // belmevia.boardgames.checkers.androidapp.playing.ViewModel 
          // Takes nine arguments from three levels: the handle and PlayersDelegatesProvider from
          // this component, AvatarsProvider from the retained parent, and the rest from the
          // singleton component.
          return (T) new belmevia.boardgames.checkers.androidapp.playing.ViewModel(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule), viewModelCImpl.savedStateHandle, singletonCImpl.gameStoreProvider.get(), viewModelCImpl.playersDelegatesProvider.get(), singletonCImpl.providerProvider.get(), singletonCImpl.providerProvider2.get(), singletonCImpl.applicationVersionProvider.get(), activityRetainedCImpl.avatarsProvider.get(), singletonCImpl.errorsReporterProvider.get());

          case 10: // belmevia.boardgames.checkers.androidapp.playing.PlayersDelegatesProvider 
          // Needs the context, preferences and profile; the first call may create the Profile
          // singleton.
          return (T) new PlayersDelegatesProvider(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule), singletonCImpl.providerProvider.get(), singletonCImpl.profileProvider.get());

          case 11: // belmevia.boardgames.checkers.androidapp.profile.ViewModel 
          return (T) new belmevia.boardgames.checkers.androidapp.profile.ViewModel(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule), singletonCImpl.playerStoreProvider.get(), singletonCImpl.achievementsProvider.get(), singletonCImpl.providerProvider.get(), singletonCImpl.providerProvider2.get());

          case 12: // belmevia.boardgames.checkers.androidapp.setup.ViewModel 
          // Besides the handle, it takes the API client and preferences; the first API client
          // request also builds profile and shop.
          return (T) new belmevia.boardgames.checkers.androidapp.setup.ViewModel(viewModelCImpl.savedStateHandle, singletonCImpl.gamesDispatcherProvider.get(), singletonCImpl.providerProvider.get());

          case 13: // belmevia.boardgames.checkers.androidapp.shop.ViewModel 
          return (T) new belmevia.boardgames.checkers.androidapp.shop.ViewModel(singletonCImpl.shopProvider.get());

          case 14: // belmevia.boardgames.checkers.androidapp.replays.ViewingViewModel 
          return (T) new ViewingViewModel(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule), singletonCImpl.gameStoreProvider.get(), singletonCImpl.providerProvider.get());

          // Reached only if an id outside 0 to 14 was given to the constructor; the AssertionError
          // carries that id.
          default: throw new AssertionError(id);
        }
      }
    }
  }

  // Holds its three parents and offers no bindings of its own.
  public static final class ViewCImpl extends Application_HiltComponents.ViewC {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ActivityCImpl activityCImpl;

    private final ViewCImpl viewCImpl = this;

    private ViewCImpl(SingletonCImpl singletonCImpl, ActivityRetainedCImpl activityRetainedCImpl,
        ActivityCImpl activityCImpl, View viewParam) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityCImpl = activityCImpl;
    }
  }

  // Each retained component caches two objects: the retained lifecycle, and the AvatarsProvider
  // that playing view models receive.
  public static final class ActivityRetainedCImpl extends Application_HiltComponents.ActivityRetainedC {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl = this;

    private Provider<ActivityRetainedLifecycle> provideActivityRetainedLifecycleProvider;

    private Provider<AvatarsProvider> avatarsProvider;

    private ActivityRetainedCImpl(SingletonCImpl singletonCImpl) {
      this.singletonCImpl = singletonCImpl;

      // Called from the constructor, so both providers exist before any child builder can ask for
      // them.
      initialize();
    }

    @SuppressWarnings("unchecked")
    private void initialize() {
      this.provideActivityRetainedLifecycleProvider = DoubleCheck.provider(new SwitchingProvider<ActivityRetainedLifecycle>(singletonCImpl, activityRetainedCImpl, 0));
      this.avatarsProvider = DoubleCheck.provider(new SwitchingProvider<AvatarsProvider>(singletonCImpl, activityRetainedCImpl, 1));
    }

    @Override
    public ActivityComponentBuilder activityComponentBuilder() {
      // Activity builders created here share this retained component, and with it the cached
      // AvatarsProvider.
      return new ActivityCBuilder(singletonCImpl, activityRetainedCImpl);
    }

    @Override
    public ActivityRetainedLifecycle getActivityRetainedLifecycle() {
      // DoubleCheck returns the same lifecycle object on every call for this component.
      return provideActivityRetainedLifecycleProvider.get();
    }

    public static final class SwitchingProvider<T> implements javax.inject.Provider<T> {
      private final SingletonCImpl singletonCImpl;

      private final ActivityRetainedCImpl activityRetainedCImpl;

      private final int id;

      public SwitchingProvider(SingletonCImpl singletonCImpl,
          ActivityRetainedCImpl activityRetainedCImpl, int id) {
        this.singletonCImpl = singletonCImpl;
        this.activityRetainedCImpl = activityRetainedCImpl;
        this.id = id;
      }

      @SuppressWarnings("unchecked")
      @Override
      public T get() {
        // Id 0 gives the lifecycle and id 1 the avatars provider; any other id throws
        // AssertionError.
        switch (id) {
          case 0: // dagger.hilt.android.ActivityRetainedLifecycle 
          return (T) ActivityRetainedComponentManager_LifecycleModule_ProvideActivityRetainedLifecycleFactory.provideActivityRetainedLifecycle();

          case 1: // belmevia.boardgames.checkers.androidapp.playing.AvatarsProvider 
          // The first creation also builds the CurrentActivityHolder and Profile singletons if
          // they do not exist yet.
          return (T) new AvatarsProvider(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule), singletonCImpl.currentActivityHolderProvider.get(), singletonCImpl.profileProvider.get());

          default: throw new AssertionError(id);
        }
      }
    }
  }

  // Service component with no bindings; it keeps only its singleton parent.
  public static final class ServiceCImpl extends Application_HiltComponents.ServiceC {
    private final SingletonCImpl singletonCImpl;

    private final ServiceCImpl serviceCImpl = this;

    private ServiceCImpl(SingletonCImpl singletonCImpl, Service serviceParam) {
      this.singletonCImpl = singletonCImpl;
    }
  }

  // Root component holding eighteen DoubleCheck-wrapped providers, one for each app-wide object,
  // plus the context module. Child components read these fields directly, so each object is made
  // at most once per SingletonCImpl, on first use.
  public static final class SingletonCImpl extends Application_HiltComponents.SingletonC {
    /**
     * Source of the application Context; each SwitchingProvider case calls provideContext on it
     * instead of reading a stored Context field.
     */
    private final ApplicationContextModule applicationContextModule;

    private final SingletonCImpl singletonCImpl = this;

    private Provider<CurrentActivityHolder> currentActivityHolderProvider;

    /**
     * AppPreferences, the singleton read most often: sounds, sign-in, shop, API client, vibrator,
     * both settings providers and the errors reporter all fetch it.
     */
    private Provider<AppPreferences> providerProvider;

    private Provider<SoundsPlayer> soundsPlayerProvider;

    private Provider<Profile> profileProvider;

    private Provider<PlayerSignIn> playerStoreProvider;

    /**
     * The database package's Provider class, not a javax.inject Provider; AchievementTracker
     * depends on it.
     */
    private Provider<belmevia.boardgames.checkers.androidapp.database.Provider> providerProvider2;

    private Provider<AchievementTracker> achievementsProvider;

    private Provider<ShopBilling> shopProvider;

    private Provider<ApplicationVersionProvider> applicationVersionProvider;

    private Provider<GameApiClient> gamesDispatcherProvider;

    private Provider<RecentlyJoinedFriendsGames> recentlyJoinedFriendsGamesProvider;

    private Provider<AiSaveGameStore> savedGamesProvider;

    private Provider<EventReporter> eventsProvider;

    private Provider<Vibrator> vibratorProvider;

    private Provider<GameStore> gameStoreProvider;

    private Provider<LocalGamesSettingsProvider> localGamesSettingsProvider;

    private Provider<ErrorsReporter> errorsReporterProvider;

    private Provider<RemoteGamesSettingsProvider> remoteGamesSettingsProvider;

    private SingletonCImpl(ApplicationContextModule applicationContextModuleParam) {
      this.applicationContextModule = applicationContextModuleParam;
      // The module is stored before initialize runs, because the providers read it whenever a
      // Context is needed.
      initialize(applicationContextModuleParam);
    }

    @SuppressWarnings("unchecked")
    private void initialize(final ApplicationContextModule applicationContextModuleParam) {
      this.currentActivityHolderProvider = DoubleCheck.provider(new SwitchingProvider<CurrentActivityHolder>(singletonCImpl, 0));
      // Assignment order does not follow id order. All eighteen fields are set before the
      // constructor returns, which the lazy get() calls rely on.
      this.providerProvider = DoubleCheck.provider(new SwitchingProvider<AppPreferences>(singletonCImpl, 2));
      this.soundsPlayerProvider = DoubleCheck.provider(new SwitchingProvider<SoundsPlayer>(singletonCImpl, 1));
      this.profileProvider = DoubleCheck.provider(new SwitchingProvider<Profile>(singletonCImpl, 4));
      this.playerStoreProvider = DoubleCheck.provider(new SwitchingProvider<PlayerSignIn>(singletonCImpl, 3));
      this.providerProvider2 = DoubleCheck.provider(new SwitchingProvider<belmevia.boardgames.checkers.androidapp.database.Provider>(singletonCImpl, 6));
      this.achievementsProvider = DoubleCheck.provider(new SwitchingProvider<AchievementTracker>(singletonCImpl, 5));
      this.shopProvider = DoubleCheck.provider(new SwitchingProvider<ShopBilling>(singletonCImpl, 7));
      this.applicationVersionProvider = DoubleCheck.provider(new SwitchingProvider<ApplicationVersionProvider>(singletonCImpl, 8));
      this.gamesDispatcherProvider = DoubleCheck.provider(new SwitchingProvider<GameApiClient>(singletonCImpl, 9));
      this.recentlyJoinedFriendsGamesProvider = DoubleCheck.provider(new SwitchingProvider<RecentlyJoinedFriendsGames>(singletonCImpl, 10));
      this.savedGamesProvider = DoubleCheck.provider(new SwitchingProvider<AiSaveGameStore>(singletonCImpl, 11));
      this.eventsProvider = DoubleCheck.provider(new SwitchingProvider<EventReporter>(singletonCImpl, 12));
      this.vibratorProvider = DoubleCheck.provider(new SwitchingProvider<Vibrator>(singletonCImpl, 13));
      this.gameStoreProvider = DoubleCheck.provider(new SwitchingProvider<GameStore>(singletonCImpl, 14));
      this.localGamesSettingsProvider = DoubleCheck.provider(new SwitchingProvider<LocalGamesSettingsProvider>(singletonCImpl, 15));
      this.errorsReporterProvider = DoubleCheck.provider(new SwitchingProvider<ErrorsReporter>(singletonCImpl, 16));
      this.remoteGamesSettingsProvider = DoubleCheck.provider(new SwitchingProvider<RemoteGamesSettingsProvider>(singletonCImpl, 17));
    }

    @Override
    public void injectApplication(Application arg0) {
      injectApplication2(arg0);
    }

    @CanIgnoreReturnValue
    private Application injectApplication2(Application instance) {
      // The Application gets the current-activity holder and the sounds player; building the
      // sounds player creates AppPreferences first if it does not exist yet.
      Application_MembersInjector.injectCurrentActivityHolder(instance, currentActivityHolderProvider.get());
      Application_MembersInjector.injectSoundsPlayer(instance, soundsPlayerProvider.get());
      return instance;
    }

    @Override
    public Set<Boolean> getDisableFragmentGetContextFix() {
      // An empty set supplies no value for the fragment getContext fix flag.
      return Collections.<Boolean>emptySet();
    }

    @Override
    public ActivityRetainedComponentBuilder retainedComponentBuilder() {
      // Each call starts a new retained component under this singleton.
      return new ActivityRetainedCBuilder(singletonCImpl);
    }

    @Override
    public ServiceComponentBuilder serviceComponentBuilder() {
      // Each call starts a new service component under this singleton.
      return new ServiceCBuilder(singletonCImpl);
    }

    /**
     * One class covers all eighteen singleton bindings. Here it is used only behind DoubleCheck,
     * so each case runs at most once per component.
     */
    public static final class SwitchingProvider<T> implements javax.inject.Provider<T> {
      private final SingletonCImpl singletonCImpl;

      private final int id;

      public SwitchingProvider(SingletonCImpl singletonCImpl, int id) {
        this.singletonCImpl = singletonCImpl;
        this.id = id;
      }

      @SuppressWarnings("unchecked")
      @Override
      public T get() {
        // Dependencies resolve recursively through other cached providers. Example: the first
        // GameApiClient request (id 9) calls preferences (id 2), profile (id 4) and shop (id 7).
        // Shop asks for preferences again, and DoubleCheck now returns it from the cache.
        switch (id) {
          case 0: // belmevia.boardgames.checkers.androidapp.CurrentActivityHolder 
          return (T) new CurrentActivityHolder();

          case 1: // belmevia.boardgames.checkers.androidapp.utils.SoundsPlayer 
          return (T) new SoundsPlayer(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule), singletonCImpl.providerProvider.get());

          case 2: // app.hilt.preferences.AppPreferences 
          return (T) new AppPreferences(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule));

          case 3: { // app.billing.PlayerSignIn; the profile is resolved before the preferences
            Context context = ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule);
            Profile profile = singletonCImpl.profileProvider.get();
            AppPreferences preferences = singletonCImpl.providerProvider.get();
            // The constructor takes context, preferences, profile, which differs from the
            // resolution order above.
            return (T) new PlayerSignIn(context, preferences, profile);
          }

          case 4: // belmevia.boardgames.checkers.androidapp.profile.Profile 
          return (T) new Profile(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule));

          case 5: // app.billing.AchievementTracker 
          // Needs the database Provider, so its first creation also builds id 6.
          return (T) new AchievementTracker(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule), singletonCImpl.providerProvider2.get());

          case 6: // belmevia.boardgames.checkers.androidapp.database.Provider 
          return (T) new belmevia.boardgames.checkers.androidapp.database.Provider(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule));

          case 7: // app.billing.ShopBilling 
          return (T) new ShopBilling(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule), singletonCImpl.providerProvider.get());

          case 8: // belmevia.boardgames.checkers.androidapp.ApplicationVersionProvider 
          return (T) new ApplicationVersionProvider();

          case 9: // api.GameApiClient 
          // Uses no Context, only three singletons, each created on demand if needed.
          return (T) new GameApiClient(singletonCImpl.providerProvider.get(), singletonCImpl.profileProvider.get(), singletonCImpl.shopProvider.get());

          case 10: // belmevia.boardgames.checkers.androidapp.home.RecentlyJoinedFriendsGames 
          return (T) new RecentlyJoinedFriendsGames();

          case 11: // app.billing.AiSaveGameStore 
          return (T) new AiSaveGameStore(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule));

          case 12: // app.billing.EventReporter 
          return (T) new EventReporter(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule));

          case 13: // belmevia.boardgames.checkers.androidapp.utils.Vibrator 
          return (T) new Vibrator(singletonCImpl.providerProvider.get());

          case 14: // belmevia.boardgames.checkers.androidapp.loading.GameStore 
          // Takes no arguments; its single cached instance is what fragments, loaders and view
          // models share.
          return (T) new GameStore();

          case 15: // belmevia.boardgames.checkers.androidapp.loading.LocalGamesSettingsProvider 
          return (T) new LocalGamesSettingsProvider(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule), singletonCImpl.providerProvider.get());

          case 16: // belmevia.boardgames.checkers.androidapp.diagnostics.ErrorsReporter 
          // Uses the version provider (id 8), which has no dependencies of its own.
          return (T) new ErrorsReporter(singletonCImpl.providerProvider.get(), singletonCImpl.applicationVersionProvider.get());

          case 17: // belmevia.boardgames.checkers.androidapp.loading.RemoteGamesSettingsProvider 
          return (T) new RemoteGamesSettingsProvider(singletonCImpl.providerProvider.get());

          // Only an id outside 0 to 17 reaches this line.
          default: throw new AssertionError(id);
        }
      }
    }
  }
}
