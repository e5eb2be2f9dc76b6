/*
 * Base checked exception pairing a message with an Intent kept for resolving it.
 */
package app.dialog;

import android.content.Intent;

public abstract class ResolvableException extends Exception {
    private final Intent resolution;

    public ResolvableException(String str, Intent intent) {
        super(str);
        this.resolution = intent;
    }
}
