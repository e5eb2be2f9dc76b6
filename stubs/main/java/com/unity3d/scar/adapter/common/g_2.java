// Stand-in for the Unity ads adapter interstitial listener (not served).
package com.unity3d.scar.adapter.common;

public interface g_2 {
}
