/*
 * Builds home ViewModel instances from a PlayerSignIn provider, fetching a value from the provider
 * on every get.
 */
package belmevia.boardgames.checkers.androidapp.home;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import app.billing.PlayerSignIn;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ViewModel_Factory implements Factory<ViewModel> {
  private final Provider<PlayerSignIn> playerStoreProvider;

  public ViewModel_Factory(Provider<PlayerSignIn> playerStoreProvider) {
    this.playerStoreProvider = playerStoreProvider;
  }

  @Override
  public ViewModel get() {
    return newInstance(playerStoreProvider.get());
  }

  // Returns a new factory on each call; the provider is stored, not queried.
  public static ViewModel_Factory create(Provider<PlayerSignIn> playerStoreProvider) {
    return new ViewModel_Factory(playerStoreProvider);
  }

  // Static path for callers that already hold a PlayerSignIn, bypassing the provider.
  public static ViewModel newInstance(PlayerSignIn playerStore) {
    return new ViewModel(playerStore);
  }
}
