// Stand-in for the Unity ads adapter error (not served).
package com.unity3d.scar.adapter.common;

import adcommon.AdConfig;

public class b_2 {
    public static b_2 g(AdConfig config) { return new b_2(); }

    public static b_2 a(AdConfig config) { return new b_2(); }
}
