/*
 * Shows an array of StickerCategory icons as square tiles, each half the screen width, and loads
 * every icon with Glide from its iconRes. Each bound frame carries its StickerCategory and its
 * position as tags. A tap reads the category back from the clicked frame and passes it to the
 * SelectionListener.
 */
package com.TelvaNix.CutPaste.adapter;

import android.content.Context;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.TelvaNix.CutPaste.R;
import com.TelvaNix.CutPaste.model.StickerCategory;
import com.TelvaNix.CutPaste.util.AdManager;
import com.TelvaNix.CutPaste.util.SelectionListener;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

public class StickerCatAdapter extends RecyclerView.Adapter {

    private Context context;
    /**
     * Source of the tiles, in display order; getItemCount reads its length directly.
     */
    private StickerCategory[] categories;
    private SelectionListener listener;
    private RequestOptions requestOptions;
    private int itemSize;

    public StickerCatAdapter(Context context, StickerCategory[] items,
                          SelectionListener olick) {
        this.context = context;
        this.listener = olick;
        this.categories = items;

        // Example: a 1080 px wide screen gives 540 px tiles.
        itemSize = AdManager.getInstance().getDisplayMetrics(context).widthPixels / 2;

        requestOptions = new RequestOptions()
                .f()
                .a(R.color.transparent);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int i) {
        return createHolder(parent, i);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder h, int p) {
        bindHolder((ViewHolder) h, p);
    }

    public ViewHolder createHolder(ViewGroup parent, int viewType) {
        final View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_image, parent, false);
        return new ViewHolder(itemView);
    }

    public void bindHolder(ViewHolder holder, int position) {
        final StickerCategory currentItem = categories[position];
        Glide.with(context)
                .load(currentItem.iconRes)
                .apply(requestOptions)
                .into(holder.imageView);

        // The category object travels with the view, so a tap on a recycled frame reports
        // whichever category was bound last. The position sits under a resource-id key, as keyed
        // tags require.
        holder.frame.setTag(currentItem);
        holder.frame.setTag(R.string.action_settings, position);
    }

    @Override
    public int getItemCount() {
        return categories.length;
    }

    protected class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.frame)
        CardView frame;

        @BindView(R.id.image_view_image_select)
        ImageView imageView;

        ViewHolder(View v) {
            super(v);

            ButterKnife.bind(this, v);

            // Square size is set once per holder because every category tile uses the same
            // dimensions.
            frame.getLayoutParams().height = itemSize;
            frame.getLayoutParams().width = itemSize;
        }

        @OnClick(R.id.frame)
        protected void onClick(View v) {
            // The cast relies on bindHolder having stored a StickerCategory as this frame's plain
            // tag.
            StickerCategory currentItem = (StickerCategory) v.getTag();
            int index = (int) v.getTag(R.string.action_settings);
            listener.onSelected(currentItem);
        }

    }
}
