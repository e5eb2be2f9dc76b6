/*
 * Static helpers for a RecyclerView whose layout manager is a LinearLayoutManager. They pick a
 * target item for a Direction, count items, measure scroll offset and range along the layout axis,
 * and smooth-scroll to an absolute offset given in px, sp or dp. Each public method forwards to a
 * private one, and every enum switch reads the WhenMappings tables. Orientation 0 means horizontal
 * and 1 vertical. Without a LinearLayoutManager, position lookups return -1 and scrolling does
 * nothing, while offset and range fall back to the vertical axis.
 */
package app.recycler;

import android.util.DisplayMetrics;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import units.Unit;

import kotlin.NoWhenBranchMatchedException;

import ui.transition.DisplayUtils;

public abstract class RecyclerViewUtilsKt {
    /**
     * True when the list can still scroll forward (direction 1) along its layout axis; false
     * without a LinearLayoutManager or with any other orientation.
     */
    private static final boolean canScrollMain(RecyclerView $this$canScrollMain) {
        LinearLayoutManager layoutManager = getLinearLayoutManager($this$canScrollMain);
        Integer orientation = layoutManager == null ? null : Integer.valueOf(layoutManager.getOrientation());
        if (orientation != null && orientation.intValue() == 0) {
            return $this$canScrollMain.canScrollHorizontally(1);
        }
        if (orientation == null || orientation.intValue() != 1) {
            return false;
        }
        return $this$canScrollMain.canScrollVertically(1);
    }

    /**
     * PREVIOUS gives the first fully visible item. NEXT gives the first fully visible item while
     * more content lies ahead, and the last one once the end is reached. For example, with items 7
     * to 9 fully visible at the end, NEXT returns 9. Returns -1 without a LinearLayoutManager.
     */
    private static final int findCompletePosition(RecyclerView $this$findCompletePosition, Direction direction) {
        LinearLayoutManager linearLayoutManager = getLinearLayoutManager($this$findCompletePosition);
        if (linearLayoutManager == null) {
            return -1;
        }
        LinearLayoutManager layoutManager = linearLayoutManager;
        int i = WhenMappings.$EnumSwitchMapping$0[direction.ordinal()];
        // Any Direction not in the mapping table maps to 0 and throws here.
        if (i != 1 && i != 2) {
            throw new NoWhenBranchMatchedException();
        }
        if (i == 1) {
            return layoutManager.findFirstCompletelyVisibleItemPosition();
        }
        return canScrollMain($this$findCompletePosition) ? layoutManager.findFirstCompletelyVisibleItemPosition() : layoutManager.findLastCompletelyVisibleItemPosition();
    }

    /**
     * Used when no item is fully visible: PREVIOUS takes the last partly visible item and NEXT
     * takes the first.
     */
    private static final int findEdgePosition(LinearLayoutManager $this$findEdgePosition, Direction direction) {
        int i = WhenMappings.$EnumSwitchMapping$0[direction.ordinal()];
        if (i == 1) {
            return $this$findEdgePosition.findLastVisibleItemPosition();
        }
        if (i == 2) {
            return $this$findEdgePosition.findFirstVisibleItemPosition();
        }
        throw new NoWhenBranchMatchedException();
    }

    private static final int resolveTargetPosition(RecyclerView $this$resolveTargetPosition, Direction direction) {
        // A -1 from findCompletePosition, as when no item is fully visible, falls through to
        // findEdgePosition.
        Integer it = Integer.valueOf(findCompletePosition($this$resolveTargetPosition, direction));
        if (it.intValue() == -1) {
            it = null;
        }
        if (it != null) {
            return it.intValue();
        }
        LinearLayoutManager linearLayoutManager = getLinearLayoutManager($this$resolveTargetPosition);
        return linearLayoutManager != null ? findEdgePosition(linearLayoutManager, direction) : -1;
    }

    public static final int findTargetPosition(RecyclerView $this$findTargetPosition, Direction direction) {
        return resolveTargetPosition($this$findTargetPosition, direction);
    }

    /**
     * Works with any layout manager, not only a linear one, and returns 0 when none is set.
     */
    private static final int countItems(RecyclerView $this$countItems) {
        RecyclerView.LayoutManager layoutManager = $this$countItems.getLayoutManager();
        return layoutManager == null ? 0 : layoutManager.getItemCount();
    }

    public static final int getItemCount(RecyclerView $this$itemCount) {
        return countItems($this$itemCount);
    }

    private static final LinearLayoutManager getLinearLayoutManager(RecyclerView $this$getLinearLayoutManager) {
        RecyclerView.LayoutManager layoutManager = $this$getLinearLayoutManager.getLayoutManager();
        if (layoutManager instanceof LinearLayoutManager) {
            return (LinearLayoutManager) layoutManager;
        }
        return null;
    }

