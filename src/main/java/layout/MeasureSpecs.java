/*
 * Builds observable and vetoable Kotlin property delegates from an initial value and a Callback,
 * and wraps MeasureSpec mode tests and construction for EXACTLY, AT_MOST and UNSPECIFIED.
 */
package layout;

import android.view.View.MeasureSpec;

import app.callbacks.Callback;

import kotlin.properties.ReadWriteProperty;

public abstract class MeasureSpecs {
    public static final ReadWriteProperty observableProperty(Object initialValue, Callback callback) {
        return new ObservablePropertyDelegate(initialValue, callback);
    }

    /**
     * When bit value 2 is set in mask, the given callback is discarded and null is passed on; the
     * last parameter is never read.
     */
    public static ReadWriteProperty observableProperty(Object initialValue, Callback callback, int mask, Object ignored) {
        if ((mask & 2) != 0) {
            callback = null;
        }
        return observableProperty(initialValue, callback);
    }

    public static final ReadWriteProperty vetoableProperty(Object initialValue, Callback callback) {
        return new VetoablePropertyDelegate(initialValue, callback);
    }

    /**
     * Applies the same mask rule as the four-argument observableProperty.
     */
    public static ReadWriteProperty vetoableProperty(Object initialValue, Callback callback, int mask, Object ignored) {
        if ((mask & 2) != 0) {
            callback = null;
        }
        return vetoableProperty(initialValue, callback);
    }

    public static final boolean isExactlyMeasureSpec(int measureSpec) {
        // Only the mode bits are compared, so any size paired with EXACTLY passes.
        return MeasureSpec.getMode(measureSpec) == MeasureSpec.EXACTLY;
    }

    public static final boolean isUnspecifiedMeasureSpec(int measureSpec) {
        return MeasureSpec.getMode(measureSpec) == MeasureSpec.UNSPECIFIED;
    }

    public static final int makeAtMostSpec(int size) {
        return MeasureSpec.makeMeasureSpec(size, MeasureSpec.AT_MOST);
    }

    public static final int makeExactSpec(int size) {
        return MeasureSpec.makeMeasureSpec(size, MeasureSpec.EXACTLY);
    }

    public static final int makeUnspecifiedSpec() {
        // Size 0 is passed because UNSPECIFIED places no bound on the child.
        return MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
    }
}
