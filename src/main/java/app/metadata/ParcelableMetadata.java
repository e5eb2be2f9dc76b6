/*
 * Abstract field that reads one Parcelable stored under its name and casts it to
 * ReflectedParcelable. An absent key gives null; any other Parcelable type gives a
 * ClassCastException.
 */
package app.metadata;

import android.os.Bundle;

import com.google.android.gms.common.internal.ReflectedParcelable;

import java.util.Collection;

import app.fields.BundleField;

public abstract class ParcelableMetadata extends BundleField {
	public ParcelableMetadata(String str, Collection collection, Collection collection2, int i) {
		super(str, collection, collection2, i);
	}

	@Override
	protected final Object readValue(Bundle bundle) {
		return (ReflectedParcelable) bundle.getParcelable(getName());
	}
}
