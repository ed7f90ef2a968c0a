// Stand-in for the support library's StaggeredGridLayoutManager: a span count and an orientation.
package android.support.v7.widget;

public class StaggeredGridLayoutManager extends RecyclerView.LayoutManager {

    public static final int VERTICAL = 1;
    public static final int GAP_HANDLING_MOVE_ITEMS_BETWEEN_SPANS = 2;

    public StaggeredGridLayoutManager(int spanCount, int orientation) {
        this.spanCount = spanCount;
        this.orientation = orientation;
    }

    /** Rows are laid out whole, so items never leave gaps to move. */
    public void setGapStrategy(int gapStrategy) { }
}
