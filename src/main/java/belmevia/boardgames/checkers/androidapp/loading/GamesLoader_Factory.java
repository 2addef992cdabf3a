/*
 * Dagger factory for GamesLoader, which is scoped to a view model and assembled from a GameStore
 * and four loaders. The factory keeps one Provider per dependency. On each get call it asks every
 * provider for a value, in constructor parameter order, and passes the values to the GamesLoader
 * constructor. The static create and newInstance methods build the factory, or a loader, directly.
 */
package belmevia.boardgames.checkers.androidapp.loading;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata("dagger.hilt.android.scopes.ViewModelScoped")
@QualifierMetadata
@DaggerGenerated
public final class GamesLoader_Factory implements Factory<GamesLoader> {
  private final Provider<GameStore> gameStoreProvider;

  /**
   * The provider names and types do not line up by name: the ai provider yields a
   * GameLoadingService, the remote provider a RemoteGameConnector, and the duel provider a
   * GameLoader.
   */
  private final Provider<GameLoadingService> aiGamesLoaderProvider;

  private final Provider<RemoteGameConnector> remoteGamesLoaderProvider;

  private final Provider<GameLoader> duelGamesLoaderProvider;

  private final Provider<ReplayGamesLoader> replayGamesLoaderProvider;

  public GamesLoader_Factory(Provider<GameStore> gameStoreProvider,
      Provider<GameLoadingService> aiGamesLoaderProvider,
      Provider<RemoteGameConnector> remoteGamesLoaderProvider,
      Provider<GameLoader> duelGamesLoaderProvider,
      Provider<ReplayGamesLoader> replayGamesLoaderProvider) {
    this.gameStoreProvider = gameStoreProvider;
    this.aiGamesLoaderProvider = aiGamesLoaderProvider;
    this.remoteGamesLoaderProvider = remoteGamesLoaderProvider;
    this.duelGamesLoaderProvider = duelGamesLoaderProvider;
    this.replayGamesLoaderProvider = replayGamesLoaderProvider;
  }

  @Override
  public GamesLoader get() {
    // Whether each value is new or shared depends on the provider behind it, so get does not
    // promise fresh dependencies.
    return newInstance(gameStoreProvider.get(), aiGamesLoaderProvider.get(), remoteGamesLoaderProvider.get(), duelGamesLoaderProvider.get(), replayGamesLoaderProvider.get());
  }

  public static GamesLoader_Factory create(Provider<GameStore> gameStoreProvider,
      Provider<GameLoadingService> aiGamesLoaderProvider,
      Provider<RemoteGameConnector> remoteGamesLoaderProvider,
      Provider<GameLoader> duelGamesLoaderProvider,
      Provider<ReplayGamesLoader> replayGamesLoaderProvider) {
    return new GamesLoader_Factory(gameStoreProvider, aiGamesLoaderProvider, remoteGamesLoaderProvider, duelGamesLoaderProvider, replayGamesLoaderProvider);
  }

  /**
   * Skips the providers, for callers that already hold all five objects.
   */
  public static GamesLoader newInstance(GameStore gameStore, GameLoadingService aiGamesLoader,
      RemoteGameConnector remoteGamesLoader, GameLoader duelGamesLoader,
      ReplayGamesLoader replayGamesLoader) {
    return new GamesLoader(gameStore, aiGamesLoader, remoteGamesLoader, duelGamesLoader, replayGamesLoader);
  }
}
