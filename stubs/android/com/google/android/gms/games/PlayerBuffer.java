// Stand-in for Play Games Services v2's PlayerBuffer: the Play Games service is not here; a buffer over a plain list.
package com.google.android.gms.games;

import java.util.List;

public final class PlayerBuffer extends StandInListBuffer<Player> {
    PlayerBuffer(List<Player> players) {
        super(players);
    }
}
