// Stand-in for the DivKit size conversions.
package ui.transition;

import android.util.DisplayMetrics;
import android.util.TypedValue;

public abstract class DisplayUtils {
    public static int convertSpToPx(int sp, DisplayMetrics m) { return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, sp, m); }

    public static int convertDpToPx(int dp, DisplayMetrics m) { return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, m); }
}
