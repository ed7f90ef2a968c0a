/*
 * Lays out MediaItem thumbnails in a RecyclerView at a fixed column width. Each row is sized to
 * keep the image's aspect ratio, and Glide loads it from a path, or from a resource id when there
 * is no path. Each row's container carries its MediaItem as a tag, and the holder's click handlers
 * read it back. In selection mode, a long press (or any tap once something is selected) toggles
 * the item's selected flag, shows or hides its overlay, updates selectedItems and notifies the
 * GallerySelectionListener. Otherwise a tap goes to onItemClick.
 */
package com.TelvaNix.CutPaste.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnLongClick;

import com.TelvaNix.CutPaste.R;
import com.TelvaNix.CutPaste.model.MediaItem;
import com.TelvaNix.CutPaste.util.AdManager;
import com.TelvaNix.CutPaste.util.GallerySelectionListener;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

import java.util.ArrayList;

public class GalleryAdapter extends RecyclerView.Adapter {

    /**
     * selectedItems stays null until the first toggle, then holds the items toggled on in the
     * order they were selected.
     */
    public ArrayList<MediaItem> items, selectedItems;
    private Context context;
    private GallerySelectionListener listener;
    private RequestOptions requestOptions;
    /**
     * Pixel width given to every row's container: a third of the screen in selection mode, the
     * whole screen otherwise.
     */
    private int columnWidth;
    private AdManager displayHelper;
    private boolean selectionMode;

    public GalleryAdapter(Context context, ArrayList<MediaItem> mediaItems,
                          GallerySelectionListener olick, boolean selection) {
        this.context = context;
        this.items = mediaItems;
        this.listener = olick;
        this.selectionMode = selection;

        final DisplayMetrics displayMetrics = AdManager.getInstance().getDisplayMetrics(context);
        final int screenWidth = displayMetrics.widthPixels;

        // On a 1080 px wide screen this gives 360 px in selection mode and 1080 px otherwise.
        if (selectionMode)
            columnWidth = screenWidth / 3;
        else
            columnWidth = screenWidth;

        requestOptions = new RequestOptions()
                .a(R.color.transparent);

        displayHelper = AdManager.getInstance();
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
        final View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_gallery, parent, false);
        return new ViewHolder(itemView);
    }

    public void bindHolder(ViewHolder holder, int position) {
        final MediaItem currentItem = items.get(position);

        int w = currentItem.width;
        int h = currentItem.height;
        // Rotated media: swap width and height
        if (displayHelper.isRotated(currentItem.getPath())) {
            h = currentItem.width;
            w = currentItem.height;
        }

        // Height is columnWidth divided by the width-to-height ratio. Example: columnWidth 360
        // with a 1920 by 1080 item gives a ratio of about 1.778 and a height of 202 px. A width of
        // 0 leaves the row at its layout height.
        if (w != 0) {
            final int height = (int) (columnWidth / ((float) w / h));
            holder.cont.getLayoutParams().height = height;
            // Setting the params back makes the view request a new layout with the changed height.
            holder.cont.setLayoutParams(holder.cont.getLayoutParams());
        }

        if (currentItem.getPath() != null) {
            Glide.with(context)
                    .load(currentItem.getPath())
                    .apply(requestOptions)
                    .into(holder.imageView);
        } else {
            Glide.with(context)
                    .load(currentItem.resId)
                    .apply(requestOptions)
                    .into(holder.imageView);
        }

        // Click handlers find the item through this tag, not the adapter position, so it must be
        // set on every bind as holders are recycled.
        holder.cont.setTag(currentItem);

        // The overlay is restored from the item's own flag, so a selection shows again after the
        // row scrolls away and back.
        setItemAlpha(currentItem, holder.viewAlpha);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    private void setItemAlpha(MediaItem item, View alpha) {
        // INVISIBLE hides the overlay but keeps its space in the layout.
        if (item.selected) {
            alpha.setVisibility(View.VISIBLE);
        } else {
            alpha.setVisibility(View.INVISIBLE);
        }
    }

    protected class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.img)
        ImageView imageView;

        @BindView(R.id.view_alpha)
        View viewAlpha;

        @BindView(R.id.cont)
        View cont;

        public ViewHolder(View v) {
            super(v);

            ButterKnife.bind(this, v);

            // Width is fixed once per holder; only the height changes per item in bindHolder.
            cont.getLayoutParams().width = columnWidth;
        }

        @OnClick(R.id.cont)
        protected void onClick(View v) {
            // Once anything is selected, a tap acts like a long press and toggles selection
            // instead of opening the item.
            if (selectedItems != null && selectedItems.size() > 0) {
                onLongClick(v);

            } else {
                listener.onItemClick(v.getTag());
            }
        }

        @OnLongClick(R.id.cont)
        protected boolean onLongClick(View v) {

            // Returning false leaves the long press unconsumed when selection is disabled.
            if (!selectionMode)
                return false;

            // Selected item
            MediaItem si = (MediaItem) v.getTag();

            if (si.selected) {
                si.selected = false;
            } else {
                si.selected = true;
            }

            setItemAlpha(si, viewAlpha);

            if (selectedItems == null) {
                selectedItems = new ArrayList<>();
            }

            // Toggling off removes the same object that was added, keeping the list in step with
            // the items' flags.
            if (si.selected) {
                selectedItems.add(si);
            } else {
                selectedItems.remove(si);
            }

            listener.onSelectionChanged(v.getTag());

            return true;
        }

    }
}
