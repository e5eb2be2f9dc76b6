// Stand-in for Play services SafeParcelReader (not served).
package com.google.android.gms.common.internal.safeparcel;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * This stub reads no parcel bytes; the real methods consume headers and fields.
 */
public class SafeParcelReader {
    public static int validateObjectHeader(Parcel p) { return 0; }
    public static int readHeader(Parcel p) { return 0; }
    public static int getFieldId(int header) { return 0; }
    public static String createString(Parcel p, int header) { return null; }
    public static <T> T createParcelable(Parcel p, int header, Parcelable.Creator<T> creator) { return null; }
    public static void skipUnknownField(Parcel p, int header) {}
    public static void ensureAtEnd(Parcel p, int end) {}
}
