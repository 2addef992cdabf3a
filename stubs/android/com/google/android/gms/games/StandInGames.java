// Stand-in for the Play Games service's state: the Play Games service is not here. This class keeps, in memory,
// what the service would keep: the signed-in local player, achievements, event counts and saved snapshots.
package com.google.android.gms.games;

import android.content.Context;
import android.net.Uri;
import android.util.Log;

import com.google.android.gms.games.achievement.Achievement;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

final class StandInGames {
    private static final String TAG = "StandInGames";

    static final Player LOCAL_PLAYER = new LocalPlayer("local-player-1", "Player");

    private static Context context;
    private static boolean signedIn;
    private static Map<String, StandInAchievement> achievements;
    private static final Map<String, Long> events = new LinkedHashMap<>();
    private static final Map<String, StandInSnapshot.Stored> snapshots = new LinkedHashMap<>();
    private static long nextSnapshotId = 1;

    private StandInGames() {
    }

    static synchronized void initialize(Context context) {
        remember(context);
        signedIn = true;
    }

    static synchronized void remember(Context anyContext) {
        if (context == null && anyContext != null) {
            context = anyContext.getApplicationContext() != null ? anyContext.getApplicationContext() : anyContext;
        }
    }

    static synchronized boolean signIn() {
        signedIn = true;
        return true;
    }

    static synchronized boolean isSignedIn() {
        return signedIn;
    }

    /**
     * The game's achievements, as the Play Console would define them: one per "*_achievement_id" string
     * resource of the app (the ids the console exports into the app's resources), all revealed at first.
     */
    static synchronized Map<String, StandInAchievement> achievements() {
        if (achievements == null) {
            achievements = new LinkedHashMap<>();
            if (context != null) {
                try {
                    Class<?> strings = Class.forName(context.getPackageName() + ".R$string");
                    for (Field field : strings.getFields()) {
                        if (field.getName().endsWith("_achievement_id")) {
                            String id = context.getString(field.getInt(null));
                            achievements.put(id, new StandInAchievement(id));
                        }
                    }
                } catch (ReflectiveOperationException | RuntimeException e) {
                    Log.w(TAG, "No achievement ids found: " + e);
                }
            }
        }
        return achievements;
    }

    static synchronized List<Achievement> achievementsSnapshot() {
        List<Achievement> list = new ArrayList<>();
        for (StandInAchievement achievement : achievements().values()) {
            list.add(achievement.copy());
        }
        return list;
    }

    static synchronized void unlock(String id) {
        StandInAchievement achievement = achievements().get(id);
        if (achievement != null) {
            achievement.state = Achievement.STATE_UNLOCKED;
        }
    }

    /**
     * In Play Games, an incremental achievement unlocks once its steps reach the total. This stub
     * keeps no total, so steps only rise and never unlock the achievement.
     */
    static synchronized void setSteps(String id, int steps) {
        StandInAchievement achievement = achievements().get(id);
        if (achievement != null && steps > achievement.currentSteps) {
            achievement.currentSteps = steps;
        }
    }

    static synchronized void incrementEvent(String id, int amount) {
        Long count = events.get(id);
        events.put(id, (count == null ? 0L : count) + amount);
    }

    static synchronized StandInSnapshot.Stored storedSnapshot(String uniqueName, boolean createIfNotFound) {
        StandInSnapshot.Stored stored = snapshots.get(uniqueName);
        if (stored == null && createIfNotFound) {
            stored = new StandInSnapshot.Stored(String.valueOf(nextSnapshotId++), uniqueName);
            snapshots.put(uniqueName, stored);
        }
        return stored;
    }

    static synchronized StandInSnapshot.Stored commit(StandInSnapshot snapshot, String description) {
        StandInSnapshot.Stored stored = snapshots.get(snapshot.getMetadata().getUniqueName());
        if (stored == null) {
            stored = new StandInSnapshot.Stored(snapshot.getMetadata().getSnapshotId(), snapshot.getMetadata().getUniqueName());
            snapshots.put(stored.uniqueName, stored);
        }
        stored.contents = snapshot.contents.readFullyCopy();
        if (description != null) {
            stored.description = description;
        }
        stored.lastModified = System.currentTimeMillis();
        return stored;
    }

    static synchronized boolean delete(String uniqueName) {
        return snapshots.remove(uniqueName) != null;
    }

    static final class StandInAchievement implements Achievement {
        final String id;
        int state = Achievement.STATE_REVEALED;
        int currentSteps;

        StandInAchievement(String id) {
            this.id = id;
        }

        StandInAchievement copy() {
            StandInAchievement copy = new StandInAchievement(id);
            copy.state = state;
            copy.currentSteps = currentSteps;
            return copy;
        }

        @Override
        public String getAchievementId() {
            return id;
        }

        @Override
        public int getState() {
            return state;
        }

        @Override
        public String toString() {
            return "Achievement{" + id + ", state=" + state + ", steps=" + currentSteps + "}";
        }
    }

    static final class LocalPlayer implements Player {
        private final String playerId;
        private final String displayName;

        LocalPlayer(String playerId, String displayName) {
            this.playerId = playerId;
            this.displayName = displayName;
        }

        @Override
        public String getPlayerId() {
            return playerId;
        }

        @Override
        public String getDisplayName() {
            return displayName;
        }

        @Override
        public Uri getIconImageUri() {
            return null;
        }

        @Override
        public Player freeze() {
            // A local player holds no buffer data, so it is its own frozen copy.
            return this;
        }

        @Override
        public String toString() {
            return "Player{" + playerId + ", " + displayName + "}";
        }
    }
}
