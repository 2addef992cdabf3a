/*
 * Dagger factory that builds SoundsPlayer from an application Context and AppPreferences, each
 * pulled from its Provider at the moment get is called.
 */
package belmevia.boardgames.checkers.androidapp.utils;

import android.content.Context;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import app.hilt.preferences.AppPreferences;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata("dagger.hilt.android.qualifiers.ApplicationContext")
@DaggerGenerated
public final class SoundsPlayer_Factory implements Factory<SoundsPlayer> {
  private final Provider<Context> contextProvider;

  private final Provider<AppPreferences> preferencesProvider;

  public SoundsPlayer_Factory(Provider<Context> contextProvider,
      Provider<AppPreferences> preferencesProvider) {
    this.contextProvider = contextProvider;
    this.preferencesProvider = preferencesProvider;
  }

  /**
   * Each call constructs a new SoundsPlayer; the Singleton named in ScopeMetadata is only recorded
   * here and is not enforced by this method.
   */
  @Override
  public SoundsPlayer get() {
    return newInstance(contextProvider.get(), preferencesProvider.get());
  }

  public static SoundsPlayer_Factory create(Provider<Context> contextProvider,
      Provider<AppPreferences> preferencesProvider) {
    return new SoundsPlayer_Factory(contextProvider, preferencesProvider);
  }

  /**
   * Static path for when the dependencies are already at hand; it bypasses the providers entirely.
   */
  public static SoundsPlayer newInstance(Context context, AppPreferences preferences) {
    return new SoundsPlayer(context, preferences);
  }
}
