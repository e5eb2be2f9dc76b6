// Stand-in for a Drive internal cleaner holder (not served).
package com.google.android.gms.internal.drive;

import app.metadata.Cleaner;

public final class Y_2 {
    public static Cleaner e;
}
