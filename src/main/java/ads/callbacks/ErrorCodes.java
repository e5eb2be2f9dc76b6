/*
 * Static helper that reads the error code of any ErrorCodeSource by calling its getCode.
 */
package ads.callbacks;

public abstract class ErrorCodes {
    public static int codeOf(ErrorCodeSource codeSource) {
        return codeSource.getCode();
    }
}
