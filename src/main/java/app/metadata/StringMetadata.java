/*
 * Reads a string stored under the field's name, or null when the key is absent.
 */
package app.metadata;

import android.os.Bundle;

import app.fields.BundleField;

public class StringMetadata extends BundleField {

	public StringMetadata(String str, int i) {
		super(str, i);
	}

	@Override
	protected final Object readValue(Bundle bundle) {
		return bundle.getString(getName());
	}
}
