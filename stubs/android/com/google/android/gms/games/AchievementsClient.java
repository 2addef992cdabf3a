// Stand-in for Play Games Services v2's AchievementsClient: the Play Games service is not here; achievements are
// kept in memory by the stand-in.
package com.google.android.gms.games;

import android.content.Intent;

import com.google.android.gms.games.achievement.AchievementBuffer;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public final class AchievementsClient {
    AchievementsClient() {
    }

    public Task<AnnotatedData<AchievementBuffer>> load(boolean forceReload) {
        return Tasks.forResult(new AnnotatedData<>(new AchievementBuffer(StandInGames.achievementsSnapshot())));
    }

    public void unlock(String id) {
        StandInGames.unlock(id);
    }

    public void setSteps(String id, int numSteps) {
        StandInGames.setSteps(id, numSteps);
    }

    /** The intent of the Play Games achievements screen; that app is not here, so nothing answers it. */
    public Task<Intent> getAchievementsIntent() {
        return Tasks.forResult(new Intent("com.google.android.gms.games.VIEW_ACHIEVEMENTS")
                .setPackage("com.google.android.play.games"));
    }
}
