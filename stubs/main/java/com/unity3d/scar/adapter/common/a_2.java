// Stand-in for a Unity ads adapter signals group (not served).
package com.unity3d.scar.adapter.common;

public class a_2 {
}
