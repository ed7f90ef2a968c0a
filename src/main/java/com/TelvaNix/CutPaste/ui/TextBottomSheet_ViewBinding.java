/*
 * Binding for TextBottomSheet: the constructor looks up the four views by id, assigns them into
 * the sheet's package-private fields, and then routes clicks on doneText to onClick. No listener
 * is registered for the three lists here.
 */
package com.TelvaNix.CutPaste.ui;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.TelvaNix.CutPaste.R;

public class TextBottomSheet_ViewBinding implements Unbinder {
    private TextBottomSheet target;

    private View doneTextView;

    public TextBottomSheet_ViewBinding(final TextBottomSheet target, View source) {
        this.target = target;

        View view;
        target.textSelected = Utils.findRequiredViewAsType(source, R.id.textSelected, "field 'textSelected'", EditText.class);
        target.rvFonts = Utils.findRequiredViewAsType(source, R.id.rvFonts, "field 'rvFonts'", RecyclerView.class);
        // The field rvColors is read from id rvColor, so renaming that id in the layout breaks
        // this lookup.
        target.rvColors = Utils.findRequiredViewAsType(source, R.id.rvColor, "field 'rvColors'", RecyclerView.class);
        target.rvShadow = Utils.findRequiredViewAsType(source, R.id.rvShadow, "field 'rvShadow'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.doneText, "method 'onClick'");
        doneTextView = view;
        // The debouncing listener ignores repeat clicks until it re-enables itself on the next
        // main-thread pass, so a double tap on Done reaches onClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
    }
}
