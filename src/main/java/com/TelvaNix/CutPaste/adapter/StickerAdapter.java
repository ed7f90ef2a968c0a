/*
 * Shows an array of sticker drawable resource ids as square tiles, each a third of the screen
 * width, and loads every tile with Glide. Each bound frame carries the resource id and its
 * position as tags. A tap on the frame passes the resource id to the SelectionListener.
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
import com.TelvaNix.CutPaste.util.AdManager;
import com.TelvaNix.CutPaste.util.SelectionListener;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

public class StickerAdapter extends RecyclerView.Adapter {

    /**
     * Drawable resource ids; each one is both the image loaded into a tile and the value reported
     * when it is tapped.
     */
    public int[] stickers;
    private SelectionListener listener;
    private Context context;
    private RequestOptions requestOptions;
    private int itemSize;

    public StickerAdapter(Context context, int[] items,
                          SelectionListener olick) {
        this.context = context;
        this.listener = olick;
        this.stickers = items;

        // Example: a 1080 px wide screen gives 360 px tiles.
        itemSize = AdManager.getInstance(
        ).getDisplayMetrics(context).widthPixels / 3;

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
        final int currentItem = stickers[position];
        Glide.with(context)
                .load(currentItem)
                .apply(requestOptions)
                .into(holder.imageView);

        // setTag boxes the int, and onClick unboxes it again. The position is stored under a
        // resource-id key because Android accepts only resource ids as keys for keyed tags.
        holder.frame.setTag(currentItem);
        holder.frame.setTag(R.string.action_settings, position);
    }

    @Override
    public int getItemCount() {
        return stickers.length;
    }

    protected class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.frame)
        CardView frame;

        @BindView(R.id.image_view_image_select)
        ImageView imageView;

        ViewHolder(View v) {
            super(v);

            ButterKnife.bind(this, v);

            // Applied once when the holder is made, since every tile is the same square size.
            frame.getLayoutParams().height = itemSize;
            frame.getLayoutParams().width = itemSize;
        }

        @OnClick(R.id.frame)
        protected void onClick(View v) {
            // Tags are read from the clicked view, so they reflect the item most recently bound to
            // this recycled frame.
            int currentItem = (int) v.getTag();
            int index = (int) v.getTag(R.string.action_settings);
            listener.onSelected(currentItem);
        }

    }
}
