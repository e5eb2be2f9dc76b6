/*
 * Copies size, margins and d_2 values from one LayoutParams onto another and returns the target,
 * so callers can reuse an existing params object.
 */
package layout;

import android.view.ViewGroup.LayoutParams;
import android.view.ViewGroup.MarginLayoutParams;

import com.yandex.div.internal.widget.d_2;

public abstract class LayoutParamsUtils {
    public static final LayoutParams copyLayoutParams(LayoutParams targetParams, LayoutParams fromParams) {
        return copyLayoutParamsInto(targetParams, fromParams);
    }

    private static final LayoutParams copyLayoutParamsInto(LayoutParams targetParams, LayoutParams fromParams) {
        // A null source returns the target untouched; the target must be non-null, since its
        // fields are written next.
        if (fromParams == null) {
            return targetParams;
        }
        targetParams.width = fromParams.width;
        targetParams.height = fromParams.height;
        // Margins move only when both objects are MarginLayoutParams; otherwise only width and
        // height are copied.
        if ((targetParams instanceof MarginLayoutParams) && (fromParams instanceof MarginLayoutParams)) {
            MarginLayoutParams lpParent = (MarginLayoutParams) targetParams;
            MarginLayoutParams lpChild = (MarginLayoutParams) fromParams;
            lpParent.leftMargin = lpChild.leftMargin;
            lpParent.topMargin = lpChild.topMargin;
            lpParent.rightMargin = lpChild.rightMargin;
            lpParent.bottomMargin = lpChild.bottomMargin;
            // Start and end are set only when the source uses relative margins; otherwise the
            // target keeps whatever start and end it had.
            if (lpChild.isMarginRelative()) {
                lpParent.setMarginStart(lpChild.getMarginStart());
                lpParent.setMarginEnd(lpChild.getMarginEnd());
            }
        }
        // This branch also needs both objects to be d_2 and runs regardless of the margin branch.
        if ((targetParams instanceof d_2) && (fromParams instanceof d_2)) {
            d_2 targetCoordinatesParams = (d_2) targetParams;
            d_2 fromCoordinatesParams = (d_2) fromParams;
            targetCoordinatesParams.p(fromCoordinatesParams.f());
            targetCoordinatesParams.o(fromCoordinatesParams.e());
        }
        return targetParams;
    }

}
