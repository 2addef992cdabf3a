/*
 * Fills the six injected fields of an OnlineMenuFragment from providers held since construction.
 * create builds the injector from the providers. injectMembers then asks each provider for a value
 * and writes it through a matching static setter. The static setters can also be called one at a
 * time to set a single field. The fragment fields are assigned directly, so they must be visible
 * from this package.
 */
package belmevia.boardgames.checkers.androidapp.home;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import app.billing.PlayerSignIn;

import javax.inject.Provider;

import api.GameApiClient;

import belmevia.boardgames.checkers.androidapp.ApplicationVersionProvider;

import app.hilt.preferences.AppPreferences;

@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class OnlineMenuFragment_MembersInjector implements MembersInjector<OnlineMenuFragment> {
  // Providers are queried only when injectMembers runs, not at construction. Each injection
  // therefore gets whatever instance the provider hands out at that moment.
  private final Provider<AppPreferences> preferencesProvider;

  private final Provider<ApplicationVersionProvider> applicationVersionProvider;

  private final Provider<GameApiClient> gamesDispatcherProvider;

  // This Provider is the app's own database type, written in full because its simple name clashes
  // with javax.inject.Provider.
  private final Provider<belmevia.boardgames.checkers.androidapp.database.Provider> databaseRepositoriesProvider;

  private final Provider<PlayerSignIn> playerStoreProvider;

  private final Provider<RecentlyJoinedFriendsGames> recentlyJoinedFriendsGamesProvider;

  // Only stores the providers without calling them, so building the injector creates no
  // dependencies yet.
  public OnlineMenuFragment_MembersInjector(Provider<AppPreferences> preferencesProvider,
      Provider<ApplicationVersionProvider> applicationVersionProvider,
      Provider<GameApiClient> gamesDispatcherProvider,
      Provider<belmevia.boardgames.checkers.androidapp.database.Provider> databaseRepositoriesProvider,
      Provider<PlayerSignIn> playerStoreProvider,
      Provider<RecentlyJoinedFriendsGames> recentlyJoinedFriendsGamesProvider) {
    this.preferencesProvider = preferencesProvider;
    this.applicationVersionProvider = applicationVersionProvider;
    this.gamesDispatcherProvider = gamesDispatcherProvider;
    this.databaseRepositoriesProvider = databaseRepositoriesProvider;
    this.playerStoreProvider = playerStoreProvider;
    this.recentlyJoinedFriendsGamesProvider = recentlyJoinedFriendsGamesProvider;
  }

  // Static equivalent of the constructor; it returns a new injector on each call rather than
  // caching one.
  public static MembersInjector<OnlineMenuFragment> create(
      Provider<AppPreferences> preferencesProvider,
      Provider<ApplicationVersionProvider> applicationVersionProvider,
      Provider<GameApiClient> gamesDispatcherProvider,
      Provider<belmevia.boardgames.checkers.androidapp.database.Provider> databaseRepositoriesProvider,
      Provider<PlayerSignIn> playerStoreProvider,
      Provider<RecentlyJoinedFriendsGames> recentlyJoinedFriendsGamesProvider) {
    return new OnlineMenuFragment_MembersInjector(preferencesProvider, applicationVersionProvider, gamesDispatcherProvider, databaseRepositoriesProvider, playerStoreProvider, recentlyJoinedFriendsGamesProvider);
  }

  @Override
  public void injectMembers(OnlineMenuFragment instance) {
    injectPreferences(instance, preferencesProvider.get());
    injectApplicationVersionProvider(instance, applicationVersionProvider.get());
    injectGamesDispatcher(instance, gamesDispatcherProvider.get());
    injectDatabaseRepositories(instance, databaseRepositoriesProvider.get());
    injectPlayerStore(instance, playerStoreProvider.get());
    injectRecentlyJoinedFriendsGames(instance, recentlyJoinedFriendsGamesProvider.get());
  }

  // Writes the field directly with no null check, so a null argument is stored as is.
  @InjectedFieldSignature("belmevia.boardgames.checkers.androidapp.home.OnlineMenuFragment.applicationVersionProvider")
  public static void injectApplicationVersionProvider(OnlineMenuFragment instance,
      ApplicationVersionProvider applicationVersionProvider) {
    instance.applicationVersionProvider = applicationVersionProvider;
  }

  @InjectedFieldSignature("belmevia.boardgames.checkers.androidapp.home.OnlineMenuFragment.databaseRepositories")
  public static void injectDatabaseRepositories(OnlineMenuFragment instance,
      belmevia.boardgames.checkers.androidapp.database.Provider databaseRepositories) {
    instance.databaseRepositories = databaseRepositories;
  }

  // The GameApiClient is stored in the field named gamesDispatcher.
  @InjectedFieldSignature("belmevia.boardgames.checkers.androidapp.home.OnlineMenuFragment.gamesDispatcher")
  public static void injectGamesDispatcher(OnlineMenuFragment instance, GameApiClient gamesDispatcher) {
    instance.gamesDispatcher = gamesDispatcher;
  }

  // The PlayerSignIn instance is stored in the field named playerStore.
  @InjectedFieldSignature("belmevia.boardgames.checkers.androidapp.home.OnlineMenuFragment.playerStore")
  public static void injectPlayerStore(OnlineMenuFragment instance, PlayerSignIn playerStore) {
    instance.playerStore = playerStore;
  }

  @InjectedFieldSignature("belmevia.boardgames.checkers.androidapp.home.OnlineMenuFragment.preferences")
  public static void injectPreferences(OnlineMenuFragment instance, AppPreferences preferences) {
    instance.preferences = preferences;
  }

  @InjectedFieldSignature("belmevia.boardgames.checkers.androidapp.home.OnlineMenuFragment.recentlyJoinedFriendsGames")
  public static void injectRecentlyJoinedFriendsGames(OnlineMenuFragment instance,
      RecentlyJoinedFriendsGames recentlyJoinedFriendsGames) {
    instance.recentlyJoinedFriendsGames = recentlyJoinedFriendsGames;
  }
}