    /**
     * Only a horizontal LinearLayoutManager reads the horizontal offset; every other case,
     * including no manager, reads the vertical one.
     */
    private static final int computeScrollOffset(RecyclerView $this$computeScrollOffset) {
        LinearLayoutManager layoutManager = getLinearLayoutManager($this$computeScrollOffset);
        Integer orientation = layoutManager == null ? null : Integer.valueOf(layoutManager.getOrientation());
        if (orientation == null || orientation.intValue() != 0) {
            return $this$computeScrollOffset.computeVerticalScrollOffset();
        }
        return $this$computeScrollOffset.computeHorizontalScrollOffset();
    }

    public static final int getScrollOffset(RecyclerView $this$scrollOffset) {
        return computeScrollOffset($this$scrollOffset);
    }

    /**
     * Largest offset reachable along the axis: the total range minus the view's extent plus both
     * paddings. For example, a vertical range of 3000, height 1000 and padding 20 and 20 give
     * 2040.
     */
    private static final int computeScrollRange(RecyclerView $this$computeScrollRange) {
        LinearLayoutManager layoutManager = getLinearLayoutManager($this$computeScrollRange);
        Integer orientation = layoutManager == null ? null : Integer.valueOf(layoutManager.getOrientation());
        if (orientation == null || orientation.intValue() != 0) {
            return ($this$computeScrollRange.computeVerticalScrollRange() - $this$computeScrollRange.getHeight()) + $this$computeScrollRange.getPaddingTop() + $this$computeScrollRange.getPaddingBottom();
        }
        return ($this$computeScrollRange.computeHorizontalScrollRange() - $this$computeScrollRange.getWidth()) + $this$computeScrollRange.getPaddingLeft() + $this$computeScrollRange.getPaddingRight();
    }

    public static final int getScrollRange(RecyclerView $this$scrollRange) {
        return computeScrollRange($this$scrollRange);
    }

    /**
     * amount is an absolute target offset, not a delta, so the distance scrolled is the converted
     * value minus the current offset. For example, 2040 px with the offset at 500 scrolls by 1540,
     * and a target below the current offset scrolls backward.
     */
    private static final void scrollBy(RecyclerView $this$scrollBy, int amount, Unit unit, DisplayMetrics metrics) {
        int px;
        int i = WhenMappings.$EnumSwitchMapping$1[unit.ordinal()];
        if (i == 1) {
            px = amount;
        } else if (i == 2) {
            px = DisplayUtils.convertSpToPx(amount, metrics);
        } else if (i == 3) {
            px = DisplayUtils.convertDpToPx(amount, metrics);
        } else {
            // A Unit missing from the table maps to 0 and throws here, before the layout manager
            // is checked.
            throw new NoWhenBranchMatchedException();
        }
        LinearLayoutManager layoutManager = getLinearLayoutManager($this$scrollBy);
        if (layoutManager == null) {
            return;
        }
        int orientation = layoutManager.getOrientation();
        // Orientations other than 0 and 1 scroll nothing.
        if (orientation == 0) {
            $this$scrollBy.smoothScrollBy(px - $this$scrollBy.computeHorizontalScrollOffset(), 0);
        } else if (orientation == 1) {
            $this$scrollBy.smoothScrollBy(0, px - $this$scrollBy.computeVerticalScrollOffset());
        }
    }

    public static final void scrollByUnit(RecyclerView $this$scrollByUnit, int distance, Unit unit, DisplayMetrics metrics) {
        scrollBy($this$scrollByUnit, distance, unit, metrics);
    }

    private static final void scrollToEndPx(RecyclerView $this$scrollToEndPx, DisplayMetrics metrics) {
        // The range is already in pixels, so Unit.PX skips conversion and metrics goes unused.
        scrollBy($this$scrollToEndPx, computeScrollRange($this$scrollToEndPx), Unit.PX, metrics);
    }

    public static final void scrollToEnd(RecyclerView $this$scrollToEnd, DisplayMetrics metrics) {
        scrollToEndPx($this$scrollToEnd, metrics);
    }

    // Maps enum constants to the branch numbers used by the switches above.
    static class WhenMappings {

        /**
         * Indexed by Direction ordinal: PREVIOUS gives 1 and NEXT gives 2, while any other
         * constant stays 0.
         */
        public static final int[] $EnumSwitchMapping$0;

        /**
         * Indexed by Unit ordinal: PX gives 1, SP gives 2 and DP gives 3.
         */
        public static final int[] $EnumSwitchMapping$1;

        static {
            // The arrays are sized from values(), so every ordinal is a valid index.
            int[] iArr = new int[Direction.values().length];
            iArr[Direction.PREVIOUS.ordinal()] = 1;
            iArr[Direction.NEXT.ordinal()] = 2;
            $EnumSwitchMapping$0 = iArr;
            int[] iArr2 = new int[Unit.values().length];
            iArr2[Unit.PX.ordinal()] = 1;
            iArr2[Unit.SP.ordinal()] = 2;
            iArr2[Unit.DP.ordinal()] = 3;
            $EnumSwitchMapping$1 = iArr2;
        }
    }
}
