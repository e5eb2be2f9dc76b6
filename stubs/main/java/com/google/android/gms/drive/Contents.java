// Stand-in for Drive Contents (not served).
package com.google.android.gms.drive;

import android.os.Parcelable;

public class Contents {
    /**
     * Null here; the real class supplies a parcel creator.
     */
    public static final Parcelable.Creator<Contents> CREATOR = null;
}
