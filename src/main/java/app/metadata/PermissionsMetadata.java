/*
 * Parcelable field whose first collection lists five dotted sub-names built from the field's own
 * name; the second collection is empty.
 */
package app.metadata;

import java.util.Arrays;
import java.util.Collections;

public final class PermissionsMetadata extends ParcelableMetadata {
	public PermissionsMetadata(String name, int flags) {
		super(name, Arrays.asList(new String[]{
				qualifiedName(name, "permissionId"),
				qualifiedName(name, "displayName"),
				qualifiedName(name, "picture"),
				qualifiedName(name, "isAuthenticatedUser"),
				qualifiedName(name, "emailAddress")
		}), Collections.emptyList(), 6000000);
	}

	private static String qualifiedName(String objectName, String fieldName) {
		// Joins the two parts with a dot: permissions and displayName give
		// permissions.displayName. A null part becomes the text null.
		String valueOf = String.valueOf(objectName);
		String valueOf2 = String.valueOf(fieldName);
		StringBuilder sb = new StringBuilder(valueOf.length() + 1 + valueOf2.length());
		sb.append(valueOf);
		sb.append(".");
		sb.append(valueOf2);
		return sb.toString();
	}
}
