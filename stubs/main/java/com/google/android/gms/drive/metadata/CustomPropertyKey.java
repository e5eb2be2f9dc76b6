// Stand-in for Drive CustomPropertyKey (not served).
package com.google.android.gms.drive.metadata;

import android.os.Parcelable;

public class CustomPropertyKey {
    /**
     * Null here; the real key supplies a parcel creator.
     */
    public static final Parcelable.Creator CREATOR = null;
}
