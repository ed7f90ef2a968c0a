/*
 * Binds GalleryFrag's grid, empty label and spinner from the layout and forwards clicks on the
 * empty label to its onClick. txtEmpty is looked up once and used twice: it is cast to TextView
 * for the field and given the click listener, so the same view serves as both display and tap
 * target.
 */
package com.TelvaNix.CutPaste.ui;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.TelvaNix.CutPaste.R;
import com.wang.avi.AVLoadingIndicatorView;

public class GalleryFrag_ViewBinding implements Unbinder
{
    private GalleryFrag target;

    /**
     * Holds the view the click listener was attached to.
     */
    private View viewTxtEmpty;

    public GalleryFrag_ViewBinding(final GalleryFrag target, View source)
    {
        this.target = target;

        View view;
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.txtEmpty, "field 'txtEmpty' and method 'onClick'");
        // castView fails with the quoted description when the found view is not a TextView.
        target.txtEmpty = Utils.castView(view, R.id.txtEmpty, "field 'txtEmpty'", TextView.class);
        viewTxtEmpty = view;
        view.setOnClickListener(new DebouncingOnClickListener()
        {
            @Override
            public void doClick(View view)
            {
                target.onClick(view);
            }
        });
        target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", AVLoadingIndicatorView.class);
    }
}
