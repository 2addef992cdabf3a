// Stand-in for Play Games Services v2's SnapshotMetadata: the Play Games service is not here; saved games are kept
// in memory by the stand-in.
package com.google.android.gms.games.snapshot;

public interface SnapshotMetadata {
    String getSnapshotId();

    String getUniqueName();
}
