// Stand-in for Play Games Services v2's PlayGames: the Play Games service is not here; sign-in succeeds as one
// local player, and achievements, events and snapshots are kept in memory by the stand-in.
package com.google.android.gms.games;

import android.app.Activity;

public final class PlayGames {
    private PlayGames() {
    }

    public static GamesSignInClient getGamesSignInClient(Activity activity) {
        StandInGames.remember(activity);
        return new GamesSignInClient();
    }

    public static PlayersClient getPlayersClient(Activity activity) {
        StandInGames.remember(activity);
        return new PlayersClient();
    }

    public static AchievementsClient getAchievementsClient(Activity activity) {
        StandInGames.remember(activity);
        return new AchievementsClient();
    }

    public static EventsClient getEventsClient(Activity activity) {
        StandInGames.remember(activity);
        return new EventsClient();
    }

    public static SnapshotsClient getSnapshotsClient(Activity activity) {
        StandInGames.remember(activity);
        return new SnapshotsClient();
    }
}
