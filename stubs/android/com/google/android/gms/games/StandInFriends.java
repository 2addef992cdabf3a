// Stand-in for the Play Games service's friends list: the Play Games service is not here, and its local player has
// no friends. FOR TESTS ONLY: test code may add a friend here; the app never calls this class.
package com.google.android.gms.games;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public final class StandInFriends {
    private static final List<Player> friends = new CopyOnWriteArrayList<>();

    private StandInFriends() {
    }

    /** Test code only: a player with this id and name becomes a friend of the local player. */
    public static void addFriendForTest(String playerId, String displayName) {
        friends.add(new StandInGames.LocalPlayer(playerId, displayName));
    }

    /** Test code only: no friends again. */
    public static void resetForTest() {
        friends.clear();
    }

    static List<Player> friends() {
        return new ArrayList<>(friends);
    }

    static Player find(String playerId) {
        for (Player friend : friends) {
            if (friend.getPlayerId().equals(playerId)) {
                return friend;
            }
        }
        return null;
    }
}
