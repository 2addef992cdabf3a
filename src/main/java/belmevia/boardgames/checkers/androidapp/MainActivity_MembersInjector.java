/*
 * Fills five fields of a MainActivity (preferences, playerStore, achievements, soundsPlayer and
 * shop) from five Providers passed to the constructor or to create. injectMembers asks each
 * Provider for a value and hands it to a matching static setter, which assigns the field directly.
 * The setters can also be used on their own with values obtained elsewhere. The class keeps no
 * state besides the Providers.
 */
package belmevia.boardgames.checkers.androidapp;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import app.billing.ShopBilling;
import app.billing.AchievementTracker;
import app.billing.PlayerSignIn;

import javax.inject.Provider;

import belmevia.boardgames.checkers.androidapp.utils.SoundsPlayer;

import app.hilt.preferences.AppPreferences;

@QualifierMetadata
@DaggerGenerated
public final class MainActivity_MembersInjector implements MembersInjector<MainActivity> {
  private final Provider<AppPreferences> preferencesProvider;

  private final Provider<PlayerSignIn> playerStoreProvider;

  private final Provider<AchievementTracker> achievementsProvider;

  private final Provider<SoundsPlayer> soundsPlayerProvider;

  private final Provider<ShopBilling> shopProvider;

  /**
   * Providers are stored as given with no check; a null one fails only later, when injectMembers
   * calls get on it.
   */
  public MainActivity_MembersInjector(Provider<AppPreferences> preferencesProvider,
      Provider<PlayerSignIn> playerStoreProvider,
      Provider<AchievementTracker> achievementsProvider,
      Provider<SoundsPlayer> soundsPlayerProvider, Provider<ShopBilling> shopProvider) {
    this.preferencesProvider = preferencesProvider;
    this.playerStoreProvider = playerStoreProvider;
    this.achievementsProvider = achievementsProvider;
    this.soundsPlayerProvider = soundsPlayerProvider;
    this.shopProvider = shopProvider;
  }

  /**
   * Takes the same parameter order as the constructor. All five Provider types differ, so the
   * compiler rejects arguments passed in the wrong order.
   */
  public static MembersInjector<MainActivity> create(Provider<AppPreferences> preferencesProvider,
      Provider<PlayerSignIn> playerStoreProvider,
      Provider<AchievementTracker> achievementsProvider,
      Provider<SoundsPlayer> soundsPlayerProvider, Provider<ShopBilling> shopProvider) {
    return new MainActivity_MembersInjector(preferencesProvider, playerStoreProvider, achievementsProvider, soundsPlayerProvider, shopProvider);
  }

  @Override
  public void injectMembers(MainActivity instance) {
    // Fields are filled in the order preferences, playerStore, achievements, soundsPlayer, shop;
    // if one get call throws, the fields after it stay unset.
    injectPreferences(instance, preferencesProvider.get());
    injectPlayerStore(instance, playerStoreProvider.get());
    injectAchievements(instance, achievementsProvider.get());
    injectSoundsPlayer(instance, soundsPlayerProvider.get());
    injectShop(instance, shopProvider.get());
  }

  /**
   * The setters appear in alphabetical order rather than injection order. Each assigns the field
   * from another class, so the target fields cannot be private.
   */
  @InjectedFieldSignature("belmevia.boardgames.checkers.androidapp.MainActivity.achievements")
  public static void injectAchievements(MainActivity instance, AchievementTracker achievements) {
    instance.achievements = achievements;
  }

  @InjectedFieldSignature("belmevia.boardgames.checkers.androidapp.MainActivity.playerStore")
  public static void injectPlayerStore(MainActivity instance, PlayerSignIn playerStore) {
    instance.playerStore = playerStore;
  }

  @InjectedFieldSignature("belmevia.boardgames.checkers.androidapp.MainActivity.preferences")
  public static void injectPreferences(MainActivity instance, AppPreferences preferences) {
    instance.preferences = preferences;
  }

  @InjectedFieldSignature("belmevia.boardgames.checkers.androidapp.MainActivity.shop")
  public static void injectShop(MainActivity instance, ShopBilling shop) {
    instance.shop = shop;
  }

  @InjectedFieldSignature("belmevia.boardgames.checkers.androidapp.MainActivity.soundsPlayer")
  public static void injectSoundsPlayer(MainActivity instance, SoundsPlayer soundsPlayer) {
    instance.soundsPlayer = soundsPlayer;
  }
}
