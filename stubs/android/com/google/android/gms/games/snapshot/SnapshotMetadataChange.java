// Stand-in for Play Games Services v2's SnapshotMetadataChange: the Play Games service is not here; saved games are
// kept in memory by the stand-in.
package com.google.android.gms.games.snapshot;

import androidx.annotation.Nullable;

public final class SnapshotMetadataChange {
    private final String description;

    private SnapshotMetadataChange(String description) {
        this.description = description;
    }

    @Nullable
    public String getDescription() {
        return description;
    }

    public static final class Builder {
        private String description;

        public Builder() {
        }

        public Builder setDescription(String description) {
            this.description = description;
            return this;
        }

        public SnapshotMetadataChange build() {
            return new SnapshotMetadataChange(description);
        }
    }
}
