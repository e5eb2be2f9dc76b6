// Stand-in for an app measurement internal (not served).
package com.google.android.gms.internal.measurement;

import android.content.Context;
import android.os.Bundle;

import measurement.MeasurementSdk;

public class T0_2 {
    public static T0_2 p(Context context, String a, String b, String c, Bundle extras) { return new T0_2(); }

    public MeasurementSdk m() { return null; }
}
