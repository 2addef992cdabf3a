// Stand-in for Play Games Services v2's Achievement: the Play Games service is not here; achievements are kept in
// memory by the stand-in.
package com.google.android.gms.games.achievement;

public interface Achievement {
    int STATE_UNLOCKED = 0;
    int STATE_REVEALED = 1;

    String getAchievementId();

    int getState();
}
