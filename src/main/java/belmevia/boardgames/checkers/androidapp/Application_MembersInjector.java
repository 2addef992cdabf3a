/*
 * Fills the two injected fields of Application, the current-activity holder and the sounds player,
 * by pulling each from its Provider when injection runs. injectMembers sets the holder first and
 * then the player. The static helpers each assign one field and can also be called on their own.
 * Whether repeated calls get the same objects depends on how the providers are scoped, not on this
 * class.
 */
package belmevia.boardgames.checkers.androidapp;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

import belmevia.boardgames.checkers.androidapp.utils.SoundsPlayer;

@QualifierMetadata
@DaggerGenerated
public final class Application_MembersInjector implements MembersInjector<Application> {
  private final Provider<CurrentActivityHolder> currentActivityHolderProvider;

  private final Provider<SoundsPlayer> soundsPlayerProvider;

  public Application_MembersInjector(Provider<CurrentActivityHolder> currentActivityHolderProvider,
      Provider<SoundsPlayer> soundsPlayerProvider) {
    this.currentActivityHolderProvider = currentActivityHolderProvider;
    this.soundsPlayerProvider = soundsPlayerProvider;
  }

  public static MembersInjector<Application> create(
      Provider<CurrentActivityHolder> currentActivityHolderProvider,
      Provider<SoundsPlayer> soundsPlayerProvider) {
    return new Application_MembersInjector(currentActivityHolderProvider, soundsPlayerProvider);
  }

  @Override
  public void injectMembers(Application instance) {
    // The providers are only stored at construction and queried here, so building the injector
    // does not create either dependency.
    injectCurrentActivityHolder(instance, currentActivityHolderProvider.get());
    injectSoundsPlayer(instance, soundsPlayerProvider.get());
  }

  @InjectedFieldSignature("belmevia.boardgames.checkers.androidapp.Application.currentActivityHolder")
  public static void injectCurrentActivityHolder(Application instance,
      CurrentActivityHolder currentActivityHolder) {
    // A plain field write, which needs the field in Application to be non-private; it replaces any
    // earlier value.
    instance.currentActivityHolder = currentActivityHolder;
  }

  @InjectedFieldSignature("belmevia.boardgames.checkers.androidapp.Application.soundsPlayer")
  public static void injectSoundsPlayer(Application instance, SoundsPlayer soundsPlayer) {
    instance.soundsPlayer = soundsPlayer;
  }
}
