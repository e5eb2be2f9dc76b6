/*
 * Checked exception carrying only an int status code, with no message.
 */
package app.dialog;

public final class StatusCodeException extends Exception {
    public final int statusCode;

    public StatusCodeException(int i) {
        this.statusCode = i;
    }
}
