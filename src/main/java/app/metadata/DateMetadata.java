/*
 * Abstract field that turns a long in a Bundle into a Date; a missing key reads as 0 milliseconds,
 * the start of the epoch.
 */
package app.metadata;

import android.os.Bundle;

import java.util.Date;

import app.fields.ValueBundleField;

public abstract class DateMetadata extends ValueBundleField {
	public DateMetadata(String str, int i) {
		super(str, i);
	}

	@Override
	protected final Object readValue(Bundle bundle) {
		return new Date(bundle.getLong(getName()));
	}
}
