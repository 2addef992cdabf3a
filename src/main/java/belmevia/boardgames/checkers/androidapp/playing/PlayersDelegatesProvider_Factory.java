/*
 * Supplies PlayersDelegatesProvider instances to the Dagger/Hilt graph. The factory holds
 * providers for a Context, AppPreferences and a Profile. Each get() resolves all three and passes
 * them through newInstance to the PlayersDelegatesProvider constructor. Because the factory keeps
 * no instance, every get() constructs a new object.
 */
package belmevia.boardgames.checkers.androidapp.playing;

import android.content.Context;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import belmevia.boardgames.checkers.androidapp.profile.Profile;
import app.hilt.preferences.AppPreferences;

/**
 * The scope metadata marks the result as ViewModel-scoped. The ApplicationContext qualifier means
 * contextProvider yields the application context.
 */
@ScopeMetadata("dagger.hilt.android.scopes.ViewModelScoped")
@QualifierMetadata("dagger.hilt.android.qualifiers.ApplicationContext")
@DaggerGenerated
public final class PlayersDelegatesProvider_Factory implements Factory<PlayersDelegatesProvider> {
  private final Provider<Context> contextProvider;

  private final Provider<AppPreferences> preferencesProvider;

  private final Provider<Profile> profileProvider;

  public PlayersDelegatesProvider_Factory(Provider<Context> contextProvider,
      Provider<AppPreferences> preferencesProvider, Provider<Profile> profileProvider) {
    this.contextProvider = contextProvider;
    this.preferencesProvider = preferencesProvider;
    this.profileProvider = profileProvider;
  }

  @Override
  public PlayersDelegatesProvider get() {
    // All three dependencies are fetched fresh on every call, in constructor-argument order.
    return newInstance(contextProvider.get(), preferencesProvider.get(), profileProvider.get());
  }

  public static PlayersDelegatesProvider_Factory create(Provider<Context> contextProvider,
      Provider<AppPreferences> preferencesProvider, Provider<Profile> profileProvider) {
    return new PlayersDelegatesProvider_Factory(contextProvider, preferencesProvider, profileProvider);
  }

  public static PlayersDelegatesProvider newInstance(Context context,
      AppPreferences preferences, Profile profile) {
    return new PlayersDelegatesProvider(context, preferences, profile);
  }
}
