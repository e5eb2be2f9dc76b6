// Stand-in for AndroidX LinearLayoutManager (an AAR, not served).
package androidx.recyclerview.widget;

public class LinearLayoutManager extends RecyclerView.LayoutManager {
    /**
     * Fixed here; AndroidX returns the orientation set on it.
     */
    public int getOrientation() { return 1; }

    public int findFirstVisibleItemPosition() { return -1; }

    public int findLastVisibleItemPosition() { return -1; }

    public int findFirstCompletelyVisibleItemPosition() { return -1; }

    public int findLastCompletelyVisibleItemPosition() { return -1; }
}
