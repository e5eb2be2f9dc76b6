// Stand-in for the DivKit observable property delegate.
package layout;

import app.callbacks.Callback;

import kotlin.properties.ObservableProperty;

public class ObservablePropertyDelegate extends ObservableProperty<Object> {
    public ObservablePropertyDelegate(Object initialValue, Callback callback) { super(initialValue); }
}
