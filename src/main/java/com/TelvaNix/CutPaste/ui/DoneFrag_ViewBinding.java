/*
 * Wires a DoneFrag to its inflated layout: the constructor looks up the image, the horizontally
 * scrolling bottom bar and the path label by id and assigns them to the fragment's fields. It then
 * finds seven clickable views (five share buttons and two floating buttons) and routes every click
 * to the single target.onClick(View), which tells them apart by the view passed in. Every lookup
 * is required, so the binding fails when any of these ids is absent from the layout.
 */
package com.TelvaNix.CutPaste.ui;

import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.TelvaNix.CutPaste.R;

public class DoneFrag_ViewBinding implements Unbinder
{
    /**
     * The fragment whose fields are filled and whose onClick receives every click registered
     * below.
     */
    private DoneFrag target;

    /**
     * Each view* field keeps the view a listener was attached to, one field per click target.
     */
    private View viewShare;

    private View viewShareInsta;

    private View viewShareWhatsapp;

    private View viewShareFacebook;

    private View viewShareTwitter;

    private View viewFabBack;

    private View viewFabHome;

    public DoneFrag_ViewBinding(final DoneFrag target, View source)
    {
        this.target = target;

        // Reused as a temporary for each clickable view in turn; each lookup below overwrites it.
        View view;
        // findRequiredViewAsType throws when the id is missing or the view is not of the given
        // class; the quoted text names the field in that error.
        target.imageView = Utils.findRequiredViewAsType(source, R.id.imageView, "field 'imageView'", ImageView.class);
        target.bottomlayout = Utils.findRequiredViewAsType(source, R.id.bottomlayout, "field 'bottomlayout'", HorizontalScrollView.class);
        target.tvPath = Utils.findRequiredViewAsType(source, R.id.tvPath, "field 'tvPath'", TextView.class);
        view = Utils.findRequiredView(source, R.id.share, "method 'onClick'");
        viewShare = view;
        // Butter Knife's debouncing listener drops any click that arrives before its posted
        // re-enable runs, so a double tap reaches target.onClick only once.
        view.setOnClickListener(new DebouncingOnClickListener()
        {
            @Override
            public void doClick(View view)
            {
                // The clicked view is passed on unchanged so DoneFrag can branch on its id.
                target.onClick(view);
            }
        });
        view = Utils.findRequiredView(source, R.id.shareInsta, "method 'onClick'");
        viewShareInsta = view;
        view.setOnClickListener(new DebouncingOnClickListener()
        {
            @Override
            public void doClick(View view)
            {
                target.onClick(view);
            }
        });
        view = Utils.findRequiredView(source, R.id.sharewhatsapp, "method 'onClick'");
        viewShareWhatsapp = view;
        view.setOnClickListener(new DebouncingOnClickListener()
        {
            @Override
            public void doClick(View view)
            {
                target.onClick(view);
            }
        });
        view = Utils.findRequiredView(source, R.id.shareFacebook, "method 'onClick'");
        viewShareFacebook = view;
        view.setOnClickListener(new DebouncingOnClickListener()
        {
            @Override
            public void doClick(View view)
            {
                target.onClick(view);
            }
        });
        view = Utils.findRequiredView(source, R.id.shareTwitter, "method 'onClick'");
        viewShareTwitter = view;
        view.setOnClickListener(new DebouncingOnClickListener()
        {
            @Override
            public void doClick(View view)
            {
                target.onClick(view);
            }
        });
        // The two floating buttons share the same handler as the share buttons.
        view = Utils.findRequiredView(source, R.id.fabBack, "method 'onClick'");
        viewFabBack = view;
        view.setOnClickListener(new DebouncingOnClickListener()
        {
            @Override
            public void doClick(View view)
            {
                target.onClick(view);
            }
        });
        view = Utils.findRequiredView(source, R.id.fabHome, "method 'onClick'");
        viewFabHome = view;
        view.setOnClickListener(new DebouncingOnClickListener()
        {
            @Override
            public void doClick(View view)
            {
                target.onClick(view);
            }
        });
    }
}
