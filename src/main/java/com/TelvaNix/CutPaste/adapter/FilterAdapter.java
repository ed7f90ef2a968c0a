/*
 * Shows an array of FilterItem thumbnails in a RecyclerView and keeps one selected index, painting
 * an accent marker on that row. onCreateViewHolder and onBindViewHolder hand off to createHolder
 * and bindHolder. Each bound row gets a click handler that moves the selection through
 * setSelectedIndex and then reports the item to the SelectionListener. setSelectedIndex rebinds
 * every row. Taps are ignored while the shared loading view is visible.
 */
package com.TelvaNix.CutPaste.adapter;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.TelvaNix.CutPaste.R;
import com.TelvaNix.CutPaste.filter.FilterItem;
import com.TelvaNix.CutPaste.util.SelectionListener;
import com.wang.avi.AVLoadingIndicatorView;

public class FilterAdapter extends RecyclerView.Adapter {

    /**
     * showLoading lets a tap on the already selected row fire again. showLabels is read only when
     * a holder is constructed, so it must be set before rows are created for their labels to turn
     * black.
     */
    public boolean showLoading, showLabels;
    /**
     * Starts at 0, so the first filter is marked selected before any tap.
     */
    private int selectedIndex = 0;
    private FilterItem[] filters;
    private Context context;
    private SelectionListener listener;
    private AVLoadingIndicatorView loadingView;

    public FilterAdapter(Context context, AVLoadingIndicatorView loadingView,
                         FilterItem[] items, SelectionListener olick) {
        this.filters = items;
        this.context = context;
        this.listener = olick;
        this.loadingView = loadingView;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int i) {
        return createHolder(parent, i);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder h, int p) {
        bindHolder((FilterViewHolder) h, p);
    }

    public FilterViewHolder createHolder(ViewGroup parent, int viewType) {
        final View itemView = LayoutInflater.from(context).inflate(R.layout.filter_item_layout, parent, false);
        return new FilterViewHolder(itemView);
    }

    public void bindHolder(FilterViewHolder holder, final int position) {
        final FilterItem item = filters[position];

        holder.thumbImage.setImageResource(item.thumbRes);
        holder.nameText.setText(item.name);

        if (position == selectedIndex) {
            holder.selectedMarker.setBackgroundResource(R.color.colorAccent);
        } else {
            holder.selectedMarker.setBackgroundResource(0); // clear selection highlight
        }

        holder.rootLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Example: with selectedIndex 2, a tap on row 2 does nothing unless showLoading is
                // true, while a tap on row 4 selects it and notifies the listener. Any tap while
                // the loading view is visible is dropped.
                if (loadingView.getVisibility() != View.VISIBLE && (selectedIndex != position || showLoading)) {
                    setSelectedIndex(position);
                    listener.onSelected(item);
                }
            }
        });
    }

    public void setSelectedIndex(int position) {
        selectedIndex = position;
        // Rebinding the whole list is what moves the accent marker from the old row to the new
        // one, since each bind compares its position with selectedIndex.
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        // A null array gives an empty list instead of an exception.
        return filters == null ? 0 : filters.length;
    }

    class FilterViewHolder extends RecyclerView.ViewHolder {
        private ImageView thumbImage;
        private TextView nameText;
        private FrameLayout rootLayout;
        private View selectedMarker;

        public FilterViewHolder(View v) {
            super(v);

            thumbImage = (ImageView) v.findViewById(R.id.filter_thumb_image);
            nameText = (TextView) v.findViewById(R.id.filter_thumb_name);
            rootLayout = (FrameLayout) v.findViewById(R.id.filter_root);
            selectedMarker = v.findViewById(R.id.filter_thumb_selected);

            if (showLabels)
                nameText.setTextColor(Color.BLACK);
        }

    }
}
