// Stand-in for the default methods of an SDK error listener.
package errors;

public abstract class ErrorListenerDefaults {
    public static void onErrorWithMessage(ErrorListener listener, Exception e, String message) { listener.onError(e); }
}
