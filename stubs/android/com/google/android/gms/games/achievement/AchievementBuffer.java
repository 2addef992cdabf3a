// Stand-in for Play Games Services v2's AchievementBuffer: the Play Games service is not here; a buffer over a plain
// list of the stand-in's achievements.
package com.google.android.gms.games.achievement;

import com.google.android.gms.games.StandInListBuffer;

import java.util.List;

public final class AchievementBuffer extends StandInListBuffer<Achievement> {
    /** Made by the stand-in's AchievementsClient. */
    public AchievementBuffer(List<Achievement> achievements) {
        super(achievements);
    }
}
