// Stand-in for Play Games SnapshotEntity (not served).
package com.google.android.gms.games.snapshot;

public class SnapshotEntity {
    public SnapshotEntity(SnapshotMetadataEntity metadata, SnapshotContentsEntity contents) {}
}
