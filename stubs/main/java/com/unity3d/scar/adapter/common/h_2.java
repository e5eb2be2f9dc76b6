// Stand-in for the Unity ads adapter rewarded listener (not served).
package com.unity3d.scar.adapter.common;

public interface h_2 {
}
