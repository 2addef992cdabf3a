/*
 * Supplies ErrorsReporter instances for dependency injection, building each one from the
 * preferences and the application version provider. get() takes both dependencies from their
 * providers at call time and hands them to newInstance, which calls the constructor. create and
 * newInstance are static, so a component can build the factory or the object without holding a
 * factory instance.
 */
package belmevia.boardgames.checkers.androidapp.diagnostics;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import belmevia.boardgames.checkers.androidapp.ApplicationVersionProvider;

import app.hilt.preferences.AppPreferences;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class ErrorsReporter_Factory implements Factory<ErrorsReporter> {
  private final Provider<AppPreferences> preferencesProvider;

  private final Provider<ApplicationVersionProvider> applicationVersionProvider;

  public ErrorsReporter_Factory(Provider<AppPreferences> preferencesProvider,
      Provider<ApplicationVersionProvider> applicationVersionProvider) {
    this.preferencesProvider = preferencesProvider;
    this.applicationVersionProvider = applicationVersionProvider;
  }

  @Override
  public ErrorsReporter get() {
    // Nothing here caches the result, so each call builds a new ErrorsReporter; keeping one
    // instance for the singleton scope falls to the caller.
    return newInstance(preferencesProvider.get(), applicationVersionProvider.get());
  }

  public static ErrorsReporter_Factory create(Provider<AppPreferences> preferencesProvider,
      Provider<ApplicationVersionProvider> applicationVersionProvider) {
    return new ErrorsReporter_Factory(preferencesProvider, applicationVersionProvider);
  }

  public static ErrorsReporter newInstance(AppPreferences preferences,
      ApplicationVersionProvider applicationVersionProvider) {
    return new ErrorsReporter(preferences, applicationVersionProvider);
  }
}
