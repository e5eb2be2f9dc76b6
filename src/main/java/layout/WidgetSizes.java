/*
 * Exposes two float readings of a d_2 object through public wrappers that delegate to private
 * accessors calling d() and i().
 */
package layout;

import com.yandex.div.internal.widget.d_2;

public abstract class WidgetSizes {
    public static final float getWidthValue(d_2 params) {
        return widthOf(params);
    }

    public static final float getHeightValue(d_2 params) {
        return heightOf(params);
    }

    private static final float widthOf(d_2 params) {
        return params.d();
    }

    private static final float heightOf(d_2 params) {
        return params.i();
    }
}
