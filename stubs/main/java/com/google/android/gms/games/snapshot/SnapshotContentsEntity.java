// Stand-in for Play Games SnapshotContentsEntity (not served).
package com.google.android.gms.games.snapshot;

import android.os.Parcelable;

import com.google.android.gms.drive.Contents;

public class SnapshotContentsEntity {
    public static final Parcelable.Creator<SnapshotContentsEntity> CREATOR = null;

    /**
     * The contents are dropped and CREATOR is null, unlike the real parcelable entity.
     */
    public SnapshotContentsEntity(Contents contents) {}
}
