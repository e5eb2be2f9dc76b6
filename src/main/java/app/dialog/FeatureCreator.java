/*
 * Rebuilds a Feature from a parcel of tagged fields. beginHeader gives the end position, and the
 * loop reads each field header until that point. It uses the header's id to store a string (1), an
 * int (2) or a long (3). Fields that never appear keep their defaults of null, 0 and -1.
 */
package app.dialog;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.Feature;

import app.parcel.ParcelReader;

public final class FeatureCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        int validateObjectHeader = ParcelReader.beginHeader(parcel);
        String readString = null;
        int readInt = 0;
        long readLong = -1;
        while (parcel.dataPosition() < validateObjectHeader) {
            int header = ParcelReader.readHeader(parcel);
            int fieldId = ParcelReader.getFieldId(header);
            if (fieldId == 1) {
                readString = ParcelReader.readString(parcel, header);
            } else if (fieldId == 2) {
                readInt = ParcelReader.readInt(parcel, header);
            } else if (fieldId != 3) {
                ParcelReader.skipField(parcel, header);
            } else {
                readLong = ParcelReader.readLong(parcel, header);
            }
        }
        ParcelReader.finishHeader(parcel, validateObjectHeader);
        return new Feature(readString, readInt, readLong);
    }

    @Override
    public final Object[] newArray(int i) {
        return new Feature[i];
    }
}
