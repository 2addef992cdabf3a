// Stand-in for Play Games Services v2's Player: the Play Games service is not here; the one player is the local one.
package com.google.android.gms.games;

import android.net.Uri;

import androidx.annotation.Nullable;

public interface Player {
    String getPlayerId();

    String getDisplayName();

    @Nullable
    Uri getIconImageUri();

    Player freeze();
}
