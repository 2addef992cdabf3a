/*
 * Dagger factory for Profile: get() asks the provider for the application Context and builds a new
 * Profile with it.
 */
package belmevia.boardgames.checkers.androidapp.profile;

import android.content.Context;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

/**
 * The Singleton scope is only recorded here; get() still builds a new Profile on each call, and
 * reuse comes from the component caching this factory.
 */
@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata("dagger.hilt.android.qualifiers.ApplicationContext")
@DaggerGenerated
public final class Profile_Factory implements Factory<Profile> {
  private final Provider<Context> contextProvider;

  public Profile_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public Profile get() {
    return newInstance(contextProvider.get());
  }

  public static Profile_Factory create(Provider<Context> contextProvider) {
    return new Profile_Factory(contextProvider);
  }

  public static Profile newInstance(Context context) {
    return new Profile(context);
  }
}
