/*
 * Fills a SummaryFragment's three injected fields: preferences through the
 * FullscreenExitingFragment injector, then playerStore and shop through this class's own static
 * setters. Each call to injectMembers takes one object from each provider.
 */
package belmevia.boardgames.checkers.androidapp.replays;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import app.billing.PlayerSignIn;
import app.billing.ShopBilling;

import javax.inject.Provider;

import belmevia.boardgames.checkers.androidapp.FullscreenExitingFragment_MembersInjector;

import app.hilt.preferences.AppPreferences;

@QualifierMetadata
@DaggerGenerated
public final class SummaryFragment_MembersInjector implements MembersInjector<SummaryFragment> {
  /**
   * Stored here although the field it feeds is set by the FullscreenExitingFragment injector's
   * setter.
   */
  private final Provider<AppPreferences> preferencesProvider;

  private final Provider<PlayerSignIn> playerStoreProvider;

  private final Provider<ShopBilling> shopProvider;

  public SummaryFragment_MembersInjector(Provider<AppPreferences> preferencesProvider,
      Provider<PlayerSignIn> playerStoreProvider, Provider<ShopBilling> shopProvider) {
    this.preferencesProvider = preferencesProvider;
    this.playerStoreProvider = playerStoreProvider;
    this.shopProvider = shopProvider;
  }

  /**
   * Hands back a new injector on each call; it keeps the providers and resolves nothing yet.
   */
  public static MembersInjector<SummaryFragment> create(
      Provider<AppPreferences> preferencesProvider, Provider<PlayerSignIn> playerStoreProvider,
      Provider<ShopBilling> shopProvider) {
    return new SummaryFragment_MembersInjector(preferencesProvider, playerStoreProvider, shopProvider);
  }

  @Override
  public void injectMembers(SummaryFragment instance) {
    // The inherited field goes first, so subclass fields are written only after it is set; a
    // throwing provider leaves the later fields unset.
    FullscreenExitingFragment_MembersInjector.injectPreferences(instance, preferencesProvider.get());
    injectPlayerStore(instance, playerStoreProvider.get());
    injectShop(instance, shopProvider.get());
  }

  @InjectedFieldSignature("belmevia.boardgames.checkers.androidapp.replays.SummaryFragment.playerStore")
  public static void injectPlayerStore(SummaryFragment instance, PlayerSignIn playerStore) {
    // Plain field write: the field must be non-private, and any earlier value is overwritten.
    instance.playerStore = playerStore;
  }

  @InjectedFieldSignature("belmevia.boardgames.checkers.androidapp.replays.SummaryFragment.shop")
  public static void injectShop(SummaryFragment instance, ShopBilling shop) {
    instance.shop = shop;
  }
}
