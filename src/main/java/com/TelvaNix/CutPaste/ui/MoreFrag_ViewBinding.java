/*
 * Wires MoreFrag's four tool views to its onClick method when ButterKnife.bind runs in
 * MoreFrag.onCreateView. Each view is looked up as required, so a missing id throws during bind.
 * Each view gets a DebouncingOnClickListener that forwards the tapped view, leaving onClick to
 * tell them apart by id. No field of MoreFrag is set here; the views are only kept in this binding
 * object.
 */
package com.TelvaNix.CutPaste.ui;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.TelvaNix.CutPaste.R;

public class MoreFrag_ViewBinding implements Unbinder {
    private MoreFrag target;
    private View filterView;
    private View stickersView;
    private View framesView;
    private View memesView;

    public MoreFrag_ViewBinding(final MoreFrag target, View view) {
        this.target = target;

        // If this lookup fails, the error names onClick as the member that needed the view.
        View filter = Utils.findRequiredView(view, R.id.tvFilter, "method 'onClick'");
        filterView = filter;
        filter.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        View stickers = Utils.findRequiredView(view, R.id.tvStickers, "method 'onClick'");
        stickersView = stickers;
        stickers.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        View frames = Utils.findRequiredView(view, R.id.tvFrames, "method 'onClick'");
        framesView = frames;
        frames.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        View memes = Utils.findRequiredView(view, R.id.tvMemes, "method 'onClick'");
        memesView = memes;
        memes.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }
}
