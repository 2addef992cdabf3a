// Stand-in for Play Games Services v2's PlayGamesSdk: the Play Games service is not here; sign-in succeeds as one
// local player, and achievements, events and snapshots are kept in memory by the stand-in.
package com.google.android.gms.games;

import android.content.Context;

public final class PlayGamesSdk {
    private PlayGamesSdk() {
    }

    /** Like v2, initializing starts the automatic sign-in; here it always succeeds. */
    public static void initialize(Context context) {
        StandInGames.initialize(context);
    }
}
