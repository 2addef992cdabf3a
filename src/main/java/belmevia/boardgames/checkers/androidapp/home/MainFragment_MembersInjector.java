/*
 * Fills the injected fields of a MainFragment from nine providers. The constructor or the static
 * create stores the providers. injectMembers then asks each one for a value and assigns it through
 * a static setter for that field, and a caller can also use any setter on its own. Preferences go
 * through FullscreenExitingFragment_MembersInjector's setter rather than one declared here.
 * Because the setters assign fields directly from this package, those MainFragment fields cannot
 * be private.
 */
package belmevia.boardgames.checkers.androidapp.home;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import app.billing.ShopBilling;
import app.billing.PlayerSignIn;

import javax.inject.Provider;

import api.GameApiClient;

import belmevia.boardgames.checkers.androidapp.ApplicationVersionProvider;
import belmevia.boardgames.checkers.androidapp.FullscreenExitingFragment_MembersInjector;
import belmevia.boardgames.checkers.androidapp.profile.Profile;
import belmevia.boardgames.checkers.androidapp.utils.SoundsPlayer;

import app.hilt.preferences.AppPreferences;

@QualifierMetadata
@DaggerGenerated
public final class MainFragment_MembersInjector implements MembersInjector<MainFragment> {
  /**
   * Supplies the AppPreferences value that goes to FullscreenExitingFragment_MembersInjector
   * rather than to a setter in this class.
   */
  private final Provider<AppPreferences> preferencesProvider;

  private final Provider<ApplicationVersionProvider> applicationVersionProvider;

  private final Provider<GameApiClient> gamesDispatcherProvider;

  /**
   * Written out in full because javax.inject.Provider already holds the short name in this file.
   */
  private final Provider<belmevia.boardgames.checkers.androidapp.database.Provider> databaseRepositoriesProvider;

  private final Provider<SoundsPlayer> soundsPlayerProvider;

  private final Provider<ShopBilling> shopProvider;

  private final Provider<PlayerSignIn> playerStoreProvider;

  private final Provider<Profile> profileProvider;

  private final Provider<RecentlyJoinedFriendsGames> recentlyJoinedFriendsGamesProvider;

  /**
   * Holds the providers only; no provider is asked for a value until injectMembers runs.
   */
  public MainFragment_MembersInjector(Provider<AppPreferences> preferencesProvider,
      Provider<ApplicationVersionProvider> applicationVersionProvider,
      Provider<GameApiClient> gamesDispatcherProvider,
      Provider<belmevia.boardgames.checkers.androidapp.database.Provider> databaseRepositoriesProvider,
      Provider<SoundsPlayer> soundsPlayerProvider, Provider<ShopBilling> shopProvider,
      Provider<PlayerSignIn> playerStoreProvider, Provider<Profile> profileProvider,
      Provider<RecentlyJoinedFriendsGames> recentlyJoinedFriendsGamesProvider) {
    this.preferencesProvider = preferencesProvider;
    this.applicationVersionProvider = applicationVersionProvider;
    this.gamesDispatcherProvider = gamesDispatcherProvider;
    this.databaseRepositoriesProvider = databaseRepositoriesProvider;
    this.soundsPlayerProvider = soundsPlayerProvider;
    this.shopProvider = shopProvider;
    this.playerStoreProvider = playerStoreProvider;
    this.profileProvider = profileProvider;
    this.recentlyJoinedFriendsGamesProvider = recentlyJoinedFriendsGamesProvider;
  }

  /**
   * Static counterpart to the constructor, taking the providers in the same order.
   */
  public static MembersInjector<MainFragment> create(
      Provider<AppPreferences> preferencesProvider,
      Provider<ApplicationVersionProvider> applicationVersionProvider,
      Provider<GameApiClient> gamesDispatcherProvider,
      Provider<belmevia.boardgames.checkers.androidapp.database.Provider> databaseRepositoriesProvider,
      Provider<SoundsPlayer> soundsPlayerProvider, Provider<ShopBilling> shopProvider,
      Provider<PlayerSignIn> playerStoreProvider, Provider<Profile> profileProvider,
      Provider<RecentlyJoinedFriendsGames> recentlyJoinedFriendsGamesProvider) {
    return new MainFragment_MembersInjector(preferencesProvider, applicationVersionProvider, gamesDispatcherProvider, databaseRepositoriesProvider, soundsPlayerProvider, shopProvider, playerStoreProvider, profileProvider, recentlyJoinedFriendsGamesProvider);
  }

