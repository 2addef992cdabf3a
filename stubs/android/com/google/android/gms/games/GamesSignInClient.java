// Stand-in for Play Games Services v2's GamesSignInClient: the Play Games service is not here; sign-in succeeds as
// one local player.
package com.google.android.gms.games;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public final class GamesSignInClient {
    GamesSignInClient() {
    }

    public Task<AuthenticationResult> isAuthenticated() {
        return Tasks.forResult(new AuthenticationResult(StandInGames.isSignedIn()));
    }

    public Task<AuthenticationResult> signIn() {
        return Tasks.forResult(new AuthenticationResult(StandInGames.signIn()));
    }
}
