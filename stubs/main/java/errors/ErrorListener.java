// Stand-in for an SDK error listener.
package errors;

public interface ErrorListener {
    void onError(Exception e);

    void onErrorWithMessage(Exception e, String message);
}
