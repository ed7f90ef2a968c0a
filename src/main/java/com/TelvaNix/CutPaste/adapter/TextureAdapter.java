/*
 * Shows TextureItem images as square tiles of a caller-given size and loads each resource with
 * Glide. Every container gets the same View.OnClickListener from the caller and carries its
 * TextureItem as a tag. The listener tells which texture was tapped by reading the clicked view's
 * tag.
 */
package com.TelvaNix.CutPaste.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.TelvaNix.CutPaste.R;
import com.TelvaNix.CutPaste.model.TextureItem;
import com.bumptech.glide.Glide;

public class TextureAdapter extends RecyclerView.Adapter {

    private TextureItem[] textures;
    private Context context;
    private View.OnClickListener listener;
    /**
     * Side length in pixels for every tile, taken from the caller instead of the screen width.
     */
    private int itemSize;

    public TextureAdapter(Context context, TextureItem[] items, int size, View.OnClickListener olick) {
        this.context = context;
        this.textures = items;
        this.listener = olick;
        this.itemSize = size;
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
        final View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_cut_image, parent, false);
        return new ViewHolder(itemView);
    }

    public void bindHolder(ViewHolder holder, int position) {
        final TextureItem item = textures[position];

            // If starting the load throws, the exception is printed and the row is still tagged
            // and made clickable.
            try {
                Glide
                        .with(context)
                        .load(item.resId)
                        .into(holder.imageView);
            } catch (Exception e) {
                e.printStackTrace();
            }

        holder.cont.setTag(item);
        // Set again on every bind; the same listener object serves every row.
        holder.cont.setOnClickListener(listener);
    }

    @Override
    public int getItemCount() {
        return textures.length;
    }

    class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.cont)
        View cont;

        @BindView(R.id.ivCut)
        ImageView imageView;

        public ViewHolder(View v) {
            super(v);

            ButterKnife.bind(this, v);

            // Size is applied once per holder, since every tile shares the same square dimensions.
            cont.getLayoutParams().width = itemSize;
            cont.getLayoutParams().height = itemSize;

            // Clears any background the layout gives the image view, so only the loaded texture
            // shows.
            imageView.setBackgroundResource(0);
        }

    }
}
