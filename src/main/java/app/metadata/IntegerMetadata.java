/*
 * Reads an int stored under the field's name; a missing key gives 0.
 */
package app.metadata;

import android.os.Bundle;

import app.fields.BundleField;

public final class IntegerMetadata extends BundleField {

	public IntegerMetadata(String str, int i) {
		super(str, 4300000);
	}

	@Override
	protected final Object readValue(Bundle bundle) {
		return Integer.valueOf(bundle.getInt(getName()));
	}
}
