// Stand-in for AndroidX RecyclerView (an AAR, not served).
package androidx.recyclerview.widget;

import android.content.Context;
import android.view.ViewGroup;

public class RecyclerView extends ViewGroup {
    public abstract static class LayoutManager {
        public int getItemCount() { return 0; }
    }

    public RecyclerView(Context context) { super(context); }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {}

    /**
     * Always null here; AndroidX returns the manager set on the view.
     */
    public LayoutManager getLayoutManager() { return null; }

    public void smoothScrollBy(int dx, int dy) {}

    @Override
    public int computeHorizontalScrollOffset() { return 0; }

    @Override
    public int computeVerticalScrollOffset() { return 0; }

    @Override
    public int computeHorizontalScrollRange() { return 0; }

    @Override
    public int computeVerticalScrollRange() { return 0; }
}
