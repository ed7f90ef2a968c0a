/*
 * Shows a square thumbnail for each file in the given array, loading each file's path through
 * Glide. Every row's cont view carries its File as a tag and shares the one click listener passed
 * in, so the listener tells rows apart by reading that tag.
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
import com.bumptech.glide.Glide;

import java.io.File;

public class CutImageAdapter extends RecyclerView.Adapter<CutImageAdapter.ViewHolder> {

    private Context context;
    private File[] files;
    /**
     * Side length in pixels, applied to both the width and the height of every row.
     */
    private int imageSize;
    private View.OnClickListener listener;

    public CutImageAdapter(Context context, File[] files, int imageSize, View.OnClickListener listener) {
        this.context = context;
        this.files = files;
        this.listener = listener;
        this.imageSize = imageSize;
    }

    @Override
    public CutImageAdapter.ViewHolder a(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.row_cut_image, parent,false);
        return new ViewHolder(v);
    }

    @Override
    public void a(final CutImageAdapter.ViewHolder holder, int position) {
        File file =files[position];
        // Any exception from the load chain is printed and swallowed, so the row still gets its
        // tag and listener.
        try {
            Glide.b(context)
                    .a(file.getPath())
                    .a(holder.imageView);
        }catch (Exception ex){
            ex.printStackTrace();
        }
        holder.cont.setTag( file);
        holder.cont.setOnClickListener(listener);
    }

    @Override
    public int a() {
        return files.length;
    }

    class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.ivCut) ImageView imageView;
        @BindView(R.id.cont)  View cont;

        public ViewHolder( View v) {
            super(v);
            ButterKnife.bind( this, v);
            // Sizing happens once per holder, before any bind, by editing the inflated layout
            // params directly. A recycled row keeps that size.
            cont.getLayoutParams().width = imageSize;
            cont.getLayoutParams().height = imageSize;


        }

    }
}
