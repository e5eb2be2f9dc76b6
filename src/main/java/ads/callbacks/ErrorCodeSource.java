/*
 * Interface for objects that expose an integer error code through getCode.
 */
package ads.callbacks;

public interface ErrorCodeSource {
    int getCode();
}
