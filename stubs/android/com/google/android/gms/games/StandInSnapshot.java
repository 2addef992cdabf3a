// Stand-in for Play Games Services v2's opened snapshot: the Play Games service is not here; saved games are kept
// in memory by the stand-in (StandInGames), and an opened snapshot works on a copy until commitAndClose.
package com.google.android.gms.games;

import com.google.android.gms.games.snapshot.Snapshot;
import com.google.android.gms.games.snapshot.SnapshotContents;
import com.google.android.gms.games.snapshot.SnapshotMetadata;

import java.util.Arrays;

final class StandInSnapshot implements Snapshot {

    /** What the service keeps for one saved game. */
    static final class Stored {
        final String snapshotId;
        final String uniqueName;
        String description = "";
        byte[] contents = new byte[0];
        long lastModified = System.currentTimeMillis();

        Stored(String snapshotId, String uniqueName) {
            this.snapshotId = snapshotId;
            this.uniqueName = uniqueName;
        }
    }

    static final class Metadata implements SnapshotMetadata {
        private final String snapshotId;
        private final String uniqueName;

        Metadata(Stored stored) {
            this.snapshotId = stored.snapshotId;
            this.uniqueName = stored.uniqueName;
        }

        @Override
        public String getSnapshotId() {
            return snapshotId;
        }

        @Override
        public String getUniqueName() {
            return uniqueName;
        }
    }

    /**
     * In Play Games, a snapshot's contents can no longer be read or written once it is committed
     * or discarded. These contents stay usable after either.
     */
    static final class Contents implements SnapshotContents {
        private byte[] bytes;

        Contents(byte[] bytes) {
            this.bytes = Arrays.copyOf(bytes, bytes.length);
        }

        @Override
        public boolean writeBytes(byte[] content) {
            bytes = Arrays.copyOf(content, content.length);
            return true;
        }

        @Override
        public byte[] readFully() {
            return readFullyCopy();
        }

        byte[] readFullyCopy() {
            return Arrays.copyOf(bytes, bytes.length);
        }
    }

    private final Metadata metadata;
    final Contents contents;

    StandInSnapshot(Stored stored) {
        this.metadata = new Metadata(stored);
        this.contents = new Contents(stored.contents);
    }

    @Override
    public SnapshotMetadata getMetadata() {
        return metadata;
    }

    @Override
    public SnapshotContents getSnapshotContents() {
        return contents;
    }
}
