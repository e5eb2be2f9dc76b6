package app.profile;

import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
import com.google.android.gms.games.internal.player.StockProfileImageEntity;

/**
 * A Creator to construct a StockProfileImageEntity from a Parcel.
 */
public final class StockProfileImageCreator
        implements Parcelable.Creator<StockProfileImageEntity> {

    /**
     * Create a StockProfileImageEntity from a Parcel.
     * Field 1 is read as a String and field 2 as a Uri; other fields are skipped.
     *
     * @param source the source Parcel.
     * @return the StockProfileImageEntity instance.
     */
    @Override
    public final StockProfileImageEntity createFromParcel(Parcel source) {
        // validateObjectHeader returns the parcel position where this object ends. Fields are read
        // only up to that position, so data after the object stays for the next reader.
        int end = SafeParcelReader.validateObjectHeader(source);
        // A field absent from the parcel leaves its value null, and the entity is built with that
        // null. If an id occurs twice, the later value wins.
        String imageUrl = null;
        Uri imageUri = null;
        while (source.dataPosition() < end) {
            int header = SafeParcelReader.readHeader(source);
            int fieldId = SafeParcelReader.getFieldId(header);
            if (fieldId == 1) {
                imageUrl = SafeParcelReader.createString(source, header);
            } else if (fieldId == 2) {
                imageUri = SafeParcelReader.createParcelable(source, header, Uri.CREATOR);
            } else {
                // Unknown ids are skipped using the length in their header, so parcels with extra
                // fields still parse.
                SafeParcelReader.skipUnknownField(source, header);
            }
        }
        // Throws if reading did not stop exactly at the object's end position.
        SafeParcelReader.ensureAtEnd(source, end);
        return new StockProfileImageEntity(imageUrl, imageUri);
    }

    /**
     * Create a new array of StockProfileImageEntity objects.
     *
     * @param size the size of the array.
     * @return the array instance.
     */
    @Override
    public final StockProfileImageEntity[] newArray(int size) {
        return new StockProfileImageEntity[size];
    }
}
