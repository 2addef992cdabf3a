/*
 * Fills the seven injected fields of a MainMenuFragment from seven providers. The providers are
 * stored at construction, through the constructor or the static create. injectMembers then asks
 * each one for a value and writes it through a static setter for that field. Unlike the
 * MainFragment injector, this class sets preferences through its own injectPreferences. Each
 * setter assigns its field directly, so those fields must be visible from this package.
 */
package belmevia.boardgames.checkers.androidapp.home;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import app.billing.EventReporter;
import app.billing.PlayerSignIn;
import app.billing.AiSaveGameStore;

import javax.inject.Provider;

import api.GameApiClient;

import belmevia.boardgames.checkers.androidapp.ApplicationVersionProvider;

import app.hilt.preferences.AppPreferences;

@QualifierMetadata
@DaggerGenerated
public final class MainMenuFragment_MembersInjector implements MembersInjector<MainMenuFragment> {
  private final Provider<AppPreferences> preferencesProvider;

  private final Provider<ApplicationVersionProvider> applicationVersionProvider;

  private final Provider<GameApiClient> gamesDispatcherProvider;

  /**
   * Fully qualified because javax.inject.Provider holds the short name here.
   */
  private final Provider<belmevia.boardgames.checkers.androidapp.database.Provider> databaseRepositoriesProvider;

  private final Provider<PlayerSignIn> playerStoreProvider;

  private final Provider<AiSaveGameStore> savedGamesProvider;

  private final Provider<EventReporter> eventsProvider;

  /**
   * Only keeps the providers; values are fetched later, once per injectMembers call.
   */
  public MainMenuFragment_MembersInjector(Provider<AppPreferences> preferencesProvider,
      Provider<ApplicationVersionProvider> applicationVersionProvider,
      Provider<GameApiClient> gamesDispatcherProvider,
      Provider<belmevia.boardgames.checkers.androidapp.database.Provider> databaseRepositoriesProvider,
      Provider<PlayerSignIn> playerStoreProvider, Provider<AiSaveGameStore> savedGamesProvider,
      Provider<EventReporter> eventsProvider) {
    this.preferencesProvider = preferencesProvider;
    this.applicationVersionProvider = applicationVersionProvider;
    this.gamesDispatcherProvider = gamesDispatcherProvider;
    this.databaseRepositoriesProvider = databaseRepositoriesProvider;
    this.playerStoreProvider = playerStoreProvider;
    this.savedGamesProvider = savedGamesProvider;
    this.eventsProvider = eventsProvider;
  }

  public static MembersInjector<MainMenuFragment> create(
      Provider<AppPreferences> preferencesProvider,
      Provider<ApplicationVersionProvider> applicationVersionProvider,
      Provider<GameApiClient> gamesDispatcherProvider,
      Provider<belmevia.boardgames.checkers.androidapp.database.Provider> databaseRepositoriesProvider,
      Provider<PlayerSignIn> playerStoreProvider, Provider<AiSaveGameStore> savedGamesProvider,
      Provider<EventReporter> eventsProvider) {
    return new MainMenuFragment_MembersInjector(preferencesProvider, applicationVersionProvider, gamesDispatcherProvider, databaseRepositoriesProvider, playerStoreProvider, savedGamesProvider, eventsProvider);
  }

  @Override
  public void injectMembers(MainMenuFragment instance) {
    // Fields are written in this order, each from its own get() call. Whether objects are reused
    // across fragments depends on the provider behind each field.
    injectPreferences(instance, preferencesProvider.get());
    injectApplicationVersionProvider(instance, applicationVersionProvider.get());
    injectGamesDispatcher(instance, gamesDispatcherProvider.get());
    injectDatabaseRepositories(instance, databaseRepositoriesProvider.get());
    injectPlayerStore(instance, playerStoreProvider.get());
    injectSavedGames(instance, savedGamesProvider.get());
    // Once this returns, all seven fields have been assigned.
    injectEvents(instance, eventsProvider.get());
  }

  /**
   * The annotation records which MainMenuFragment field the setter writes, and each setter below
   * has the same form.
   */
  @InjectedFieldSignature("belmevia.boardgames.checkers.androidapp.home.MainMenuFragment.applicationVersionProvider")
  public static void injectApplicationVersionProvider(MainMenuFragment instance,
      ApplicationVersionProvider applicationVersionProvider) {
    instance.applicationVersionProvider = applicationVersionProvider;
  }

  @InjectedFieldSignature("belmevia.boardgames.checkers.androidapp.home.MainMenuFragment.databaseRepositories")
  public static void injectDatabaseRepositories(MainMenuFragment instance,
      belmevia.boardgames.checkers.androidapp.database.Provider databaseRepositories) {
    // Takes the app's database Provider type, which is distinct from javax.inject.Provider despite
    // the shared simple name.
    instance.databaseRepositories = databaseRepositories;
  }

  @InjectedFieldSignature("belmevia.boardgames.checkers.androidapp.home.MainMenuFragment.events")
  public static void injectEvents(MainMenuFragment instance, EventReporter events) {
    // Plain assignment with no check, so a later call replaces the earlier value.
    instance.events = events;
  }

  @InjectedFieldSignature("belmevia.boardgames.checkers.androidapp.home.MainMenuFragment.gamesDispatcher")
  public static void injectGamesDispatcher(MainMenuFragment instance, GameApiClient gamesDispatcher) {
    instance.gamesDispatcher = gamesDispatcher;
  }

  @InjectedFieldSignature("belmevia.boardgames.checkers.androidapp.home.MainMenuFragment.playerStore")
  public static void injectPlayerStore(MainMenuFragment instance, PlayerSignIn playerStore) {
    instance.playerStore = playerStore;
  }

  @InjectedFieldSignature("belmevia.boardgames.checkers.androidapp.home.MainMenuFragment.preferences")
  public static void injectPreferences(MainMenuFragment instance, AppPreferences preferences) {
    // injectMembers calls this first, before any other field is set.
    instance.preferences = preferences;
  }

  @InjectedFieldSignature("belmevia.boardgames.checkers.androidapp.home.MainMenuFragment.savedGames")
  public static void injectSavedGames(MainMenuFragment instance, AiSaveGameStore savedGames) {
    instance.savedGames = savedGames;
  }
}
