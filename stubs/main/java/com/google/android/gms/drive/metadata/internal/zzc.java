// Stand-in for a Drive internal custom property (not served).
package com.google.android.gms.drive.metadata.internal;

import com.google.android.gms.drive.metadata.CustomPropertyKey;

public class zzc {
    public zzc(CustomPropertyKey key, String value) {}
}
