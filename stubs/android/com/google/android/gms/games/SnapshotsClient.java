// Stand-in for Play Games Services v2's SnapshotsClient: the Play Games service is not here; saved games are kept in
// memory by the stand-in.
package com.google.android.gms.games;

import androidx.annotation.Nullable;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.games.snapshot.Snapshot;
import com.google.android.gms.games.snapshot.SnapshotMetadata;
import com.google.android.gms.games.snapshot.SnapshotMetadataChange;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public final class SnapshotsClient {
    public static final int RESOLUTION_POLICY_MOST_RECENTLY_MODIFIED = 3;

    /** GamesStatusCodes.STATUS_SNAPSHOT_NOT_FOUND */
    static final int STATUS_SNAPSHOT_NOT_FOUND = 26570;

    public static final class DataOrConflict<T> {
        private final T data;

        DataOrConflict(@Nullable T data) {
            this.data = data;
        }

        @Nullable
        public T getData() {
            return data;
        }
    }

    SnapshotsClient() {
    }

    /**
     * The conflictPolicy argument is ignored. This stub keeps one copy of each save, so it never
     * reports a conflict, and a successful open always carries data.
     */
    public Task<DataOrConflict<Snapshot>> open(String fileName, boolean createIfNotFound, int conflictPolicy) {
        StandInSnapshot.Stored stored = StandInGames.storedSnapshot(fileName, createIfNotFound);
        if (stored == null) {
            return Tasks.forException(new ApiException(new Status(STATUS_SNAPSHOT_NOT_FOUND)));
        }
        return Tasks.forResult(new DataOrConflict<Snapshot>(new StandInSnapshot(stored)));
    }

    public Task<SnapshotMetadata> commitAndClose(Snapshot snapshot, SnapshotMetadataChange metadataChange) {
        StandInSnapshot.Stored stored = StandInGames.commit((StandInSnapshot) snapshot, metadataChange.getDescription());
        return Tasks.forResult(new StandInSnapshot.Metadata(stored));
    }

    public Task<Void> discardAndClose(Snapshot snapshot) {
        // An opened snapshot works on a copy, so discarding it leaves the stored save as it was.
        return Tasks.forResult(null);
    }

    public Task<String> delete(SnapshotMetadata metadata) {
        if (!StandInGames.delete(metadata.getUniqueName())) {
            return Tasks.forException(new ApiException(new Status(STATUS_SNAPSHOT_NOT_FOUND)));
        }
        return Tasks.forResult(metadata.getSnapshotId());
    }
}
