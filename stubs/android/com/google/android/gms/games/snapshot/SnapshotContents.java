// Stand-in for Play Games Services v2's SnapshotContents: the Play Games service is not here; the bytes of a saved
// game are kept in memory by the stand-in.
package com.google.android.gms.games.snapshot;

import java.io.IOException;

public interface SnapshotContents {
    boolean writeBytes(byte[] content);

    byte[] readFully() throws IOException;
}
