// Stand-in for the support library's RecyclerView: a small working list. Every adapter item gets a view
// from the adapter, laid out in lines by the layout manager's orientation and span count inside a
// scrolling container; the list is rebuilt on setAdapter and re-bound on the adapter's notify.
package android.support.v7.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import java.util.ArrayList;
import java.util.List;

public class RecyclerView extends FrameLayout {

    private LayoutManager layoutManager;
    private Adapter adapter;
    private FrameLayout scroller;
    private LinearLayout lines;
    private final List<ViewHolder> holders = new ArrayList<>();

    public RecyclerView(Context context, AttributeSet attrs) { super(context, attrs); }

    public void setLayoutManager(LayoutManager layoutManager) {
        this.layoutManager = layoutManager;
        rebuild();
    }

    public void setAdapter(Adapter adapter) {
        if (this.adapter != null) this.adapter.lists.remove(this);
        this.adapter = adapter;
        if (adapter != null) adapter.lists.add(this);
        rebuild();
    }

    public Adapter getAdapter() { return adapter; }

    public void scrollToPosition(final int position) {
        post(new Runnable() {
            @Override public void run() {
                if (lines == null || layoutManager == null) return;
                View line = lines.getChildAt(position / layoutManager.spanCount);
                if (line != null) scroller.scrollTo(line.getLeft(), line.getTop());
            }
        });
    }

    @SuppressWarnings("unchecked")
    private void dataChanged() {
        // A changed count rebuilds every view; an equal count re-binds the existing holders in
        // place.
        if (holders.size() != adapter.getItemCount()) {
            rebuild();
            return;
        }
        for (int i = 0; i < holders.size(); i++) adapter.onBindViewHolder(holders.get(i), i);
    }

    @SuppressWarnings("unchecked")
    private void rebuild() {
        removeAllViews();
        holders.clear();
        lines = null;
        if (adapter == null || layoutManager == null) return;
        boolean horizontal = layoutManager.orientation == LinearLayoutManager.HORIZONTAL;
        scroller = horizontal ? new HorizontalScrollView(getContext()) : new ScrollView(getContext());
        lines = new LinearLayout(getContext());
        lines.setOrientation(horizontal ? LinearLayout.HORIZONTAL : LinearLayout.VERTICAL);
        scroller.addView(lines);
        addView(scroller, LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        LinearLayout line = null;
        for (int i = 0; i < adapter.getItemCount(); i++) {
            if (i % layoutManager.spanCount == 0) {
                line = new LinearLayout(getContext());
                line.setOrientation(horizontal ? LinearLayout.VERTICAL : LinearLayout.HORIZONTAL);
                lines.addView(line);
            }
            // Every item gets its own holder, created with view type 0 whatever the item's type
            // would be; the library creates holders only for visible items and recycles them by
            // type.
            ViewHolder holder = adapter.onCreateViewHolder(this, 0);
            adapter.onBindViewHolder(holder, i);
            holders.add(holder);
            line.addView(holder.itemView);
        }
    }

    public abstract static class LayoutManager {
        int orientation = LinearLayoutManager.VERTICAL;
        int spanCount = 1;
    }

    public abstract static class ViewHolder {
        public final View itemView;

        public ViewHolder(View itemView) { this.itemView = itemView; }
    }

    /** Each pair of methods is one method under two names: an adapter overrides one of them. */
    public abstract static class Adapter<VH extends ViewHolder> {
        final List<RecyclerView> lists = new ArrayList<>();

        public VH onCreateViewHolder(ViewGroup parent, int viewType) { return a(parent, viewType); }

        public VH a(ViewGroup parent, int viewType) { return onCreateViewHolder(parent, viewType); }

        public void onBindViewHolder(VH holder, int position) { a(holder, position); }

        public void a(VH holder, int position) { onBindViewHolder(holder, position); }

        public int getItemCount() { return a(); }

        public int a() { return getItemCount(); }

        public final void notifyDataSetChanged() {
            for (RecyclerView list : new ArrayList<>(lists)) list.dataChanged();
        }

        /** notifyDataSetChanged */
        public final void c() { notifyDataSetChanged(); }
    }
}
