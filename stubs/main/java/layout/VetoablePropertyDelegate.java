// Stand-in for the DivKit vetoable property delegate.
package layout;

import app.callbacks.Callback;

import kotlin.properties.ObservableProperty;

public class VetoablePropertyDelegate extends ObservableProperty<Object> {
    public VetoablePropertyDelegate(Object initialValue, Callback callback) { super(initialValue); }
}
