/*
 * Abstract list field whose readValue goes through the overridable readParcelableList, so a
 * subclass can change how the list is fetched.
 */
package app.metadata;

import android.os.Bundle;

import java.util.Collection;

import app.fields.CollectionBundleField;

public abstract class ParcelableListMetadata extends CollectionBundleField {
	public ParcelableListMetadata(String str, Collection collection, Collection collection2, int i) {
		super(str, collection, collection2, i);
	}

	@Override
	protected Object readValue(Bundle bundle) {
		return readParcelableList(bundle);
	}

	protected Collection readParcelableList(Bundle bundle) {
		// Gives null when the name is absent.
		return bundle.getParcelableArrayList(getName());
	}
}
