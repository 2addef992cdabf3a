/*
 * Dagger factory for the profile ViewModel: get() resolves five dependencies (the application
 * Context, sign-in, achievement tracker, preferences and the database Provider) and passes them
 * positionally to the ViewModel constructor through newInstance.
 */
package belmevia.boardgames.checkers.androidapp.profile;

import android.content.Context;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import app.billing.AchievementTracker;
import app.billing.PlayerSignIn;

import javax.inject.Provider;

import app.hilt.preferences.AppPreferences;

/**
 * No scope is recorded, so each get() call returns a new ViewModel.
 */
@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.qualifiers.ApplicationContext")
@DaggerGenerated
public final class ViewModel_Factory implements Factory<ViewModel> {
  private final Provider<Context> contextProvider;

  private final Provider<PlayerSignIn> playerStoreProvider;

  private final Provider<AchievementTracker> achievementsProvider;

  private final Provider<AppPreferences> preferencesProvider;

  /**
   * Written fully qualified because the database type is also named Provider and would clash with
   * the imported javax.inject.Provider.
   */
  private final Provider<belmevia.boardgames.checkers.androidapp.database.Provider> databaseRepositoriesProvider;

  public ViewModel_Factory(Provider<Context> contextProvider,
      Provider<PlayerSignIn> playerStoreProvider, Provider<AchievementTracker> achievementsProvider,
      Provider<AppPreferences> preferencesProvider,
      Provider<belmevia.boardgames.checkers.androidapp.database.Provider> databaseRepositoriesProvider) {
    this.contextProvider = contextProvider;
    this.playerStoreProvider = playerStoreProvider;
    this.achievementsProvider = achievementsProvider;
    this.preferencesProvider = preferencesProvider;
    this.databaseRepositoriesProvider = databaseRepositoriesProvider;
  }

  @Override
  public ViewModel get() {
    // Each provider is queried once per call, in constructor order; a provider that throws aborts
    // creation before the ViewModel exists.
    return newInstance(contextProvider.get(), playerStoreProvider.get(), achievementsProvider.get(), preferencesProvider.get(), databaseRepositoriesProvider.get());
  }

  /**
   * create only wraps the providers; nothing is resolved until get() runs.
   */
  public static ViewModel_Factory create(Provider<Context> contextProvider,
      Provider<PlayerSignIn> playerStoreProvider, Provider<AchievementTracker> achievementsProvider,
      Provider<AppPreferences> preferencesProvider,
      Provider<belmevia.boardgames.checkers.androidapp.database.Provider> databaseRepositoriesProvider) {
    return new ViewModel_Factory(contextProvider, playerStoreProvider, achievementsProvider, preferencesProvider, databaseRepositoriesProvider);
  }

  /**
   * Static so the component can build a ViewModel from already resolved objects without creating
   * this factory; it adds no null checks.
   */
  public static ViewModel newInstance(Context context, PlayerSignIn playerStore,
      AchievementTracker achievements, AppPreferences preferences,
      belmevia.boardgames.checkers.androidapp.database.Provider databaseRepositories) {
    return new ViewModel(context, playerStore, achievements, preferences, databaseRepositories);
  }
}
