// Stand-in for Drive internal metadata fields (not served).
package com.google.android.gms.internal.drive;

import app.fields.FieldDescriptor;

public final class a0_2 {
    public static FieldDescriptor a, b, c, d, e, f;
}
