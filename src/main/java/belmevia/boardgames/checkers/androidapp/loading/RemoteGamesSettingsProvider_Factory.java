/*
 * Dagger factory for RemoteGamesSettingsProvider, which is marked singleton-scoped and needs only
 * AppPreferences. get pulls the preferences from the stored Provider and passes them to
 * newInstance, which calls the constructor. create wraps a Provider in a new factory.
 */
package belmevia.boardgames.checkers.androidapp.loading;

import app.hilt.preferences.AppPreferences;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class RemoteGamesSettingsProvider_Factory implements Factory<RemoteGamesSettingsProvider> {
  /**
   * The only dependency; it is queried on each get call, not when the factory is built.
   */
  private final Provider<AppPreferences> preferencesProvider;

  public RemoteGamesSettingsProvider_Factory(Provider<AppPreferences> preferencesProvider) {
    this.preferencesProvider = preferencesProvider;
  }

  @Override
  public RemoteGamesSettingsProvider get() {
    return newInstance(preferencesProvider.get());
  }

  public static RemoteGamesSettingsProvider_Factory create(
      Provider<AppPreferences> preferencesProvider) {
    return new RemoteGamesSettingsProvider_Factory(preferencesProvider);
  }

  /**
   * Lets callers that already hold the preferences skip the Provider.
   */
  public static RemoteGamesSettingsProvider newInstance(AppPreferences preferences) {
    return new RemoteGamesSettingsProvider(preferences);
  }
}
