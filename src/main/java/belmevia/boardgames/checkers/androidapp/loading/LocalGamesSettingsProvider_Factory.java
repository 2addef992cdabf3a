/*
 * Dagger factory that builds LocalGamesSettingsProvider from an Android Context and
 * AppPreferences. Each dependency is fetched from its own Provider when get is called. The
 * annotations mark the result as singleton-scoped and the Context as the one qualified as the
 * application context.
 */
package belmevia.boardgames.checkers.androidapp.loading;

import android.content.Context;

import app.hilt.preferences.AppPreferences;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata("dagger.hilt.android.qualifiers.ApplicationContext")
@DaggerGenerated
public final class LocalGamesSettingsProvider_Factory implements Factory<LocalGamesSettingsProvider> {
  /**
   * Supplies the Context that carries the application-context qualifier named on the class.
   */
  private final Provider<Context> contextProvider;

  private final Provider<AppPreferences> preferencesProvider;

  public LocalGamesSettingsProvider_Factory(Provider<Context> contextProvider,
      Provider<AppPreferences> preferencesProvider) {
    this.contextProvider = contextProvider;
    this.preferencesProvider = preferencesProvider;
  }

  @Override
  public LocalGamesSettingsProvider get() {
    // The Context is fetched before the preferences, matching the constructor's parameter order.
    return newInstance(contextProvider.get(), preferencesProvider.get());
  }

  public static LocalGamesSettingsProvider_Factory create(Provider<Context> contextProvider,
      Provider<AppPreferences> preferencesProvider) {
    return new LocalGamesSettingsProvider_Factory(contextProvider, preferencesProvider);
  }

  /**
   * A direct construction path for callers that already have both arguments.
   */
  public static LocalGamesSettingsProvider newInstance(Context context,
      AppPreferences preferences) {
    return new LocalGamesSettingsProvider(context, preferences);
  }
}
