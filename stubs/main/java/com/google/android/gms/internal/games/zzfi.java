// Stand-in for a Play Games internal service type (not served).
package com.google.android.gms.internal.games;

public interface zzfi {
}
