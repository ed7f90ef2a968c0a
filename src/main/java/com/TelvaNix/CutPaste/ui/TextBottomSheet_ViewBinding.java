package com.TelvaNix.CutPaste.ui;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.a.a_2;
import butterknife.a.b;

import com.TelvaNix.CutPaste.R;

public class TextBottomSheet_ViewBinding implements Unbinder {
    private TextBottomSheet target;

    private View doneTextView;

    public TextBottomSheet_ViewBinding(final TextBottomSheet target, View source) {
        this.target = target;

        View view;
        target.textSelected = b.a(source, R.id.textSelected, "field 'textSelected'", EditText.class);
        target.rvFonts = b.a(source, R.id.rvFonts, "field 'rvFonts'", RecyclerView.class);
        // The field rvColors binds to the id rvColor, without the s. Renaming either one means
        // updating this line.
        target.rvColors = b.a(source, R.id.rvColor, "field 'rvColors'", RecyclerView.class);
        target.rvShadow = b.a(source, R.id.rvShadow, "field 'rvShadow'", RecyclerView.class);
        // The Done view is kept in doneTextView. Its clicks go to onClick, which acts only when
        // the id is doneText.
        view = b.a(source, R.id.doneText, "method 'onClick'");
        doneTextView = view;
        view.setOnClickListener(new a_2() {
            public void a(View clicked) {
                target.onClick(clicked);
            }
        });
    }
}
