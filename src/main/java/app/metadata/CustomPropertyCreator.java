/*
 * Rebuilds a zzc from a parcel block of tagged fields. The block's end position is read first,
 * then each field header decides whether it holds the CustomPropertyKey (id 2) or the string (id
 * 3); any other id is skipped, and the position must finish exactly at the block end.
 */
package app.metadata;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.drive.metadata.CustomPropertyKey;
import com.google.android.gms.drive.metadata.internal.zzc;

import app.parcel.ParcelReader;

public final class CustomPropertyCreator implements Parcelable.Creator {
	@Override
	public final Object createFromParcel(Parcel parcel) {
		// A field missing from the parcel stays null in the result.
		CustomPropertyKey customPropertyKey = null;
		String str = null;
		int end = ParcelReader.validateHeader(parcel);
		while (parcel.dataPosition() < end) {
			int header = ParcelReader.readHeader(parcel);
			switch (ParcelReader.getFieldId(header)) {
				case 2:
					customPropertyKey = (CustomPropertyKey) ParcelReader.readParcelable(parcel, header, CustomPropertyKey.CREATOR);
					break;
				case 3:
					str = ParcelReader.readString(parcel, header);
					break;
				default:
					ParcelReader.skipField(parcel, header);
					break;
			}
		}
		ParcelReader.ensureAtEnd(parcel, end);
		return new zzc(customPropertyKey, str);
	}

	@Override
	public final Object[] newArray(int i) {
		return new zzc[i];
	}
}