  @Override
  public void injectMembers(MainFragment instance) {
    // Each provider is asked once per call, so whether the fragment gets a shared object or a new
    // one is up to that provider. The fields are set in this fixed order.
    FullscreenExitingFragment_MembersInjector.injectPreferences(instance, preferencesProvider.get());
    injectApplicationVersionProvider(instance, applicationVersionProvider.get());
    injectGamesDispatcher(instance, gamesDispatcherProvider.get());
    injectDatabaseRepositories(instance, databaseRepositoriesProvider.get());
    injectSoundsPlayer(instance, soundsPlayerProvider.get());
    injectShop(instance, shopProvider.get());
    injectPlayerStore(instance, playerStoreProvider.get());
    injectProfile(instance, profileProvider.get());
    // After this line returns, each of the nine injected fields has been written once.
    injectRecentlyJoinedFriendsGames(instance, recentlyJoinedFriendsGamesProvider.get());
  }

  /**
   * The annotation names the MainFragment field this setter writes, and each setter below follows
   * the same pattern.
   */
  @InjectedFieldSignature("belmevia.boardgames.checkers.androidapp.home.MainFragment.applicationVersionProvider")
  public static void injectApplicationVersionProvider(MainFragment instance,
      ApplicationVersionProvider applicationVersionProvider) {
    // Overwrites any value already in the field; a null argument is stored as given, since nothing
    // here checks it.
    instance.applicationVersionProvider = applicationVersionProvider;
  }

  @InjectedFieldSignature("belmevia.boardgames.checkers.androidapp.home.MainFragment.databaseRepositories")
  public static void injectDatabaseRepositories(MainFragment instance,
      belmevia.boardgames.checkers.androidapp.database.Provider databaseRepositories) {
    // The argument is the app's own database Provider type, not javax.inject.Provider, even though
    // both share a simple name.
    instance.databaseRepositories = databaseRepositories;
  }

  @InjectedFieldSignature("belmevia.boardgames.checkers.androidapp.home.MainFragment.gamesDispatcher")
  public static void injectGamesDispatcher(MainFragment instance, GameApiClient gamesDispatcher) {
    instance.gamesDispatcher = gamesDispatcher;
  }

  @InjectedFieldSignature("belmevia.boardgames.checkers.androidapp.home.MainFragment.playerStore")
  public static void injectPlayerStore(MainFragment instance, PlayerSignIn playerStore) {
    instance.playerStore = playerStore;
  }

  @InjectedFieldSignature("belmevia.boardgames.checkers.androidapp.home.MainFragment.profile")
  public static void injectProfile(MainFragment instance, Profile profile) {
    instance.profile = profile;
  }

  @InjectedFieldSignature("belmevia.boardgames.checkers.androidapp.home.MainFragment.recentlyJoinedFriendsGames")
  public static void injectRecentlyJoinedFriendsGames(MainFragment instance,
      RecentlyJoinedFriendsGames recentlyJoinedFriendsGames) {
    instance.recentlyJoinedFriendsGames = recentlyJoinedFriendsGames;
  }

  @InjectedFieldSignature("belmevia.boardgames.checkers.androidapp.home.MainFragment.shop")
  public static void injectShop(MainFragment instance, ShopBilling shop) {
    instance.shop = shop;
  }

  @InjectedFieldSignature("belmevia.boardgames.checkers.androidapp.home.MainFragment.soundsPlayer")
  public static void injectSoundsPlayer(MainFragment instance, SoundsPlayer soundsPlayer) {
    instance.soundsPlayer = soundsPlayer;
  }
}
