// Stand-in for Play services Feature (not served).
package com.google.android.gms.common;

public class Feature {
    /**
     * The arguments are dropped here; the real Feature keeps its name and version.
     */
    public Feature(String name, int version, long longVersion) {}
}
