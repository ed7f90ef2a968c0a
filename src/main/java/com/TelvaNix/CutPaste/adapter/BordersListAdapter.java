/*
 * Shows one row per entry of an int array, each loaded into an image view through Glide, and marks
 * one selected position with a darker stroke background. A tap reads the position stored in the
 * tapped row's tag, saves it as selectedIndex, passes it to the SelectionListener and then calls
 * the adapter's c().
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
import butterknife.OnClick;

import com.TelvaNix.CutPaste.R;
import com.TelvaNix.CutPaste.util.SelectionListener;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

public class BordersListAdapter extends RecyclerView.Adapter<BordersListAdapter.ViewHolder> {

    private Context context;
    private int[] colors;
    private SelectionListener listener;
    private   RequestOptions options;
    /**
     * The position drawn with the dark stroke. It comes from the constructor and is overwritten on
     * every tap.
     */
    private int selectedIndex;

    public BordersListAdapter(Context context, int[] colors, int selectedIndex, SelectionListener listener) {
        this.context = context;
        this.colors = colors;
        this.selectedIndex=selectedIndex;
        this.listener = listener;
        this.options = new RequestOptions()
                .a(R.color.transparent);
    }

    @Override
    public BordersListAdapter.ViewHolder a(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.row_border_image, parent,false);
        return new ViewHolder(v);
    }

    @Override
    public void a(BordersListAdapter.ViewHolder holder, int position) {
            int color = colors[position];
            // A 0 entry is shown as the none mipmap instead of being passed to Glide as it is.
            if(color == 0){
                Glide.b(context)
                        .a(Integer.valueOf(R.mipmap.none))
                        .a(options)
                        .a(holder.viewColor);
            }else {
                Glide.b(context)
                        .a(Integer.valueOf(color))
                        .a(options)
                        .a(holder.viewColor);
            }

        // Every bind sets the selector background again, so a recycled row never keeps the stroke
        // it had at another position.
        if(selectedIndex==position) {
            holder.viewColorSelector.setBackgroundResource(R.drawable.color_rect_stroke);
        }
        else {
            holder.viewColorSelector.setBackgroundResource(R.drawable.color_rect_stroke_light);
        }

        // The plain tag holds the entry value, and the tag keyed by action_settings holds the
        // position that onClick reads back. For example, binding position 2 sets the keyed tag to
        // 2, and a tap on that row makes selectedIndex 2.
        holder.cont.setTag(colors[position]);
        holder.cont.setTag(R.string.action_settings, position);
    }

    @Override
    public int a() {
        // There is one row per array entry, so an empty array shows no rows.
        return colors.length;
    }

    protected class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.viewColor) ImageView viewColor;
        @BindView(R.id.viewColorSelector) View viewColorSelector;
        @BindView(R.id.cont) View cont;

        public ViewHolder( View v) {
            super(v);
            ButterKnife.bind( this, v);

        }

        @OnClick( R.id.cont )
        protected void onClick( View v ){
            // The cast unboxes the Integer set during the bind. This listener receives the
            // position, not the entry value.
            selectedIndex = (int) v.getTag(R.string.action_settings);
            listener.onSelected(selectedIndex);
            BordersListAdapter.this.c();
        }

    }
}
