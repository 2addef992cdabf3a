/*
 * Dagger factory that builds a new `Provider` from the injected Context each time `get` is called.
 * The Singleton scope appears only as metadata here, so this factory itself caches nothing.
 */
package belmevia.boardgames.checkers.androidapp.database;

import android.content.Context;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata("dagger.hilt.android.qualifiers.ApplicationContext")
@ScopeMetadata("javax.inject.Singleton")
public final class Provider_Factory implements Factory<Provider> {
  private final javax.inject.Provider<Context> contextProvider;

  public Provider_Factory(javax.inject.Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public Provider get() {
    // The Context provider is asked again on each call, and its result is handed straight to the
    // constructor.
    return newInstance(contextProvider.get());
  }

  public static Provider_Factory create(javax.inject.Provider<Context> contextProvider) {
    return new Provider_Factory(contextProvider);
  }

  public static Provider newInstance(Context context) {
    return new Provider(context);
  }
}
