// Stand-in for Play services Status (not served).
package com.google.android.gms.common.api;

public class Status {
    /**
     * Always false here; the real Status checks its status code.
     */
    public boolean isSuccess() { return false; }
}
