/*
 * Reads a long stored under the field's name, or 0 when the key is missing.
 */
package app.metadata;

import android.os.Bundle;

import app.fields.BundleField;

public class LongMetadata extends BundleField {

	public LongMetadata(String str, int i) {
		super(str, 4300000);
	}

	@Override
	protected final Object readValue(Bundle bundle) {
		return Long.valueOf(bundle.getLong(getName()));
	}
}
