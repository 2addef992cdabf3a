// Stand-in for Play Games Services v2's Snapshot: the Play Games service is not here; saved games are kept in
// memory by the stand-in.
package com.google.android.gms.games.snapshot;

public interface Snapshot {
    SnapshotMetadata getMetadata();

    SnapshotContents getSnapshotContents();
}
