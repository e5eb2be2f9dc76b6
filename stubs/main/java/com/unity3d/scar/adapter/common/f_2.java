// Stand-in for the Unity ads adapter banner listener (not served).
package com.unity3d.scar.adapter.common;

public interface f_2 {
}
