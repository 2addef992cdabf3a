/*
 * Dagger factory for Vibrator, whose only dependency is AppPreferences; the empty
 * QualifierMetadata records that no qualifier is involved.
 */
package belmevia.boardgames.checkers.androidapp.utils;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import app.hilt.preferences.AppPreferences;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class Vibrator_Factory implements Factory<Vibrator> {
  private final Provider<AppPreferences> preferencesProvider;

  public Vibrator_Factory(Provider<AppPreferences> preferencesProvider) {
    this.preferencesProvider = preferencesProvider;
  }

  /**
   * Fetches the preferences afresh and builds a new Vibrator on each call; this class does not
   * limit it to a single instance.
   */
  @Override
  public Vibrator get() {
    return newInstance(preferencesProvider.get());
  }

  public static Vibrator_Factory create(Provider<AppPreferences> preferencesProvider) {
    return new Vibrator_Factory(preferencesProvider);
  }

  public static Vibrator newInstance(AppPreferences preferences) {
    return new Vibrator(preferences);
  }
}
