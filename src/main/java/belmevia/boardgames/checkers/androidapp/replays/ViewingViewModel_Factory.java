/*
 * Dagger factory for ViewingViewModel: get() resolves the application Context, the GameStore and
 * AppPreferences, then builds the view model through newInstance with those three in constructor
 * order.
 */
package belmevia.boardgames.checkers.androidapp.replays;

import android.content.Context;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import belmevia.boardgames.checkers.androidapp.loading.GameStore;

import app.hilt.preferences.AppPreferences;

/**
 * Unscoped: two get() calls produce two ViewingViewModel instances, each with whatever GameStore
 * its provider returns.
 */
@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.qualifiers.ApplicationContext")
@DaggerGenerated
public final class ViewingViewModel_Factory implements Factory<ViewingViewModel> {
  private final Provider<Context> contextProvider;

  private final Provider<GameStore> gameStoreProvider;

  private final Provider<AppPreferences> preferencesProvider;

  public ViewingViewModel_Factory(Provider<Context> contextProvider,
      Provider<GameStore> gameStoreProvider, Provider<AppPreferences> preferencesProvider) {
    this.contextProvider = contextProvider;
    this.gameStoreProvider = gameStoreProvider;
    this.preferencesProvider = preferencesProvider;
  }

  @Override
  public ViewingViewModel get() {
    // Providers are read left to right, so an exception from the GameStore provider means
    // preferences are never requested.
    return newInstance(contextProvider.get(), gameStoreProvider.get(), preferencesProvider.get());
  }

  public static ViewingViewModel_Factory create(Provider<Context> contextProvider,
      Provider<GameStore> gameStoreProvider, Provider<AppPreferences> preferencesProvider) {
    return new ViewingViewModel_Factory(contextProvider, gameStoreProvider, preferencesProvider);
  }

  /**
   * Builds directly from resolved values, bypassing providers; arguments are passed through
   * without checks.
   */
  public static ViewingViewModel newInstance(Context context, GameStore gameStore,
      AppPreferences preferences) {
    return new ViewingViewModel(context, gameStore, preferences);
  }
}
