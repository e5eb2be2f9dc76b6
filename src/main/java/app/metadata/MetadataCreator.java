/*
 * Rebuilds a zzq from a parcel block of tagged fields: id 2 is the name string, id 3 a long and id
 * 4 an int, and any other id is skipped.
 */
package app.metadata;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.drive.metadata.internal.zzq;

import app.parcel.ParcelReader;

public final class MetadataCreator implements Parcelable.Creator {
	@Override
	public final Object createFromParcel(Parcel parcel) {
		String name = null;
		int end = ParcelReader.validateHeader(parcel);
		// These are the defaults for absent fields: a parcel holding only id 2 yields zzq(name, 0,
		// -1).
		long j = 0;
		int i = -1;
		while (parcel.dataPosition() < end) {
			int header = ParcelReader.readHeader(parcel);
			int fieldId = ParcelReader.getFieldId(header);
			if (fieldId == 2) {
				name = ParcelReader.readString(parcel, header);
			} else if (fieldId == 3) {
				j = ParcelReader.readLong(parcel, header);
			} else if (fieldId != 4) {
				ParcelReader.skipField(parcel, header);
			} else {
				i = ParcelReader.readInt(parcel, header);
			}
		}
		ParcelReader.ensureAtEnd(parcel, end);
		return new zzq(name, j, i);
	}

	@Override
	public final Object[] newArray(int i) {
		return new zzq[i];
	}
}
