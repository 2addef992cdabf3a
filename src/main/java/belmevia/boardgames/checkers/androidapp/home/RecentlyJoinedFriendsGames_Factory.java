/*
 * Supplies RecentlyJoinedFriendsGames instances, which take no dependencies, through one shared
 * factory object.
 */
package belmevia.boardgames.checkers.androidapp.home;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata("javax.inject.Singleton")
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class RecentlyJoinedFriendsGames_Factory implements Factory<RecentlyJoinedFriendsGames> {
  @Override
  public RecentlyJoinedFriendsGames get() {
    return newInstance();
  }

  public static RecentlyJoinedFriendsGames_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static RecentlyJoinedFriendsGames newInstance() {
    return new RecentlyJoinedFriendsGames();
  }

  // The holder class defers creating the shared factory until create first touches it, relying on
  // class initialization to run once.
  private static final class InstanceHolder {
    @SuppressWarnings("InlineMeInliner")
    private static final RecentlyJoinedFriendsGames_Factory INSTANCE = new RecentlyJoinedFriendsGames_Factory();
  }
}
