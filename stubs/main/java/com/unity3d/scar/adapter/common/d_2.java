// Stand-in for the Unity ads adapter error handler (not served).
package com.unity3d.scar.adapter.common;

public interface d_2 {
    void handleError(b_2 error);
}
