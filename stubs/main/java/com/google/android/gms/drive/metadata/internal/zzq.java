// Stand-in for a Drive internal metadata value (not served).
package com.google.android.gms.drive.metadata.internal;

public class zzq {
    public zzq(String name, long value, int type) {}
}
