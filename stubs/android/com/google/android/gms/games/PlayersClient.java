// Stand-in for Play Games Services v2's PlayersClient: the Play Games service is not here; the only known player is
// the local one, who has no friends here unless test code adds some (StandInFriends).
package com.google.android.gms.games;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.CommonStatusCodes;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public final class PlayersClient {
    PlayersClient() {
    }

    public Task<Player> getCurrentPlayer() {
        if (!StandInGames.isSignedIn()) {
            return Tasks.forException(new ApiException(new Status(CommonStatusCodes.SIGN_IN_REQUIRED)));
        }
        return Tasks.forResult(StandInGames.LOCAL_PLAYER);
    }

    /** Only the local player and its friends are known; any other id gives no player. */
    public Task<AnnotatedData<Player>> loadPlayer(String playerId) {
        Player player = StandInGames.LOCAL_PLAYER.getPlayerId().equals(playerId) ? StandInGames.LOCAL_PLAYER : StandInFriends.find(playerId);
        return Tasks.forResult(new AnnotatedData<>(player));
    }

    public Task<AnnotatedData<PlayerBuffer>> loadFriends(int pageSize, boolean forceReload) {
        return Tasks.forResult(new AnnotatedData<>(new PlayerBuffer(StandInFriends.friends())));
    }
}
