// Stand-in for Play services SafeParcelReader (renamed).
package app.parcel;

import android.os.Parcel;
import android.os.Parcelable;

public abstract class ParcelReader {
    /**
     * Here every method reads nothing, returning 0 or null; SafeParcelReader reads the parcel.
     */
    public static int beginHeader(Parcel p) { return 0; }
    public static int validateHeader(Parcel p) { return 0; }
    public static int readHeader(Parcel p) { return 0; }
    public static int getFieldId(int header) { return 0; }
    public static String readString(Parcel p, int header) { return null; }
    public static int readInt(Parcel p, int header) { return 0; }
    public static long readLong(Parcel p, int header) { return 0; }
    public static Object readParcelable(Parcel p, int header, Parcelable.Creator creator) { return null; }
    public static void skipField(Parcel p, int header) {}
    public static void finishHeader(Parcel p, int end) {}
    public static void ensureAtEnd(Parcel p, int end) {}
}
