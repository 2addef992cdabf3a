/*
 * Sets the preferences field of FullscreenExitingFragment from a Provider of AppPreferences. The
 * provider is stored at construction and queried only when injectMembers runs, so each injection
 * gets whatever the provider returns at that moment. injectPreferences can also be called directly
 * to assign a given instance without going through the provider.
 */
package belmevia.boardgames.checkers.androidapp;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

import app.hilt.preferences.AppPreferences;

@QualifierMetadata
@DaggerGenerated
public final class FullscreenExitingFragment_MembersInjector implements MembersInjector<FullscreenExitingFragment> {
  private final Provider<AppPreferences> preferencesProvider;

  public FullscreenExitingFragment_MembersInjector(
      Provider<AppPreferences> preferencesProvider) {
    this.preferencesProvider = preferencesProvider;
  }

  public static MembersInjector<FullscreenExitingFragment> create(
      Provider<AppPreferences> preferencesProvider) {
    return new FullscreenExitingFragment_MembersInjector(preferencesProvider);
  }

  @Override
  public void injectMembers(FullscreenExitingFragment instance) {
    injectPreferences(instance, preferencesProvider.get());
  }

  @InjectedFieldSignature("belmevia.boardgames.checkers.androidapp.FullscreenExitingFragment.preferences")
  public static void injectPreferences(FullscreenExitingFragment instance,
      AppPreferences preferences) {
    // Direct field write, so the fragment's preferences field must be non-private; each injection
    // overwrites any earlier value.
    instance.preferences = preferences;
  }
}
