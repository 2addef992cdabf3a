/*
 * Dagger factory for SummaryViewModel: get() resolves the application Context and AppPreferences,
 * in that order, and passes them to the constructor.
 */
package belmevia.boardgames.checkers.androidapp.replays;

import android.content.Context;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import app.hilt.preferences.AppPreferences;

/**
 * Unscoped, so every get() yields a separate SummaryViewModel.
 */
@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.qualifiers.ApplicationContext")
@DaggerGenerated
public final class SummaryViewModel_Factory implements Factory<SummaryViewModel> {
  private final Provider<Context> contextProvider;

  private final Provider<AppPreferences> preferencesProvider;

  public SummaryViewModel_Factory(Provider<Context> contextProvider,
      Provider<AppPreferences> preferencesProvider) {
    this.contextProvider = contextProvider;
    this.preferencesProvider = preferencesProvider;
  }

  @Override
  public SummaryViewModel get() {
    return newInstance(contextProvider.get(), preferencesProvider.get());
  }

  /**
   * Only stores the providers; Context and preferences are not read until get().
   */
  public static SummaryViewModel_Factory create(Provider<Context> contextProvider,
      Provider<AppPreferences> preferencesProvider) {
    return new SummaryViewModel_Factory(contextProvider, preferencesProvider);
  }

  /**
   * Static entry that skips the providers; callers must supply both arguments already resolved,
   * and nothing here checks them for null.
   */
  public static SummaryViewModel newInstance(Context context, AppPreferences preferences) {
    return new SummaryViewModel(context, preferences);
  }
}
