/*
 * Stores one AdCallback for subclasses; each setCallback replaces the previous one.
 */
package app.ads;

import adcommon.AdCallback;

public abstract class AdCallbackHolder {
    protected AdCallback callback;

    public void setCallback(AdCallback callback) {
        this.callback = callback;
    }
}
