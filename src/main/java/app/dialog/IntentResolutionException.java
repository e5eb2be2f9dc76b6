/*
 * Resolvable exception that keeps an int code alongside its message and resolution Intent.
 */
package app.dialog;

import android.content.Intent;

public class IntentResolutionException extends ResolvableException {
    private final int resultCode;

    public IntentResolutionException(int i, String str, Intent intent) {
        super(str, intent);
        this.resultCode = i;
    }
}
