/*
 * Adapts an ErrorSink to the ErrorListener interface by holding one handler for its whole life.
 */
package ads.callbacks;

import errors.ErrorListener;
import errors.ErrorListenerDefaults;

public final class ErrorForwarder implements ErrorListener {
    public final ErrorSink handler;

    public ErrorForwarder(ErrorSink handler) {
        this.handler = handler;
    }

    @Override
    public final void onError(Exception exc) {
        // The handler is passed explicitly, so ErrorSink.deliverError decides what happens with
        // the exception.
        ErrorSink.deliverError(this.handler, exc);
    }

    @Override
    public void onErrorWithMessage(Exception exc, String str) {
        // Message-carrying errors go through the shared ErrorListenerDefaults routine, with this
        // forwarder as the listener.
        ErrorListenerDefaults.onErrorWithMessage(this, exc, str);
    }
}
