/*
 * Fills the eight injected fields of a ViewingFragment. injectMembers reads each provider once per
 * call and writes the value straight into its field. Preferences goes through the
 * FullscreenFragment injector's setter, since that field comes from the parent type, and the other
 * seven go through this class's static setters. The setters take already resolved values, so they
 * work without an injector instance.
 */
package belmevia.boardgames.checkers.androidapp.replays;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import app.billing.AchievementTracker;
import app.billing.EventReporter;
import app.billing.PlayerSignIn;
import app.billing.ShopBilling;

import javax.inject.Provider;

import belmevia.boardgames.checkers.androidapp.FullscreenFragment_MembersInjector;
import belmevia.boardgames.checkers.androidapp.loading.GameStore;
import belmevia.boardgames.checkers.androidapp.utils.SoundsPlayer;
import belmevia.boardgames.checkers.androidapp.utils.Vibrator;

import app.hilt.preferences.AppPreferences;

@QualifierMetadata
@DaggerGenerated
public final class ViewingFragment_MembersInjector implements MembersInjector<ViewingFragment> {
  /**
   * Feeds the preferences field that the FullscreenFragment injector sets, not a setter in this
   * class.
   */
  private final Provider<AppPreferences> preferencesProvider;

  private final Provider<PlayerSignIn> playerStoreProvider;

  private final Provider<ShopBilling> shopProvider;

  /**
   * Like each field here, this holds a provider, so the achievement tracker is obtained per
   * injection, not when the injector is built.
   */
  private final Provider<AchievementTracker> achievementsProvider;

  private final Provider<EventReporter> eventsProvider;

  private final Provider<Vibrator> vibratorProvider;

  private final Provider<SoundsPlayer> soundsPlayerProvider;

  /**
   * Each injectMembers call asks for a GameStore; whether it is the same object other classes
   * receive depends on that binding's scope, not on this code.
   */
  private final Provider<GameStore> gameStoreProvider;

  public ViewingFragment_MembersInjector(Provider<AppPreferences> preferencesProvider,
      Provider<PlayerSignIn> playerStoreProvider, Provider<ShopBilling> shopProvider,
      Provider<AchievementTracker> achievementsProvider, Provider<EventReporter> eventsProvider,
      Provider<Vibrator> vibratorProvider, Provider<SoundsPlayer> soundsPlayerProvider,
      Provider<GameStore> gameStoreProvider) {
    this.preferencesProvider = preferencesProvider;
    this.playerStoreProvider = playerStoreProvider;
    this.shopProvider = shopProvider;
    this.achievementsProvider = achievementsProvider;
    this.eventsProvider = eventsProvider;
    this.vibratorProvider = vibratorProvider;
    this.soundsPlayerProvider = soundsPlayerProvider;
    this.gameStoreProvider = gameStoreProvider;
  }

  /**
   * create() only captures the eight providers; no dependency is resolved until injectMembers
   * runs.
   */
  public static MembersInjector<ViewingFragment> create(
      Provider<AppPreferences> preferencesProvider, Provider<PlayerSignIn> playerStoreProvider,
      Provider<ShopBilling> shopProvider, Provider<AchievementTracker> achievementsProvider,
      Provider<EventReporter> eventsProvider, Provider<Vibrator> vibratorProvider,
      Provider<SoundsPlayer> soundsPlayerProvider, Provider<GameStore> gameStoreProvider) {
    return new ViewingFragment_MembersInjector(preferencesProvider, playerStoreProvider, shopProvider, achievementsProvider, eventsProvider, vibratorProvider, soundsPlayerProvider, gameStoreProvider);
  }

  @Override
  public void injectMembers(ViewingFragment instance) {
    // Parent field first, then the fragment's own fields in a fixed order; if any provider throws,
    // every field after it stays unset.
    FullscreenFragment_MembersInjector.injectPreferences(instance, preferencesProvider.get());
    injectPlayerStore(instance, playerStoreProvider.get());
    injectShop(instance, shopProvider.get());
    injectAchievements(instance, achievementsProvider.get());
    injectEvents(instance, eventsProvider.get());
    injectVibrator(instance, vibratorProvider.get());
    injectSoundsPlayer(instance, soundsPlayerProvider.get());
    // Last write of the sequence, so by the time injectMembers returns, gameStore and all seven
    // earlier fields are set.
    injectGameStore(instance, gameStoreProvider.get());
  }

  @InjectedFieldSignature("belmevia.boardgames.checkers.androidapp.replays.ViewingFragment.playerStore")
  public static void injectPlayerStore(ViewingFragment instance, PlayerSignIn playerStore) {
    // Direct field write: playerStore must be visible to this package, and any previous value is
    // replaced.
    instance.playerStore = playerStore;
  }

  @InjectedFieldSignature("belmevia.boardgames.checkers.androidapp.replays.ViewingFragment.shop")
  public static void injectShop(ViewingFragment instance, ShopBilling shop) {
    instance.shop = shop;
  }

  @InjectedFieldSignature("belmevia.boardgames.checkers.androidapp.replays.ViewingFragment.achievements")
  public static void injectAchievements(ViewingFragment instance,
      AchievementTracker achievements) {
    instance.achievements = achievements;
  }

  @InjectedFieldSignature("belmevia.boardgames.checkers.androidapp.replays.ViewingFragment.events")
  public static void injectEvents(ViewingFragment instance, EventReporter events) {
    instance.events = events;
  }

  @InjectedFieldSignature("belmevia.boardgames.checkers.androidapp.replays.ViewingFragment.vibrator")
  public static void injectVibrator(ViewingFragment instance, Vibrator vibrator) {
    instance.vibrator = vibrator;
  }

  @InjectedFieldSignature("belmevia.boardgames.checkers.androidapp.replays.ViewingFragment.soundsPlayer")
  public static void injectSoundsPlayer(ViewingFragment instance, SoundsPlayer soundsPlayer) {
    // Same pattern as the other setters: there is no null check, so a null argument is stored as
    // is.
    instance.soundsPlayer = soundsPlayer;
  }

  @InjectedFieldSignature("belmevia.boardgames.checkers.androidapp.replays.ViewingFragment.gameStore")
  public static void injectGameStore(ViewingFragment instance, GameStore gameStore) {
    // Public and static, so another injector could set this field without holding a provider.
    instance.gameStore = gameStore;
  }
}
