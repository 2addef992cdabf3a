/*
 * Dagger factory that builds a ReplayGamesLoader, scoped to a view model, from the application
 * Context, a LocalGamesSettingsProvider and AppPreferences. The three Providers are stored at
 * construction and are queried only inside get. get passes their values in parameter order to
 * newInstance, which calls the constructor.
 */
package belmevia.boardgames.checkers.androidapp.loading;

import android.content.Context;

import app.hilt.preferences.AppPreferences;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata("dagger.hilt.android.scopes.ViewModelScoped")
@QualifierMetadata("dagger.hilt.android.qualifiers.ApplicationContext")
@DaggerGenerated
public final class ReplayGamesLoader_Factory implements Factory<ReplayGamesLoader> {
  private final Provider<Context> contextProvider;

  /**
   * This dependency's own factory carries singleton scope metadata, unlike this view-model-scoped
   * factory.
   */
  private final Provider<LocalGamesSettingsProvider> localGamesSettingsProvider;

  private final Provider<AppPreferences> preferencesProvider;

  public ReplayGamesLoader_Factory(Provider<Context> contextProvider,
      Provider<LocalGamesSettingsProvider> localGamesSettingsProvider,
      Provider<AppPreferences> preferencesProvider) {
    this.contextProvider = contextProvider;
    this.localGamesSettingsProvider = localGamesSettingsProvider;
    this.preferencesProvider = preferencesProvider;
  }

  @Override
  public ReplayGamesLoader get() {
    // Each get call queries all three providers: Context first, then settings, then preferences.
    return newInstance(contextProvider.get(), localGamesSettingsProvider.get(), preferencesProvider.get());
  }

  public static ReplayGamesLoader_Factory create(Provider<Context> contextProvider,
      Provider<LocalGamesSettingsProvider> localGamesSettingsProvider,
      Provider<AppPreferences> preferencesProvider) {
    return new ReplayGamesLoader_Factory(contextProvider, localGamesSettingsProvider, preferencesProvider);
  }

  /**
   * Lets callers build a loader without going through the providers.
   */
  public static ReplayGamesLoader newInstance(Context context,
      LocalGamesSettingsProvider localGamesSettingsProvider, AppPreferences preferences) {
    return new ReplayGamesLoader(context, localGamesSettingsProvider, preferences);
  }
}
