// Stand-in for a DivKit expression.
package ui.binding;

import app.callbacks.Callback;

public interface ValueSource {
    Object get(ValueKey key);

    void dispatch(ValueKey key, Callback callback);
}
