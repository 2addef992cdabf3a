/*
 * Fills the three injected fields of a profile Fragment. injectMembers takes one object from each
 * provider and passes it to a static setter, which writes the field directly. The setters are
 * public and static, so they can be called without an injector instance, as the replays injectors
 * do with their parent-type setters.
 */
package belmevia.boardgames.checkers.androidapp.profile;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import app.billing.AchievementTracker;
import app.billing.PlayerSignIn;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
public final class Fragment_MembersInjector implements MembersInjector<Fragment> {
  /**
   * Providers are held rather than values, so each injectMembers call resolves its objects anew
   * unless the binding is scoped.
   */
  private final Provider<PlayerSignIn> playerStoreProvider;

  private final Provider<Profile> profileProvider;

  private final Provider<AchievementTracker> achievementsProvider;

  public Fragment_MembersInjector(Provider<PlayerSignIn> playerStoreProvider,
      Provider<Profile> profileProvider, Provider<AchievementTracker> achievementsProvider) {
    this.playerStoreProvider = playerStoreProvider;
    this.profileProvider = profileProvider;
    this.achievementsProvider = achievementsProvider;
  }

  public static MembersInjector<Fragment> create(Provider<PlayerSignIn> playerStoreProvider,
      Provider<Profile> profileProvider, Provider<AchievementTracker> achievementsProvider) {
    return new Fragment_MembersInjector(playerStoreProvider, profileProvider, achievementsProvider);
  }

  @Override
  public void injectMembers(Fragment instance) {
    // Fields are set one by one in this order; if a provider throws, the fields after it stay
    // unset.
    injectPlayerStore(instance, playerStoreProvider.get());
    injectProfile(instance, profileProvider.get());
    injectAchievements(instance, achievementsProvider.get());
  }

  @InjectedFieldSignature("belmevia.boardgames.checkers.androidapp.profile.Fragment.playerStore")
  public static void injectPlayerStore(Fragment instance, PlayerSignIn playerStore) {
    // Direct assignment needs the Fragment field to be visible to this package, so it cannot be
    // private.
    instance.playerStore = playerStore;
  }

  @InjectedFieldSignature("belmevia.boardgames.checkers.androidapp.profile.Fragment.profile")
  public static void injectProfile(Fragment instance, Profile profile) {
    instance.profile = profile;
  }

  @InjectedFieldSignature("belmevia.boardgames.checkers.androidapp.profile.Fragment.achievements")
  public static void injectAchievements(Fragment instance, AchievementTracker achievements) {
    instance.achievements = achievements;
  }
}
