/*
 * Supplies a FullscreenFragment with its AppPreferences. injectMembers takes one value from the
 * held Provider and writes it into the fragment's preferences field through the static
 * injectPreferences, which can also be called on its own with a ready value.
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
public final class FullscreenFragment_MembersInjector
    implements MembersInjector<FullscreenFragment> {
  private final Provider<AppPreferences> preferencesProvider;

  public FullscreenFragment_MembersInjector(
      Provider<AppPreferences> preferencesProvider) {
    this.preferencesProvider = preferencesProvider;
  }

  public static MembersInjector<FullscreenFragment> create(
      Provider<AppPreferences> preferencesProvider) {
    return new FullscreenFragment_MembersInjector(preferencesProvider);
  }

  @Override
  public void injectMembers(FullscreenFragment instance) {
    // get() is called on every injection, so whether each fragment receives a shared or a fresh
    // AppPreferences is decided by the Provider, not here.
    injectPreferences(instance, preferencesProvider.get());
  }

  @InjectedFieldSignature("belmevia.boardgames.checkers.androidapp.FullscreenFragment.preferences")
  public static void injectPreferences(FullscreenFragment instance,
      AppPreferences preferences) {
    instance.preferences = preferences;
  }
}
