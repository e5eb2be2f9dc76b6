/*
 * Reads a boolean stored in a Bundle under the field's own name; a missing key gives false, as
 * Bundle.getBoolean returns.
 */
package app.metadata;

import android.os.Bundle;

import java.util.Collection;

import app.fields.BundleField;

public class BooleanMetadata extends BundleField {

	public BooleanMetadata(String name, Collection collection, Collection collection2, int i) {
		super(name, collection, collection2, 7000000);
	}

	@Override
	protected final Object readValue(Bundle bundle) {
		return Boolean.valueOf(bundle.getBoolean(getName()));
	}

	public BooleanMetadata(String str, int i) {
		super(str, i);
	}
}
