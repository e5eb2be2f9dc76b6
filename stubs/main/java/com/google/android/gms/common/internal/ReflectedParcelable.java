// Stand-in for Play services ReflectedParcelable (not served).
package com.google.android.gms.common.internal;

public interface ReflectedParcelable extends android.os.Parcelable {
}
