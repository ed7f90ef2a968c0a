/*
 * Lists the font asset paths from FontAssets.fonts, each row showing the sample text Abc in a
 * typeface built from that path, with the selected row in the accent color and the others in
 * black. A tap recolors views directly: it blackens the last selected TextView, accents the tapped
 * one and remembers it, without calling c(). The listener receives the tapped font's asset path.
 */
package com.TelvaNix.CutPaste.adapter;

import android.content.Context;
import android.graphics.Typeface;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.TelvaNix.CutPaste.R;
import com.TelvaNix.CutPaste.data.FontAssets;
import com.TelvaNix.CutPaste.util.SelectionListener;

import java.util.ArrayList;

public class FontListAdapter extends RecyclerView.Adapter<FontListAdapter.ViewHolder> {

    private Context context;
    /**
     * Holds the same list object as FontAssets.fonts, so the row count follows that list.
     */
    private ArrayList<String> fontPaths;
    private SelectionListener listener;
    private int selectedIndex = 0;
    /**
     * The TextView last painted as selected. It tracks a view, not a position, so the click
     * handler can reset it without a rebind.
     */
    private TextView selectedText;

    public FontListAdapter(Context context, SelectionListener listener) {
        this.context = context;
        this.fontPaths =   FontAssets.fonts;
        this.listener = listener;
    }

    @Override
    public ViewHolder a(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.row_text, parent,false);
        return new ViewHolder(v);
    }

    @Override
    public void a(ViewHolder holder, int position) {
        // Takes the text between the last slash and the last dot. For example, fonts/Sample.ttf
        // gives Sample. A path with no dot makes the end index -1, and substring throws.
        String fontName = fontPaths.get(position).substring(fontPaths.get(position).lastIndexOf("/")+1, fontPaths.get(position).lastIndexOf("."));
        holder.txt.setText("Abc");
        // A new Typeface is created from assets on every bind, including rebinds of rows that were
        // already shown.
        Typeface tf = Typeface.createFromAsset(context.getAssets(), fontPaths.get(position));
        holder.txt.setTypeface(tf);
        // Binding the selected position also records its TextView as selectedText.
        if(selectedIndex==position) {
            holder.txt.setTextColor(ContextCompat.getColor(context, R.color.colorAccent));
            selectedText = holder.txt;
        }
        else {
            holder.txt.setTextColor(ContextCompat.getColor(context, R.color.black));
        }

        holder.cont.setTag(fontPaths.get(position));
        holder.cont.setTag(R.string.action_settings, position);
    }

    @Override
    public int a() {
        return fontPaths.size();
    }



    protected class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.txt) TextView txt;

        @BindView(R.id.cont) View cont;

        public ViewHolder( View v) {
            super(v);
            ButterKnife.bind( this, v);


        }

        @OnClick( R.id.cont )
        protected void onClick( View v ){
            // The listener receives the font path tag before any recoloring.
            listener.onSelected(v.getTag());
            // selectedText stays null until the selected row is bound, so a tap before that has
            // nothing to reset.
            if(selectedText!=null){
                selectedText.setTextColor(ContextCompat.getColor(context, R.color.black));
            }
            selectedIndex = (int) v.getTag(R.string.action_settings);
            txt.setTextColor(ContextCompat.getColor(context, R.color.colorAccent));
            selectedText = txt;

        }

    }
}
