// Stand-in for Play Games SnapshotMetadataEntity (not served).
package com.google.android.gms.games.snapshot;

import android.os.Parcelable;

public class SnapshotMetadataEntity {
    /**
     * Null here; the real entity supplies a parcel creator.
     */
    public static final Parcelable.Creator<SnapshotMetadataEntity> CREATOR = null;
}
