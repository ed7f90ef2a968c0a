/*
 * Lists the colors of the rainbow integer array resource as rows whose viewColor background is
 * tinted with that color, and marks one selected position with a darker circle stroke. A tap first
 * sends the color value to the SelectionListener, then records the row's position as selected and
 * calls the adapter's c(). selectLast moves the mark to the final entry.
 */
package com.TelvaNix.CutPaste.adapter;

import android.content.Context;
import android.graphics.PorterDuff;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.TelvaNix.CutPaste.R;
import com.TelvaNix.CutPaste.util.SelectionListener;

public class ColorsListAdapter extends RecyclerView.Adapter<ColorsListAdapter.ViewHolder> {

    private Context context;
    private int[] colors;
    private SelectionListener listener;
    /**
     * Starts at 0, so the first color is marked before any tap.
     */
    private int selectedIndex=0;

    public ColorsListAdapter(Context context, SelectionListener listener) {
        this.context = context;
        this.colors = context.getResources().getIntArray(R.array.rainbow);
        this.listener = listener;
    }

    @Override
    public ViewHolder a(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.row_color, parent,false);
        return new ViewHolder(v);
    }

    @Override
    public void a(ViewHolder holder, int position) {
        int color = colors[position];

        // SRC mode replaces the background's pixels with the row's color.
        holder.viewColor.getBackground().setColorFilter(color, PorterDuff.Mode.SRC );
        if(selectedIndex==position) {
            holder.viewColorSelector.setBackgroundResource(R.drawable.color_cicle_stroke);
        }
        else {
            holder.viewColorSelector.setBackgroundResource(R.drawable.color_cicle_stroke_light);
        }

        // The plain tag holds the color int that is sent to the listener. The action_settings tag
        // holds the position that becomes selectedIndex.
        holder.cont.setTag(colors[position]);
        holder.cont.setTag(R.string.action_settings, position);
    }

    @Override
    public int a() {
        return colors.length;
    }

    public void selectLast(){
        // Only the index changes here. Rows already bound keep their old stroke until they are
        // bound again. With a 7-entry array, the mark moves to position 6.
        selectedIndex = colors.length-1;
    }

    protected class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.viewColor) View viewColor;
        @BindView(R.id.viewColorSelector) View viewColorSelector;

        @BindView(R.id.cont) View cont;

        public ViewHolder( View v) {
            super(v);
            ButterKnife.bind( this, v);

        }

        @OnClick( R.id.cont )
        protected void onClick( View v ){
            // The listener receives the color boxed as an Integer, and it is called before
            // selectedIndex changes.
            listener.onSelected(v.getTag());
            selectedIndex = (int) v.getTag(R.string.action_settings);
            ColorsListAdapter.this.c();
        }

    }
}
