/*
 * Reads a string ArrayList stored under the field's name, or null when it is absent; the field's
 * own name is the only entry in its first collection.
 */
package app.metadata;

import android.os.Bundle;

import java.util.Collections;

import app.fields.CollectionBundleField;

public final class StringListMetadata extends CollectionBundleField {
	public StringListMetadata(String str, int i) {
		super(str, Collections.singleton(str), Collections.emptySet(), 4300000);
	}

	@Override
	protected final Object readValue(Bundle bundle) {
		return bundle.getStringArrayList(getName());
	}
}
