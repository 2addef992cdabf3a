/*
 * Supplies AvatarsProvider instances to the Dagger/Hilt graph. The factory stores the three
 * providers it is built with, either directly or through create(). Each get() then asks those
 * providers for a Context, a CurrentActivityHolder and a Profile and hands them to newInstance,
 * which calls the AvatarsProvider constructor. The factory keeps no instance of its own, so every
 * get() builds a new AvatarsProvider.
 */
package belmevia.boardgames.checkers.androidapp.playing;

import android.content.Context;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import belmevia.boardgames.checkers.androidapp.CurrentActivityHolder;
import belmevia.boardgames.checkers.androidapp.profile.Profile;

/**
 * The ApplicationContext qualifier ties the Context argument to the application context rather
 * than an activity's.
 */
@ScopeMetadata("dagger.hilt.android.scopes.ActivityRetainedScoped")
@QualifierMetadata("dagger.hilt.android.qualifiers.ApplicationContext")
@DaggerGenerated
public final class AvatarsProvider_Factory implements Factory<AvatarsProvider> {
  private final Provider<Context> contextProvider;

  private final Provider<CurrentActivityHolder> currentActivityHolderProvider;

  private final Provider<Profile> profileProvider;

  public AvatarsProvider_Factory(Provider<Context> contextProvider,
      Provider<CurrentActivityHolder> currentActivityHolderProvider,
      Provider<Profile> profileProvider) {
    this.contextProvider = contextProvider;
    this.currentActivityHolderProvider = currentActivityHolderProvider;
    this.profileProvider = profileProvider;
  }

  @Override
  public AvatarsProvider get() {
    // Dependencies are resolved on each call, not when the factory is constructed.
    return newInstance(contextProvider.get(), currentActivityHolderProvider.get(), profileProvider.get());
  }

  public static AvatarsProvider_Factory create(Provider<Context> contextProvider,
      Provider<CurrentActivityHolder> currentActivityHolderProvider,
      Provider<Profile> profileProvider) {
    return new AvatarsProvider_Factory(contextProvider, currentActivityHolderProvider, profileProvider);
  }

  public static AvatarsProvider newInstance(Context context,
      CurrentActivityHolder currentActivityHolder, Profile profile) {
    return new AvatarsProvider(context, currentActivityHolder, profile);
  }
}
